package org.andengine.c.b.b;

/**
 * Stand-in for the engine's blend particle initializer: particles blend over what is behind them.
 */
public final class d extends ParticleInitializer {
	public d() {
		super("blend");
	}
}
