/*
 * Stand-in for the 2D engine: no GL and no drawing. It keeps a run-on-update-thread queue and a
 * scene, and each tick runs the queued tasks, then updates the scene tree.
 */
package org.andengine.b;

import org.andengine.c.d.a_2;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Engine {
	private final Queue<Runnable> updateThreadQueue = new ConcurrentLinkedQueue<>();
	private a_2 scene;

	/** Run the task on the next tick, before the scene is updated */
	public final void a(Runnable task) {
		updateThreadQueue.add(task);
	}

	public final void setScene(a_2 scene) {
		this.scene = scene;
	}

	public final a_2 getScene() {
		return scene;
	}

	/** One frame: the queued tasks, then the scene tree for the given seconds */
	public final void onTick(float secondsElapsed) {
		// Frames run only when a caller invokes onTick; AndEngine's engine drives its updates from
		// its own update thread.
		for (Runnable task; (task = updateThreadQueue.poll()) != null; ) {
			task.run();
		}
		if (scene != null) {
			scene.onUpdate(secondsElapsed);
		}
	}
}
