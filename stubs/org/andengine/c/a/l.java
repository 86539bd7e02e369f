/*
 * Stand-in for the engine's parallel modifier: runs its modifiers together; it finishes with the
 * longest.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public final class l extends EntityModifier {
	private final EntityModifier[] modifiers;

	public l(EntityModifier... modifiers) {
		super(longest(modifiers), null);
		this.modifiers = modifiers;
	}

	private static float longest(EntityModifier[] modifiers) {
		float duration = 0;
		for (EntityModifier modifier : modifiers) {
			duration = Math.max(duration, modifier.getDuration());
		}
		return duration;
	}

	@Override
	protected void onAdvanced(float secondsElapsed, a_2 entity) {
		for (EntityModifier modifier : modifiers) {
			modifier.onUpdate(secondsElapsed, entity);
		}
	}

	@Override
	public void reset() {
		super.reset();
		for (EntityModifier modifier : modifiers) {
			modifier.reset();
		}
	}
}
