package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.Prefs;
import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.Precipitation;
import com.vm.android.liveweather.scene.TimeOfDay;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.b.c_2;

/**
 * Rainfall entity.
 * This will render falling rain
 * particles to the scene.
 */
public class RainEntity extends WeatherEntity implements Prefs {
	private boolean raining = false;
	private boolean heavy = false;
	private boolean night = false;
    /**
     * These three are kept as fields so the exact instances can be removed before replacements are
     * added.
     */
    private org.andengine.c.b.b.a dropAlpha;
    private org.andengine.c.b.b.g dropShape;
    private org.andengine.c.b.c.d dropSprite;
    
    
    /** Construct a rainfall entity */
    public RainEntity(WeatherState initial, WeatherWallpaperService baseContext) {
    	// Calls the overridable getDropRegion during construction, so overrides may use only the
    	// argument, not subclass fields.
    	final c_2 particles = new c_2(new org.andengine.c.b.a.d(178.08002F, -200.0F, 1947.84F), 10.0F, 10.0F, 250, getDropRegion(baseContext), baseContext.getBufferManager());
        org.andengine.c.b.b.d particleInit = new org.andengine.c.b.b.d();
        dropAlpha = new org.andengine.c.b.b.a(1.0F);
        dropShape = new org.andengine.c.b.b.g(66.32F, 80.0F);
        dropSprite = new org.andengine.c.b.c.d(12.0F);

        particles.a(particleInit);
        particles.a(dropAlpha);
        particles.a(dropShape);
        particles.a(dropSprite);
        particles.b(12);
        
		setEntity(particles);
		
		// Runs after setEntity, so the weather-dependent alpha, shape and size replace the
		// defaults above.
		applyWeather(initial);
	}
    
	
    /** Fetch the type: "rain" */
	@Override
	public String getName() {
		return "rain";
	}


	/** Fetch the drop region */
	protected org.andengine.opengl.c.d.d getDropRegion(WeatherWallpaperService baseContext) {
		return baseContext.getRenderConfig().getRegion10();
	}
	

	/** No per-frame work; the particles are changed
	 * only when a weather state is applied. */
	@Override
	public final void update(float deltaSec) {
	}

	
	/** Apply a weather state for changes in transparency and density */
	@Override
	public final void applyWeather(final WeatherState state) {
		raining = isRaining(state);
		heavy = state.isStorm();
		night = TimeOfDay.Night.equals(state.getTimeOfDay());
		
		if (hasEntity()) {
			c_2 particles = (c_2) getEntity();
			particles.a(raining);
			particles.b(raining);
			if (raining) {
				// Old instances must be removed first. Otherwise every weather change would stack
				// another set on the emitter.
				particles.b(dropAlpha);
				particles.b(dropShape);
				particles.b(dropSprite);
					
				if (night) {
					// Night drops are drawn at 0.4 alpha, against 1.0 by day.
					dropAlpha = new org.andengine.c.b.b.a(0.4F);
				} else {
					dropAlpha = new org.andengine.c.b.b.a(1.0F);
				}
				
				if (heavy) {
					// 1.5 times the light shape, since 66.32 × 1.5 = 99.48 and 80 × 1.5 = 120.
					dropShape = new org.andengine.c.b.b.g(99.479996F, 120.0F);
					dropSprite = new org.andengine.c.b.c.d(12.0F);
				} else {
					dropShape = new org.andengine.c.b.b.g(66.32F, 80.0F);
					dropSprite = new org.andengine.c.b.c.d(16.0F);
				}
				
				particles.a(dropAlpha);
				particles.a(dropShape);
				particles.a(dropSprite);
			}
		}
	}
	
	
	/** Determine whether this entity's precipitation is active
	 * in the given state */
	protected boolean isRaining(WeatherState state) {
		// Hook used by SleetEntity. It is also reached from the constructor through applyWeather.
		return Precipitation.Rain.equals(state.getPrecipitation());
	}


}
