/*
 * Stand-in for the engine's scene: an entity that may draw a background of its own and may hold
 * a child scene, which is updated after its own children and shown over them.
 */
package org.andengine.c.d;

public class a_2 extends org.andengine.c.a_2 {
	private boolean backgroundEnabled = true;
	private a_2 childScene;

	/** Draw no background of its own */
	public final void F() {
		backgroundEnabled = false;
	}

	public final void setChildScene(a_2 scene) {
		if (childScene != null) {
			childScene.setParent(null);
		}
		childScene = scene;
		scene.setParent(this);
	}

	public final a_2 getChildScene() {
		return childScene;
	}

	@Override
	protected void a(float secondsElapsed) {
		super.a(secondsElapsed);
		if (childScene != null) {
			childScene.onUpdate(secondsElapsed);
		}
	}

	@Override
	protected String describe() {
		return getClass().getSimpleName() + (backgroundEnabled ? "" : " without background");
	}
}
