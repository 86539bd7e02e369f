/*
 * Stand-in for the engine's rectangle: a shape of the given size, used as a panel.
 */
package org.andengine.c.c;

public class a_2 extends org.andengine.c.e.d {
	public a_2(float x, float y, float width, float height,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height, bufferManager);
	}

	/** No fill of its own: only the children show */
	public final void v() {
		f(0);
	}

	@Override
	protected String describe() {
		return "Panel " + getClass().getSimpleName() + " " + super.describe();
	}
}
