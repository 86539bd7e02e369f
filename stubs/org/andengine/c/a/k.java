/*
 * Stand-in for the engine's move-y modifier: y from where the entity was at the first start to the
 * given value over the duration.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class k extends EntityModifier {
	private final float toY;
	private Float fromY;

	public k(float duration, float toY) {
		super(duration, null);
		this.toY = toY;
	}

	@Override
	protected void onStarted(a_2 entity) {
		if (fromY == null) {
			fromY = entity.r();
		}
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		entity.c(fromY + (toY - fromY) * getProgress());
	}
}
