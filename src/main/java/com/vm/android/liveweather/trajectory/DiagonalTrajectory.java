package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Diagonal entity movement */
final class DiagonalTrajectory extends Trajectory {


	/** Fetch a new diagonal trajectory */
	DiagonalTrajectory() {
		super(22000);
	}
	
	
	/** Compute and return the new position along the
	 * trajectory using the given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// Over 22 s, x goes from -50 to 1270 and y falls from 300 to -280.8.
		return new PointF(-50F + 60F * elapsed, 300F - elapsed * elapsed * 1.2F);
	}
}
