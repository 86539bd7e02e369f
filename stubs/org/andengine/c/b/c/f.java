/*
 * Stand-in for the engine's scale particle modifier: scale from one value to another between two
 * ages in seconds.
 */
package org.andengine.c.b.c;

public final class f extends ParticleModifier {
	public f(float fromTime, float toTime, float fromScale, float toScale) {
		super("scale", fromTime, toTime, fromScale, toScale);
	}
}
