package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.a_2;

/**
 * Fluffy cloud entity.
 * This will render one of a set of
 * clouds drifting across the screen.
 */
public final class CloudEntity extends WeatherEntity {

	private float speed;
	
	
	/** Construct a new cloud on the given layer and with the given base context and weather state */
	public CloudEntity(int layer, int startX, int y, WeatherState state, WeatherWallpaperService baseContext) {
		// speed divides the step, so layer 1 (200) drifts more slowly than other layers (150).
		speed = layer == 1 ? 200 : 150;
		
		org.andengine.c.f.f cloudSprite = new org.andengine.c.f.f(startX, y, baseContext.getRenderConfig().getTiledRegion(layer), baseContext.getBufferManager());
		setEntity(cloudSprite);
		
		// Runs after setEntity so the hasEntity guard passes and the initial frame and visibility
		// apply.
		applyWeather(state);
	}
	
	
	/** Fetch the base cloud class type: "cloud" */
	@Override
	public final String getName() {
		return "cloud";
	}


	/** Move this cloud across the screen, wrapping back to the left edge */
	@Override
	public final void update(float deltaSec) {
		a_2 cloudSprite = getEntity();
		final float speedAdjustment = getWindSpeed() / 100.0F;
		// At wind 100, layer 1 moves 5 per second and other layers move about 6.67 per second.
		float x = cloudSprite.q() + 1000 * deltaSec / speed * speedAdjustment;
		// Past 1152, the cloud restarts one sprite width left of 0, so it re-enters from off
		// screen.
		cloudSprite.a_(x > 1152 ? -((org.andengine.c.f.f) cloudSprite).c() : x, cloudSprite.r());
	}


	/** Apply a weather state to the cloud; a negative rank hides it */
	@Override
	public final void applyWeather(WeatherState state) {
		if (hasEntity()) {
			final int imageIndex = state.getSceneRank();
			// The scene rank is used directly as the frame index.
			if (imageIndex >= 0) {
				getEntity().b(true);
				((org.andengine.c.f.f) getEntity()).a(imageIndex);
			} else {
				getEntity().b(false);
			}
		}
	}
}
