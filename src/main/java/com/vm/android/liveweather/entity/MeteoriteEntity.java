package com.vm.android.liveweather.entity;

import android.opengl.GLES10;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.a.q;
import org.andengine.c.a_2;

/**
 * Meteorite entity.
 * This will render an intermittent meteorite.
 */
public final class MeteoriteEntity extends WeatherEntity {

	private boolean active = false;
	/**
	 * Created once and reused for every launch.
	 */
	private org.andengine.c.a.g pathListener = new MeteoriteCallback(this);
	/**
	 * Package-private so MeteoriteCallback can reset it when a path ends. While it is true, no new
	 * launch starts.
	 */
	boolean inFlight = false;
	
	
	/** Construct a new meteorite with the given base context and weather state. */
	public MeteoriteEntity(WeatherState initialCondition, WeatherWallpaperService baseContext) {
		org.andengine.c.f.e ringSprite = new org.andengine.c.f.e(570, -142, baseContext.getRenderConfig().getRegion6(), baseContext.getBufferManager());
		ringSprite.a(GLES10.GL_SRC_ALPHA, GLES10.GL_ONE_MINUS_SRC_ALPHA);
		ringSprite.b(false);
		setEntity(ringSprite);
		
		applyWeather(initialCondition);
	}

	
	/** Fetch the type: "meteorite" */
	@Override
	public final String getName() {
		return "meteorite";
	}


	/** Update for this effect using the given deltaSec. While active
	 * and visible, a meteorite is launched along its path at random
	 * times, one at a time. */
	@Override
	public final void update(float deltaSec) {
		a_2 meteoriteShape = getEntity();
		if (!active || !isVisible()) {
			meteoriteShape.b(false);
			setIdle(true);
		} else if (!inFlight && Math.random() < 0.002) {
			inFlight = true;
			meteoriteShape.b(true);
			meteoriteShape.z();
			meteoriteShape.a(new org.andengine.c.a.e());
			// The first value in each array, 570 and -142, matches the constructor position of the
			// sprite.
			meteoriteShape.a(new org.andengine.c.a.m(
					new q(
							new float[] {570, 233.768F},
							new float[] {-142, 258}
					),
					pathListener
			));
		}
	}

	
	/** Apply a given weather state, which does not cause a change 
	 * to visibility until the next update cycle. */
	@Override
	public final void applyWeather(WeatherState state) {
		// Only night without a storm allows meteorites. The change takes effect on the next
		// update.
		active = state.isNightNotStormy();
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
