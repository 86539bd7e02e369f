package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

import com.vm.android.liveweather.Prefs;

/** Movement path of an entity */
public abstract class Trajectory implements Prefs {
	
	protected long period;
	protected long elapsedTime = 0;
	
	
	/** Create a trajectory with the given period */
	public Trajectory(long period) {
		this.period = period;
	}
	
	
	/** Fetch a bobbing trajectory */
	public static Trajectory createBobbingTrajectory() {
		return new BobbingTrajectory();
	}
	
	
	/** Fetch an arc trajectory */
	public static Trajectory createArcTrajectory() {
		return new ArcTrajectory();
	}
	
	
	/** Fetch a wobble trajectory */
	public static Trajectory createWobbleTrajectory() {
		return new WobbleTrajectory();
	}
	
	
	/** Fetch a flutter trajectory */
	public static Trajectory createFlutterTrajectory() {
		return new FlutterTrajectory();
	}
	
	
	/** Fetch a glide trajectory */
	public static Trajectory createGlideTrajectory() {
		return new GlideTrajectory();
	}
	
	
	/** Fetch a diagonal trajectory */
	public static Trajectory createDiagonalTrajectory() {
		return new DiagonalTrajectory();
	}
	
	
	/** Fetch the position after advancing by the given interval */
	abstract public PointF getPosition(double deltaMs);
	
	
	/** Advance by the given interval, wrapping at the period,
	 * and return the elapsed time in seconds */
	protected final float advanceTime(double deltaMs) {
		// The argument is in milliseconds: callers pass deltaSec * 1000 scaled by wind.
		elapsedTime += deltaMs;
		// A value equal to the period is kept, not wrapped. Period must be nonzero, since long
		// modulo by zero throws.
		if (elapsedTime > period)
			elapsedTime %= period;
		// Converts milliseconds to seconds. For example, 94000 ms gives 94.0.
		return elapsedTime / 1000.0F;
	}
}
