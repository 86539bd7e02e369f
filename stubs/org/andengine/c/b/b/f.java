/*
 * Stand-in for the engine's rotation particle initializer: each particle starts at a random angle.
 */
package org.andengine.c.b.b;

public final class f extends ParticleInitializer {
	public f() {
		super("rotation", 0, 360);
	}
}
