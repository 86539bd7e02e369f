/*
 * Shared state for scene entities. It holds an engine entity that the subclass sets, a visible
 * flag copied onto that entity, an idle flag and a wind speed. Subclasses supply a name, advance
 * by elapsed seconds and react to weather states. The two static helpers build the tile index and
 * duration arrays for one row of animation frames.
 */
package com.vm.android.liveweather.entity;

import com.vm.android.liveweather.scene.WeatherState;

import org.andengine.c.a_2;

import java.util.Arrays;

/**
 * Base of all scene entities.
 * Keeps the engine entity, the visible and idle flags
 * and the wind speed, and builds animation frames.
 */
public abstract class WeatherEntity {

	private a_2 entity;
	/**
	 * Starts as true, but only setVisible pushes a value to the engine entity; the initial true is
	 * held in the flag alone.
	 */
	private boolean visible = true;
	private boolean idle = false;
	private int windSpeed = 100;
	
	
	/** Fetch the engine entity */
	public final a_2 getEntity() {
		return entity;
	}
	
	
	/** Set the engine entity */
	protected final void setEntity(a_2 entity) {
		this.entity = entity;
	}
	
	
	/** Whether the engine entity is set */
	protected final boolean hasEntity() {
		return entity != null;
	}
	
	
	/** Fetch the visible flag */
	public final boolean isVisible() {
		return visible;
	}
	
	
	/** Set the visible flag and the entity's visibility */
	public void setVisible(boolean visible) {
		this.visible = visible;
		// setEntity must have run first; with no entity set, this line throws
		// NullPointerException.
		entity.b(visible);
	}
	
	
	/** Set the idle flag; an idle entity is not updated */
	protected final void setIdle(boolean idle) {
		this.idle = idle;
	}
	
	
	/** Whether the entity is idle, so updates skip it */
	public final boolean isHidden() {
		return idle;
	}
	
	
	/** Fetch the wind speed, 100 by default */
	protected final int getWindSpeed() {
		return windSpeed;
	}
	
	
	/** Set the wind speed */
	public void setWindSpeed(int wind) {
		windSpeed = wind;
	}
	
	
	/** The given number of frames, each lasting the given milliseconds */
	protected static long[] frameDurations(int count, long ms) {
		// Example: frameDurations(3, 100) gives {100, 100, 100}.
		long[] durations = new long[count];
		Arrays.fill(durations, ms);
		return durations;
	}
	
	
	/** The tiles of the given row: row * count to row * count + count - 1 */
	protected static int[] frameSequence(int count, int row) {
		int[] frames = new int[count];
		for (int n = 0; n < count; n++) {
			// Example: count 4 and row 2 give 8, 9, 10, 11, the tiles of the third row when each
			// row is count tiles wide.
			frames[n] = row * count + n;
		}
		return frames;
	}
	
	
	/** Fetch the type name */
	public abstract String getName();
	
	
	/** Update for the given seconds */
	public abstract void update(float deltaSec);
	
	
	/** Apply a weather state */
	public abstract void applyWeather(WeatherState state);
}
