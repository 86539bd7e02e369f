package org.andengine.c.b.c;

/**
 * Stand-in for the engine's expire particle modifier: a particle lives this many seconds.
 */
public final class d extends ParticleModifier {
	public d(float lifetime) {
		super("expire", lifetime);
	}
}
