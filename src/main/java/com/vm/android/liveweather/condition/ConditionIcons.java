/*
 * Maps a weather condition and a day flag to a tile number from 0 to 8 in the condition icon
 * region.
 */
package com.vm.android.liveweather.condition;

import com.vm.weather.model.Condition;

/**
 * Tiles of the nine-tile condition icon region.
 */
public final class ConditionIcons {

	/**
	 * Tile for the condition: 0 clear day, 1 clear night, 2 cloudy day, 3 cloudy night,
	 * 4 overcast, 5 rain, 6 storm, 7 snow, 8 sleet. Only clear and cloudy have night tiles.
	 */
	public static int getIcon(Condition condition, boolean day) {
		switch (condition) {
			case Clear:
				return day ? 0 : 1;
			case Cloudy:
				return day ? 2 : 3;
			case Overcast:
				return 4;
			case Rain:
				return 5;
			case Storm:
				return 6;
			case Snow:
				return 7;
			// Any constant not matched above lands here; a null condition throws
			// NullPointerException at the switch.
			default:
				// Sleet
				return 8;
		}
	}
}
