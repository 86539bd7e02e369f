/*
 * Stand-in for the engine's fade-in modifier: alpha from 0 to 1 over one second.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class e extends EntityModifier {
	public e() {
		super(1, null);
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		entity.f(getProgress());
	}
}
