package com.vm.android.liveweather.entity;

import android.graphics.PointF;

import com.vm.android.liveweather.WeatherWallpaperService;
import com.vm.android.liveweather.scene.WeatherState;
import com.vm.android.liveweather.trajectory.Trajectory;

import org.andengine.c.f.a_2;

/**
 * Flying bird entity.
 * This will render one of a set of
 * flying birds with motion set by
 * the wind speed.
 */
public final class BirdEntity extends WeatherEntity {

	private static final int[] REGION_IDS = {2, 2, 3, 3, 3};
	private static final int[] FRAME_COUNTS = {23, 23, 15, 4, 3};
	private static final int[] FRAME_MILLIS = {20, 20, 30, 240, 450};

	
	private int frameRow = 0;
	private int type;
	private Trajectory trajectory;
	
	
	/** Construct a new bird entity with the given base context and weather state.
	 * The type selects the trajectory and the sprite frames. */
	public BirdEntity(int type, WeatherState weather, WeatherWallpaperService baseContext) {
		this.type = type;
		// Only types 1 to 5 set a trajectory. Any other value leaves it null, and getPosition
		// below then throws NullPointerException.
		switch (type) {
			case 1: trajectory = Trajectory.createGlideTrajectory(); break;
			case 2: trajectory = Trajectory.createDiagonalTrajectory(); break;
			case 3: trajectory = Trajectory.createFlutterTrajectory(); break;
			case 4: trajectory = Trajectory.createArcTrajectory(); break;
			case 5: trajectory = Trajectory.createWobbleTrajectory(); break;
		}
		PointF pt = trajectory.getPosition(0);
		// The three tables are indexed by type - 1. For example, type 3 reads region 3, 15 frames
		// and 30 ms a frame.
		final a_2 aSprite = new a_2(pt.x, pt.y, baseContext.getRenderConfig().getTiledRegionAt(REGION_IDS[type - 1], FRAME_COUNTS[type - 1]), baseContext.getBufferManager());
		
		// frameRow must be set before startFlapping, which reads it for the frame sequence.
		this.frameRow = weather.getEffectFlag();
		startFlapping(aSprite);
			
		aSprite.b(10);
		setEntity(aSprite);
	}
	
	
	/** Start the animated wing motion of the bird using the
	 * given animated flying sprite */
	private final void startFlapping(a_2 aSprite) {
		aSprite.h();
		// For type 1, this passes 23 frames of 20 ms, and a sequence built from 23 and the
		// effect flag.
		aSprite.b(frameDurations(FRAME_COUNTS[this.type - 1], FRAME_MILLIS[this.type - 1]), frameSequence(FRAME_COUNTS[this.type - 1], this.frameRow));
	}

	
	/** Fetch the base class type: "bird" */
	@Override
	public final String getName() {
		return "bird";
	}


	/** Move the bird along its trajectory */
	@Override
	public final void update(float deltaSec) {
		final float speedAdjustment = getWindSpeed() / 100.0F;
		PointF pt = trajectory.getPosition(deltaSec * 1000.0 * speedAdjustment);
		getEntity().a_(pt.x, pt.y);
	}


	/** Apply a weather state, which restarts the wing motion */
	@Override
	public final void applyWeather(WeatherState state) {
		// The flag is stored even without an entity, so a later start uses it.
		this.frameRow = state.getEffectFlag();
		if (hasEntity()) {
			startFlapping((a_2) getEntity());
		}
	}

}
