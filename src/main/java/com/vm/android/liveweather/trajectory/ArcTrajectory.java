package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Arc entity movement */
final class ArcTrajectory extends Trajectory {
	
	/** Fetch a new arc trajectory */
	ArcTrajectory() {
		super(10000);
	}
	

	/** Compute and return the new entity position using
	 * the given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// Over 10 s, x goes from -100 to 300 and y falls from 200 to 0.
		return new PointF(-100F + elapsed * 40F, 200F - elapsed * elapsed * 2F);
	}
}
