/*
 * Gives points on a straight left-to-right path whose y grows slowly, computed from the elapsed
 * value that advanceTime returns. Example: elapsed 10 gives x = 360 and y = 140.
 */
package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Glide entity movement */
final class GlideTrajectory extends Trajectory {


	/** Fetch a new glide trajectory */
	GlideTrajectory() {
		super(30000);
	}


	/** Compute and return the new position along the
	 * trajectory using the given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// Over 30 s, x goes from -60 to 1200 and y sinks steadily from 120 to 180.
		return new PointF(-60F + 42F * elapsed, 120F + 2F * elapsed);
	}
}
