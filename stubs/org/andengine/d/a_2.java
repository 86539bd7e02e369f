package org.andengine.d;

/**
 * Stand-in for the engine's horizontal text alignment.
 */
public enum a_2 {
	LEFT
}
