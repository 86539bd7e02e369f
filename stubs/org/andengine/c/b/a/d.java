/*
 * Stand-in for the engine's line particle emitter: particles start on a horizontal line of the
 * given width centred on a point.
 */
package org.andengine.c.b.a;

import java.util.Locale;

public final class d {
	private final float centerX;
	private final float centerY;
	private final float width;

	public d(float centerX, float centerY, float width) {
		this.centerX = centerX;
		this.centerY = centerY;
		this.width = width;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "emitter (%.0f, %.0f) width %.0f", centerX, centerY, width);
	}
}
