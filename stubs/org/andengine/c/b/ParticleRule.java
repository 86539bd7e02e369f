/*
 * Stand-in for the engine's particle initializers and modifiers: each holds its values.
 */
package org.andengine.c.b;

import java.util.Arrays;

public abstract class ParticleRule {
	private final String name;
	private final float[] values;

	protected ParticleRule(String name, float... values) {
		this.name = name;
		this.values = values;
	}

	@Override
	public String toString() {
		return name + Arrays.toString(values);
	}
}
