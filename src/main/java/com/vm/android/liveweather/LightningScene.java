package com.vm.android.liveweather;

import com.vm.android.liveweather.aegl2.R;
import com.vm.android.wallpaper.Gles2WallpaperService;

import org.andengine.opengl.c.d.d;

/** 
 * Scene resource object with lightning resources.
 * This loads the extra image resources required for
 * a lightning storm effect.
 */
public final class LightningScene extends RenderConfig {
   	
	private d lightningRegion1;
	private d lightningRegion2;
	private org.andengine.opengl.c.d.f lightningTiles;


	/** Construct a new scene */
	public LightningScene(Gles2WallpaperService owner) {
		super(owner);
	}


	/** Load all resources, then the lightning tiles */
	@Override
    public final void loadResources() {
		// The super call runs loadExtraResources, which is overridden below, before it loads the
		// fonts. The lightning tiles are then loaded last.
		super.loadResources();
		lightningTiles = loadDefaultTiles();
	}


	/** Fetch the lightning region for the given type */
	@Override
	public final d getLightningRegion(int type) {
        // Type 1 selects the first region. Every other value selects the second. Both are null
        // until loadResources has run.
        return type == 1 ? lightningRegion1 : lightningRegion2;
    }
	
	
	/** Fetch the lightning tiles */
	@Override
	public final org.andengine.opengl.c.d.f getLightningTiles() {
		return lightningTiles;
	}


	/** Load the lightning resources */
	@Override
	protected final void loadExtraResources() {
		lightningRegion1 = loadDrawableRegion(R.drawable.lightning1);
        lightningRegion2 = loadDrawableRegion(R.drawable.lightning2);
	}
	
}
