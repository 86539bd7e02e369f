/*
 * Stand-in for the engine's path: points given as their x and y coordinates.
 */
package org.andengine.c.a;

public final class q {
	final float[] xs;
	final float[] ys;

	public q(float[] xs, float[] ys) {
		this.xs = xs;
		this.ys = ys;
	}
}
