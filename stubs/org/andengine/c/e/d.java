/*
 * Stand-in for the engine's shape: an entity with a size and a blend function.
 */
package org.andengine.c.e;

import org.andengine.c.a_2;

import java.util.Locale;

public class d extends a_2 {
	private float width;
	private float height;
	private float scaleCenterX;
	private float scaleCenterY;
	private int sourceBlend = 1;
	private int destinationBlend = 0x0303;

	public d(float x, float y, float width, float height, org.andengine.opengl.d.e bufferManager) {
		// bufferManager is ignored; AndEngine's shapes create their vertex buffer objects through
		// it.
		super(x, y);
		this.width = width;
		this.height = height;
	}

	/** Set the blend function */
	public final void a(int source, int destination) {
		sourceBlend = source;
		destinationBlend = destination;
	}

	/** Get the width */
	public final float c() {
		return width;
	}

	/** Get the height */
	public final float d() {
		return height;
	}

	/** Get the scaled width */
	public final float e() {
		return width * getScale();
	}

	/** Scale about the middle of the shape */
	public final void t() {
		scaleCenterX = width / 2;
		scaleCenterY = height / 2;
	}

	protected final void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	@Override
	protected String describe() {
		return String.format(Locale.US, "%.0fx%.0f", width, height)
				+ (getScale() != 1 ? String.format(Locale.US, " scaled about (%.0f, %.0f)",
						scaleCenterX, scaleCenterY) : "")
				+ (sourceBlend != 1 ? String.format(Locale.US, " blend 0x%x/0x%x", sourceBlend,
						destinationBlend) : "");
	}
}
