/*
 * Lists the selectable times of day and maps them to and from localized labels, which are read
 * from string resources once, when the enum is first used.
 */
package com.vm.android.liveweather.scene;

import com.vm.android.liveweather.resource.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;

public enum TimeOfDay {
	Current, Day, Sunset, Night;

	private static final String currentLabel = WallpaperApplication
	        .getContext().getString(StringIds.currentLabel);
	private static final String dayLabel = WallpaperApplication
	        .getContext().getString(StringIds.dayLabel);
	private static final String sunsetLabel = WallpaperApplication
	        .getContext().getString(StringIds.sunsetLabel);
	private static final String nightLabel = WallpaperApplication
	        .getContext().getString(StringIds.nightLabel);

	/**
	 * An unknown or null label falls back to Current, since none of the comparisons match it.
	 */
	public static TimeOfDay fromLabel(String label) {
		if (currentLabel.equals(label)) {
			return Current;
		}

		if (dayLabel.equals(label)) {
			return Day;
		}

		if (sunsetLabel.equals(label)) {
			return Sunset;
		}

		if (nightLabel.equals(label)) {
			return Night;
		}

		return Current;
	}

	/**
	 * Returns the localized label, so each value displays as the same text that fromLabel accepts.
	 */
	@Override
	public final String toString() {
		if (this == Current) {
			return currentLabel;
		}

		if (this == Day) {
			return dayLabel;
		}

		if (this == Sunset) {
			return sunsetLabel;
		}

		if (this == Night) {
			return nightLabel;
		}

		return super.toString();
	}
}
