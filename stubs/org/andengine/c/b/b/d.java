/*
 * Stand-in for the engine's blend particle initializer: particles blend over what is behind them.
 */
package org.andengine.c.b.b;

public final class d extends ParticleInitializer {
	public d() {
		super("blend");
	}
}
