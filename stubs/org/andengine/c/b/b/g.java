/*
 * Stand-in for the engine's velocity particle initializer: a fixed velocity, or a random one with
 * x and y each in a range.
 */
package org.andengine.c.b.b;

public final class g extends ParticleInitializer {
	public g(float velocityX, float velocityY) {
		super("velocity", velocityX, velocityY);
	}

	public g(float minVelocityX, float maxVelocityX, float minVelocityY, float maxVelocityY) {
		super("velocity", minVelocityX, maxVelocityX, minVelocityY, maxVelocityY);
	}
}
