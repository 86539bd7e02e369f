/*
 * Stand-in for the engine's move-x modifier: x from one value to another over the duration.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class j extends EntityModifier {
	private final float fromX;
	private final float toX;

	public j(float duration, float fromX, float toX) {
		super(duration, null);
		this.fromX = fromX;
		this.toX = toX;
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		entity.b(fromX + (toX - fromX) * getProgress());
	}
}
