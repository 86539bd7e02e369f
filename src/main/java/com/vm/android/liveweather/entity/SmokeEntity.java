/*
 * Builds one object in the constructor from the render config's region 12 and the buffer manager,
 * and hands it to setEntity. After that nothing in this class changes it: update and applyWeather
 * are both empty, so the smoke looks the same whatever the weather state.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.b.c_2;

/**
 * Smoke column.
 * This will render a rising smoke column.
 */
public final class SmokeEntity extends WeatherEntity implements Prefs {
	
	public SmokeEntity(WeatherWallpaperService baseContext) {
		c_2 particles = new c_2(new org.andengine.c.b.a.d(462F, 590F, 1), 1F, 2F, 30, baseContext.getRenderConfig().getRegion12(), baseContext.getBufferManager());
		particles.a(new org.andengine.c.b.b.d());
		particles.a(new org.andengine.c.b.b.g(2F, 5F, -3F, -2F));
		particles.a(new org.andengine.c.b.c.d(12F));
		particles.a(new org.andengine.c.b.c.a(0.1F, 1F, 0F, 1F));
		particles.a(new org.andengine.c.b.c.a(8F, 12F, 1F, 0F));
		particles.a(new org.andengine.c.b.c.f(0.1F, 1F, 0F, 1.2F));
		particles.a(new org.andengine.c.b.c.f(1F, 12F, 1.2F, 2.4F));
		// setEntity is the only place the object is kept; this class holds no reference of its own
		// to it or its parts.
		setEntity(particles);
	}

	
	@Override
	public final String getName() {
		return "smoke";
	}

	
	@Override
	public final void update(float deltaSec) {
		// Nothing to update
	}

	
	@Override
	public final void applyWeather(final WeatherState state) {
		// No change for weather state
	}
	
}
