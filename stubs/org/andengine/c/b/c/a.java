/*
 * Stand-in for the engine's alpha particle modifier: alpha from one value to another between two
 * ages in seconds.
 */
package org.andengine.c.b.c;

public final class a extends ParticleModifier {
	public a(float fromTime, float toTime, float fromAlpha, float toAlpha) {
		super("alpha", fromTime, toTime, fromAlpha, toAlpha);
	}
}
