/*
 * Gives points on a left-to-right path with a vertical flutter, computed from the elapsed value
 * that advanceTime returns. Example: elapsed 0.5 gives x = -24.5 and y ≈ 246.6.
 */
package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Flutter entity movement */
final class FlutterTrajectory extends Trajectory {


	/** Fetch a new flutter trajectory */
	FlutterTrajectory() {
		super(40000);
	}


	/** Compute and return the new position along the
	 * trajectory using the given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// Over 40 s, x goes from -40 to 1200. y flutters 12 either side of 250, about twice a
		// second, starting at 250.
		return new PointF(-40F + 31F * elapsed, 250F + (float) Math.sin(elapsed * 12F) * 12F);
	}
}
