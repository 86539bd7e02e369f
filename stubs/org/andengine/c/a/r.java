/*
 * Stand-in for the engine's rotation modifier: one full turn in a second.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class r extends EntityModifier {
	public r() {
		super(1, null);
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		entity.setRotation(360 * getProgress());
	}
}
