/*
 * Stand-in for the engine's horizontal text alignment.
 */
package org.andengine.d;

public enum a_2 {
	LEFT
}
