/*
 * Stand-in for the engine's particle initializer type: sets each new particle up.
 */
package org.andengine.c.b.b;

import org.andengine.c.b.ParticleRule;

public abstract class ParticleInitializer extends ParticleRule {
	protected ParticleInitializer(String name, float... values) {
		super(name, values);
	}
}
