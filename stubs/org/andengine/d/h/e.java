package org.andengine.d.h;

/**
 * Stand-in for the engine's modifier type, as handed to a modifier listener.
 */
public interface e {
	boolean isFinished();
}
