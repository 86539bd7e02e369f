/*
 * Stand-in for the engine's expire particle modifier: a particle lives this many seconds.
 */
package org.andengine.c.b.c;

public final class d extends ParticleModifier {
	public d(float lifetime) {
		super("expire", lifetime);
	}
}
