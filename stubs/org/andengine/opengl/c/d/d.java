/*
 * Stand-in for the engine's texture region: a named rectangle of an image.
 */
package org.andengine.opengl.c.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class d {
	private final String source;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	public d(String source, int x, int y, int width, int height) {
		this.source = source;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The whole of an image file (PNG or JPEG), sized from its header */
	public static d fromImage(String source, InputStream image) throws IOException {
		try (ImageInputStream in = ImageIO.createImageInputStream(image)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext()) {
				throw new IOException(source + " is not an image");
			}
			ImageReader reader = readers.next();
			reader.setInput(in);
			return new d(source, 0, 0, reader.getWidth(0), reader.getHeight(0));
		} finally {
			image.close();
		}
	}

	public final int getWidth() {
		return width;
	}

	public final int getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return source;
	}
}
