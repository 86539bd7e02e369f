/*
 * Maps a bearing in degrees to the nearest of eight compass points.
 */
package com.vm.weather;

/** Wind direction as a compass point. */
public final class WindDirection {
	private final static String[] points = { "N", "NE", "E", "SE", "S", "SW", "W", "NW" };
	
	/**
	 * The nearest of 8 compass points, e.g. 200 gives "S" and 330 gives "NW".
	 */
	public final static String format(int degrees) {
		// floorMod wraps the rounded sector: 350 gives 8, hence "N", and -45 gives -1, hence "NW".
		return points[Math.floorMod(Math.round(degrees / 45.0f), 8)];
	}
}
