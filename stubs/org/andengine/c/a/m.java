/*
 * Stand-in for the engine's path modifier: moves the entity along the path at an even speed over
 * two seconds and tells the listener when it starts and ends.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class m extends EntityModifier {
	private final q path;

	public m(q path, g listener) {
		super(2, listener);
		this.path = path;
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		float total = 0;
		for (int n = 1; n < path.xs.length; n++) {
			total += segment(n);
		}
		float along = total * getProgress();
		int n = 1;
		while (n < path.xs.length - 1 && along > segment(n)) {
			along -= segment(n++);
		}
		final float share = segment(n) > 0 ? Math.min(1, along / segment(n)) : 1;
		entity.a_(path.xs[n - 1] + (path.xs[n] - path.xs[n - 1]) * share,
				path.ys[n - 1] + (path.ys[n] - path.ys[n - 1]) * share);
	}

	/** Length of the segment ending at point n */
	private float segment(int n) {
		return (float) Math.hypot(path.xs[n] - path.xs[n - 1], path.ys[n] - path.ys[n - 1]);
	}
}
