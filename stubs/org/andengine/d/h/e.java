/*
 * Stand-in for the engine's modifier type, as handed to a modifier listener.
 */
package org.andengine.d.h;

public interface e {
	boolean isFinished();
}
