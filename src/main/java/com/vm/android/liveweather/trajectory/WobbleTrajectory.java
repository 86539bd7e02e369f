/*
 * Gives points on a left-to-right path with a slow vertical wobble, computed from the elapsed
 * value that advanceTime returns. Example: elapsed 10 gives x = 440 and y = 320 + 40 · sin 5 ≈
 * 281.6.
 */
package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Wobble entity movement */
final class WobbleTrajectory extends Trajectory {


	/** Fetch a new wobble trajectory */
	WobbleTrajectory() {
		super(25000);
	}


	/** Compute and return the new position along the
	 * trajectory using the given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// Over 25 s, x goes from -80 to 1220. y wobbles 40 either side of 320, one swing every
		// 12.6 s, starting at 320.
		return new PointF(-80F + 52F * elapsed, 320F + (float) Math.sin(elapsed * 0.5F) * 40F);
	}
}
