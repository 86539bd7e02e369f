package com.vm.android.liveweather.entity;

import android.graphics.PointF;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;
import com.vm.android.liveweather.trajectory.Trajectory;

import org.andengine.c.f.a_2;

/**
 * Weather airship base entity and movement behavior.
 * This will render the airship and move its position
 * along the scene to provide motion.
 */
public final class AirshipEntity extends WeatherEntity {
	
	private Trajectory trajectory = Trajectory.createBobbingTrajectory();
	private org.andengine.c.f.e sideSprite;
	
	
	/** Construct a new airship for the weather state and with the given base context */
	public AirshipEntity(WeatherState state, WeatherWallpaperService baseContext) {
		// A zero interval reads the start point, (-300, 190), without advancing time.
		PointF pt = trajectory.getPosition(0);
		final org.andengine.c.f.f airSprite = new org.andengine.c.f.f(pt.x, pt.y, baseContext.getRenderConfig().getTiledRegion0(), baseContext.getBufferManager());
		airSprite.a(state.getImageIndex());
		airSprite.b(8);

		final a_2 topSprite = new a_2(32F, 114F, baseContext.getRenderConfig().getTiledRegion7(), baseContext.getBufferManager());
		topSprite.a(frameDurations(5, 200L), frameSequence(5, 0));
		airSprite.c(topSprite);

		sideSprite = new org.andengine.c.f.e(270F, 86F, baseContext.getRenderConfig().getRegion1(), baseContext.getBufferManager());
		airSprite.c(sideSprite);
		sideSprite.b(state.isNight());
		// setEntity comes last, so applyWeather's hasEntity guard also covers the sideSprite
		// field.
		setEntity(airSprite);
	}
	

	/** Fetch the type: airship */
	@Override
	public final String getName() {
		return "airship";
	}


	/** Update the position of the airship */
	@Override
	public final void update(final float deltaSec) {
		// Wind 100 plays the path at normal pace, 50 at half pace, and 0 freezes the airship.
		final float speedAdjustment = getWindSpeed() / 100.0F;
		PointF newPosition = trajectory.getPosition(deltaSec * 1000.0 * speedAdjustment);
		getEntity().a_(newPosition.x, newPosition.y);
	}


	/** Apply a weather state to the airship sprites */
	@Override
	public final void applyWeather(WeatherState state) {
		if (hasEntity()) {
			((org.andengine.c.f.f) getEntity()).a(state.getImageIndex());
			// sideSprite follows the night flag, both here and in the constructor.
			sideSprite.b(state.isNight());
		}
	}

}
