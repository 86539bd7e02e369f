/*
 * Stand-in for the engine's particle system: an entity holding its emitter, rates, particle
 * region, initializers and modifiers and a spawn switch. No particles are simulated.
 */
package org.andengine.c.b;

import org.andengine.c.b.b.ParticleInitializer;
import org.andengine.c.b.c.ParticleModifier;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class c_2 extends org.andengine.c.a_2 {
	private final org.andengine.c.b.a.d emitter;
	private final float minRate;
	private final float maxRate;
	private final int maxParticles;
	private final org.andengine.opengl.c.d.d region;
	private final List<ParticleInitializer> initializers = new CopyOnWriteArrayList<>();
	private final List<ParticleModifier> modifiers = new CopyOnWriteArrayList<>();
	private boolean spawning = true;

	public c_2(org.andengine.c.b.a.d emitter, float minRate, float maxRate, int maxParticles,
			org.andengine.opengl.c.d.d region, org.andengine.opengl.d.e bufferManager) {
		// bufferManager is not kept, since no particles are drawn; AndEngine's sprite particle
		// system builds its particles' vertex buffers with it.
		this.emitter = emitter;
		this.minRate = minRate;
		this.maxRate = maxRate;
		this.maxParticles = maxParticles;
		this.region = region;
	}

	public final void a(ParticleInitializer initializer) {
		initializers.add(initializer);
	}

	public final void b(ParticleInitializer initializer) {
		initializers.remove(initializer);
	}

	public final void a(ParticleModifier modifier) {
		modifiers.add(modifier);
	}

	public final void b(ParticleModifier modifier) {
		modifiers.remove(modifier);
	}

	/** Switch spawning of new particles */
	public final void a(boolean spawning) {
		this.spawning = spawning;
	}

	@Override
	protected String describe() {
		return String.format(Locale.US, "Particles %s %s rate %.0f-%.0f max %d %s %s %s", region,
				emitter, minRate, maxRate, maxParticles, spawning ? "spawning" : "not spawning",
				initializers, modifiers);
	}
}
