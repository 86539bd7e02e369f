/*
 * Stand-in for the engine's loop modifier: runs its modifier again each time it finishes, for
 * ever.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class h extends EntityModifier {
	private final EntityModifier modifier;

	public h(EntityModifier modifier) {
		super(Float.POSITIVE_INFINITY, null);
		this.modifier = modifier;
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		float left = secondsElapsed;
		do {
			left -= modifier.onUpdate(left, entity);
			if (modifier.isFinished()) {
				modifier.reset();
			}
		} while (left > 0 && modifier.getDuration() > 0);
	}
}
