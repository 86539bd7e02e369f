/*
 * Stand-in for the engine's tiled sprite: a sprite showing one tile of a tiled region.
 */
package org.andengine.c.f;

public class f extends e {
	private final org.andengine.opengl.c.d.f tiles;
	private int tileIndex = 0;

	public f(float x, float y, org.andengine.opengl.c.d.f tiles,
			org.andengine.opengl.d.e bufferManager) {
		super(x, y, tiles != null ? tiles.getTileWidth() : 0, tiles != null ? tiles.getTileHeight() : 0,
				tiles, bufferManager);
		this.tiles = tiles;
	}

	/** Show the tile with the given index */
	public final void a(int tileIndex) {
		if (tiles != null && (tileIndex < 0 || tileIndex >= tiles.getTileCount())) {
			throw new IndexOutOfBoundsException("tile " + tileIndex + " of " + tiles);
		}
		this.tileIndex = tileIndex;
	}

	@Override
	protected String describe() {
		return super.describe() + " tile " + tileIndex;
	}
}
