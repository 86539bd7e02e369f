/*
 * Loads the wallpaper's graphics and hands them out. loadResources reads the texture atlas from
 * textures1.xml, runs the loadExtraResources hook, then loads four fonts. After that, the getters
 * return atlas regions by fixed index, tiled regions built from the atlas, or the stored fonts.
 * The class extends the wallpaper base class for its loading helpers and implements the
 * liveweather WallpaperResources interface, which has the same simple name, so the interface is
 * written out in full. Subclasses add lightning by overriding the hook and the two non-final
 * lightning getters.
 */
package com.vm.android.liveweather;

import android.graphics.Color;

import com.vm.android.wallpaper.Gles2WallpaperService;
import com.vm.android.wallpaper.WallpaperResources;

import org.andengine.opengl.c.d.d;

/**
 * Scene resources class.
 * This loads the texture atlas and fonts
 * used by the weather scene.
 */
public class RenderConfig extends WallpaperResources
		implements com.vm.android.liveweather.WallpaperResources {
	
	/**
	 * Assigned on each loadResources call, so a second call replaces the previous atlas reference.
	 */
	private org.andengine.extension.a.a.a.a.a.i textureAtlas;
	/**
	 * The four fonts stay null until loadResources reaches them, so the font getters return null
	 * before then.
	 */
	private org.andengine.opengl.a.a_2 largeFont;
	private org.andengine.opengl.a.a_2 accentFont;
	private org.andengine.opengl.a.a_2 mediumFont;
	private org.andengine.opengl.a.a_2 smallFont;
	
	
	/** Make a new weather resource instance */
	public RenderConfig(Gles2WallpaperService owner) {
		super(owner);
	}
	
	
	/** Fetch the static day two background, atlas region 20 */
	public final d getDayTwoBackgroundStatic() {
		return textureAtlas.a(20);
	}
	
	
	/** Fetch a resource region with the given name */
	public final d getRegionByName(String resourceName) {
        // Goes through the base class's loadRegion by name and does not read textureAtlas.
        return loadRegion(resourceName);
    }
	
	
	/** Fetch the cloud tiled region for the given layer */
	public final org.andengine.opengl.c.d.f getTiledRegion(int type) {
        // Layer 1 passes 4. Any other value, including 0 or a negative, passes 5.
        return createTiledRegion(textureAtlas, type == 1 ? 4 : 5, 1, 7);
    }
	
	
	/** Fetch a two-row tiled region from the texture atlas */
	public final org.andengine.opengl.c.d.f getTiledRegionAt(int regionId, int columns) {
        // Both arguments are passed straight through with a fixed last argument of 2.
        return createTiledRegion(textureAtlas, regionId, columns, 2);
    }
	
	
	/** Load the texture atlas, the extra resources and the fonts */
	public void loadResources() {
		
        // Every accessor below reads textureAtlas, so none may be called before this line has run.
        textureAtlas = loadTextureAtlas("textures1.xml");
        
        // Hook for subclasses, run after the atlas and before the fonts. LightningScene loads its
        // lightning regions here.
        loadExtraResources();
        
        // The large, medium and small fonts differ only in the size passed: 72, 26 and 20.
        largeFont = loadFont("HelveticaNeueLTCom-ThEx.ttf", 72f);
        // This call passes two colours and no size, unlike the other three fonts, which all share
        // the same font file.
        accentFont = loadColoredFont("HelveticaNeueLTCom-ThEx.ttf", Color.rgb(20, 162, 171), Color.rgb(0, 72, 113));
        mediumFont = loadFont("HelveticaNeueLTCom-ThEx.ttf", 26f);
        smallFont = loadFont("HelveticaNeueLTCom-ThEx.ttf", 20f);
        
    }


	/** No lightning region here; overridden where lightning is loaded */
	public d getLightningRegion(int type) {
		// Returns null unless a subclass overrides it. A LightningEntity built on this base class
		// gets a null region.
		return null;
	}


	/** Nothing, for override. */
	protected void loadExtraResources() {
		// Nothing, for extension.
	}


	/** Fetch the large font */
	public final org.andengine.opengl.a.a_2 getLargeFont() {
		// The font getters return the field as stored; nothing is loaded on demand.
		return largeFont;
	}
	
	
	/** Fetch the accent font */
	public final org.andengine.opengl.a.a_2 getAccentFont() {
		return accentFont;
	}
	
	
	/** Fetch the medium font */
	public final org.andengine.opengl.a.a_2 getMediumFont() {
		return mediumFont;
	}
	
	
	/** Fetch the small font */
	public final org.andengine.opengl.a.a_2 getSmallFont() {
		return smallFont;
	}


	/** Fetch the condition icons, the 9-tile region 24 */
	public final org.andengine.opengl.c.d.f getConditionIcons() {
		// Builds a new tiled region from the atlas on every call rather than caching one.
		// ConditionIcons.getIcon gives the tile numbers 0 to 8 used with it.
		return createTiledRegion(textureAtlas, 24, 9, 1);
	}


	/** No lightning tiles here; overridden where lightning is loaded */
	public org.andengine.opengl.c.d.f getLightningTiles() {
		// Returns null unless a subclass overrides it. AirshipRotorEntity builds its sprite from
		// this result through getRenderConfig().
		return null;
	}


	/** Fetch tiled region 7 */
	public final org.andengine.opengl.c.d.f getTiledRegion7() {
		// Same call shape as getConditionIcons, with region 7 and 5 in place of 24 and 9.
		return createTiledRegion(textureAtlas, 7, 5, 1);
	}


	/** Fetch the base of the airship */
	public final org.andengine.opengl.c.d.f getTiledRegion0() {
		// Used by AirshipEntity for its main sprite.
		return createTiledRegion(textureAtlas, 0, 3, 3);
	}


	/** Fetch atlas region 1 */
	public final d getRegion1() {
		// Plain regions like this one come straight from the atlas by index, with no tiling.
		return textureAtlas.a(1);
	}


	/** Fetch tiled region 8 */
	public final org.andengine.opengl.c.d.f getTiledRegion8() {
		// Regions 8 and 9 are built with the same 9 and 1 as the condition icons.
		return createTiledRegion(textureAtlas, 8, 9, 1);
	}


	/** Fetch tiled region 9 */
	public final org.andengine.opengl.c.d.f getTiledRegion9() {
		return createTiledRegion(textureAtlas, 9, 9, 1);
	}


	/** Fetch the meteorite */
	public final d getRegion6() {
		return textureAtlas.a(6);
	}


	/** Fetch the rain drop */
	public final d getRegion10() {
		return textureAtlas.a(10);
	}


	/** Fetch the sleet drop */
	public final d getRegion11() {
		return textureAtlas.a(11);
	}


	/** Fetch the snow flake */
	public final d getRegion13() {
		return textureAtlas.a(13);
	}


	/** Fetch the smoke particle */
	public final d getRegion12() {
		return textureAtlas.a(12);
	}


	/** Fetch the day three background, atlas region 21 */
	public final d getDayThreeBackground() {
		return textureAtlas.a(21);
	}


	/** Fetch the static day three background, atlas region 22 */
	public final d getDayThreeBackgroundStatic() {
		return textureAtlas.a(22);
	}


	/** Fetch the simple layout background, atlas region 23 */
	public final d getSimpleBackground() {
		return textureAtlas.a(23);
	}


	/** Fetch the extended layout background, atlas region 15 */
	public final d getExtendedBackground() {
		// The backgrounds pair up, each with a static version at the next index: 15 and 16, 17 and
		// 18, 19 and 20, 21 and 22. Region 23 has no pair.
		return textureAtlas.a(15);
	}


	/** Fetch the static extended layout background, atlas region 16 */
	public final d getExtendedBackgroundStatic() {
		return textureAtlas.a(16);
	}


	/** Fetch the day one background, atlas region 17 */
	public final d getDayOneBackground() {
		return textureAtlas.a(17);
	}


	/** Fetch the static day one background, atlas region 18 */
	public final d getDayOneBackgroundStatic() {
		return textureAtlas.a(18);
	}


	/** Fetch the day two background, atlas region 19 */
	public final d getDayTwoBackground() {
		return textureAtlas.a(19);
	}
	
}
