/*
 * Stand-in for the engine's font: read from a TrueType file, with a size and fill and stroke
 * colours. Nothing is rasterised.
 */
package org.andengine.opengl.a;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class a_2 {
	private final String name;
	private final float size;
	private final int fillColor;
	private final int strokeColor;

	public a_2(String name, InputStream fontFile, float size, int fillColor, int strokeColor)
			throws IOException {
		try (InputStream in = fontFile) {
			byte[] header = in.readNBytes(4);
			if (header.length < 4 || header[0] != 0 || header[1] != 1 || header[2] != 0 || header[3] != 0) {
				throw new IOException(name + " is not a TrueType font");
			}
		}
		this.name = name;
		this.size = size;
		this.fillColor = fillColor;
		this.strokeColor = strokeColor;
	}

	public float getSize() {
		return size;
	}

	@Override
	public String toString() {
		return String.format(Locale.US, "%s %.0f #%08x/#%08x", name, size, fillColor, strokeColor);
	}
}
