/*
 * Stand-in for the engine's delay modifier: nothing changes for the duration.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class s extends EntityModifier {
	public s(float duration) {
		super(duration, null);
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
	}
}
