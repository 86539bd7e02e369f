/*
 * Stand-in for the engine's tiled texture region: a region cut into columns x rows equal tiles,
 * numbered row by row.
 */
package org.andengine.opengl.c.d;

public final class f extends d {
	private final int columns;
	private final int rows;

	public f(d region, int columns, int rows) {
		super(region.toString(), 0, 0, region.getWidth(), region.getHeight());
		this.columns = columns;
		this.rows = rows;
	}

	public int getTileWidth() {
		return getWidth() / columns;
	}

	public int getTileHeight() {
		return getHeight() / rows;
	}

	public int getTileCount() {
		return columns * rows;
	}

	@Override
	public String toString() {
		return super.toString() + " " + columns + "x" + rows;
	}
}
