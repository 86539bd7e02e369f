/*
 * Stand-in for the engine's particle modifier type: changes each particle over its life.
 */
package org.andengine.c.b.c;

import org.andengine.c.b.ParticleRule;

public abstract class ParticleModifier extends ParticleRule {
	protected ParticleModifier(String name, float... values) {
		super(name, values);
	}
}
