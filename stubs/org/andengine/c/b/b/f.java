package org.andengine.c.b.b;

/**
 * Stand-in for the engine's rotation particle initializer: each particle starts at a random angle.
 */
public final class f extends ParticleInitializer {
	public f() {
		super("rotation", 0, 360);
	}
}
