/*
 * Stand-in for the engine's alpha particle initializer: a fixed alpha or a random one in a range.
 */
package org.andengine.c.b.b;

public final class a extends ParticleInitializer {
	public a(float alpha) {
		super("alpha", alpha);
	}

	public a(float minAlpha, float maxAlpha) {
		super("alpha", minAlpha, maxAlpha);
	}
}
