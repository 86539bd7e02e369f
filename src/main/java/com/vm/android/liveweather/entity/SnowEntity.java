/*
 * Shows snow only while the weather state's precipitation is Snow, with a dimmer alpha range at
 * night. The constructor builds the object from region 13, attaches flakeAlpha, stores it with
 * setEntity and then calls applyWeather, so the initial state is applied straight away. Each later
 * applyWeather passes the snowing flag on and, while snowing, swaps the attached alpha object for
 * a new one; update does no per-frame work.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.Precipitation;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.b.c_2;

/**
 * Snowfall entity.
 * This will render falling snow
 * particles to the scene.
 */
public final class SnowEntity extends WeatherEntity implements Prefs {

	private boolean snowing = false;
	private boolean night = false;
	/**
	 * Holds the alpha object that is currently attached, so applyWeather can pass that same object
	 * to the removal call before attaching its replacement.
	 */
	private org.andengine.c.b.b.a flakeAlpha;
	
	
	/** Construct a snow storm */
	public SnowEntity(WeatherState initial, WeatherWallpaperService baseContext) {
		c_2 particles = new c_2(new org.andengine.c.b.a.d(576F, 0, 1152F), 10F, 20F, 400, baseContext.getRenderConfig().getRegion13(), baseContext.getBufferManager());
		particles.a(new org.andengine.c.b.b.d());
		flakeAlpha = new org.andengine.c.b.b.a(0.2F, 1F);
		particles.a(flakeAlpha);
		particles.a(new org.andengine.c.b.b.g(0F, 0F, 32F, 40F));
		particles.a(new org.andengine.c.b.b.f());
		particles.a(new org.andengine.c.b.c.d(25F));
		particles.b(12);
		setEntity(particles);
		
		applyWeather(initial);
	}

	
	/** Fetch the name: "snow" */
	@Override
	public final String getName() {
		return "snow";
	}

	
	@Override
	public final void update(float deltaSec) {
		// Nothing to update
	}

	
	/** Apply a weather state to show or hide the snow and set its transparency */
	@Override
	public final void applyWeather(final WeatherState state) {
		snowing = Precipitation.Snow.equals(state.getPrecipitation());
		night = TimeOfDay.Night.equals(state.getTimeOfDay());
		
		if (hasEntity()) {
			c_2 particles = (c_2) getEntity();
			particles.a(snowing);
			particles.b(snowing);
			if (snowing) {
				// The removal call takes the field's old value, so it has to run before the field
				// is reassigned below.
				particles.b(flakeAlpha);
				
				if (night) {
					flakeAlpha = new org.andengine.c.b.b.a(0.1F, 0.7F);
				} else {
					flakeAlpha = new org.andengine.c.b.b.a(0.2F, 1F);
				}
				
				particles.a(flakeAlpha);
			}
		}
	}
	
}
