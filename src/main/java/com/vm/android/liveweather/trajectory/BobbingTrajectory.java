package com.vm.android.liveweather.trajectory;

import android.graphics.PointF;

/** Bobbing entity movement */
final class BobbingTrajectory extends Trajectory {


	/** Create a new bobbing entity trajectory */
	BobbingTrajectory() {
		super(94000);
	}


	/** Compute and return the next entity position using the
	 * given interval */
	@Override
	public final PointF getPosition(double delta) {
		float elapsed = advanceTime(delta);
		// x runs from -300 at 0 s to 1110 at 94 s. y swings 5 either side of 185, starting at 190.
		return new PointF(-300F + 15F * elapsed, 185F + (float) Math.cos(elapsed) * 5F);
	}
}
