/*
 * Stand-in for the engine's sprite: a shape showing a texture region, sized as the region. Without
 * a region it shows nothing and has no size.
 */
package org.andengine.c.f;

import org.andengine.opengl.c.d.d;

public class e extends org.andengine.c.e.d {
	private final d region;

	public e(float x, float y, d region, org.andengine.opengl.d.e bufferManager) {
		this(x, y, region != null ? region.getWidth() : 0, region != null ? region.getHeight() : 0,
				region, bufferManager);
	}

	protected e(float x, float y, float width, float height, d region,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, width, height, bufferManager);
		this.region = region;
	}

	@Override
	protected String describe() {
		return "Sprite " + (region != null ? region : "(no image)") + " " + super.describe();
	}
}
