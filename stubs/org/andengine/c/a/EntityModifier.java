/*
 * Stand-in for the engine's entity modifiers: each runs for a duration in seconds, changes its
 * entity as time advances, and tells its listener when it starts and when it finishes.
 */
package org.andengine.c.a;

import org.andengine.c.a_2;

public abstract class EntityModifier implements org.andengine.d.h.e {
	private final float duration;
	private final g listener;
	private float elapsed;
	private boolean started;
	private boolean finished;

	protected EntityModifier(float duration, g listener) {
		this.duration = duration;
		this.listener = listener;
	}

	/** Advance by up to the given seconds; returns the seconds used */
	public final float onUpdate(float secondsElapsed, a_2 entity) {
		if (finished) {
			return 0;
		}
		if (!started) {
			started = true;
			onStarted(entity);
			if (listener != null) {
				listener.a(entity);
			}
		}
		final float used = Math.min(secondsElapsed, duration - elapsed);
		elapsed += used;
		// onAdvanced gets the full seconds passed in, whereas AndEngine's duration modifiers pass
		// their update step only the clipped share that is returned below.
		onAdvanced(secondsElapsed, entity);
		if (elapsed >= duration) {
			finished = true;
			if (listener != null) {
				listener.a(this, entity);
			}
		}
		return used;
	}

	/** Start again from the beginning */
	public void reset() {
		elapsed = 0;
		started = false;
		finished = false;
	}

	@Override
	public final boolean isFinished() {
		return finished;
	}

	protected final float getDuration() {
		return duration;
	}

	/** The share of the duration that has passed, 0 to 1 */
	protected final float getProgress() {
		return duration > 0 ? elapsed / duration : 1;
	}

	protected void onStarted(a_2 entity) {
	}

	/** Apply the new progress to the entity */
	protected abstract void onAdvanced(float secondsElapsed, a_2 entity);
}
