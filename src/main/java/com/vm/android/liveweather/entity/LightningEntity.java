package com.vm.android.liveweather.entity;

import android.opengl.GLES10;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;

/**
 * Lightning entity.
 * Renders a flash of lightning.
 */
public final class LightningEntity extends WeatherEntity {
	private boolean enabled = false;
	private long elapsedMs = 0;
	private int variant;
	
	
	/** Construct a lightning entity with the given base context and weather state. The lightning may be one of two variations */
	public LightningEntity(int variation, WeatherState initialCondition, WeatherWallpaperService baseContext) {
		variant = variation;
		
		// Create lightning bolt
		org.andengine.c.f.e boltSprite = new org.andengine.c.f.e(variant == 1 ? 251 : 401, variant == 1 ? 78 : 319, baseContext.getRenderConfig().getLightningRegion(variation), baseContext.getBufferManager());
		// Standard alpha blending.
		boltSprite.a(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		boltSprite.b(false);
		setEntity(boltSprite);
		
		// Runs after setEntity so idle is cleared for the initial state.
		applyWeather(initialCondition);
	}
	
	
	/** Fetch the type of this effect: "lightning" */
	@Override
	public final String getName() {
		return "lightning";
	}


	/** Show a flash for about a second at random times while enabled and visible */
	@Override
	public final void update(float deltaSec) {
		if (enabled && isVisible()) {
			if (getEntity().m()) {
				// A flash ends once more than 1000 ms have accumulated since it started.
				elapsedMs += deltaSec * 1000;
				if (elapsedMs > 1000) {
					getEntity().b(false);
				}
			} else {
				// The chance is per update, so frequency depends on frame rate. At 60 updates a
				// second, that is about one flash every 8.3 s.
				if (Math.random() < 0.002) {
					getEntity().b(true);
					elapsedMs = 0;
				}
			}
		} else {
			getEntity().b(false);
			// applyWeather and setVisible clear this flag again.
			setIdle(true);
		}
	}

	
	/** Apply the weather to this effect. This will enable or disable the lightning effect */
	@Override
	public final void applyWeather(WeatherState state) {
		enabled = state.isStorm();
		if (hasEntity()) {
			setIdle(false);
		}
	}


	/** Apply the visibility and clear the idle flag */
	@Override
	public final void setVisible(boolean visible) {
		super.setVisible(visible);
		if (hasEntity())
			setIdle(false);
	}
}
