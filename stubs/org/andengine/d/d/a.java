/*
 * Stand-in for the engine's colour; a() is opaque white, the only colour the files make.
 */
package org.andengine.d.d;

public final class a {
	@Override
	public String toString() {
		return "white";
	}
}
