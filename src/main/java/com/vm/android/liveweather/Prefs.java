package com.vm.android.liveweather;

import com.vm.android.liveweather.resource.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;

import org.andengine.d.d.a;

/**
 * Names are read from string resources when the interface is first used.
 * WallpaperApplication.getInstance must already return the running application at that point.
 */
public interface Prefs
{
	/**
	 * Name of the preferences file holding sunrise and sunset times.
	 */
	String sunriseFile = WallpaperApplication.getInstance().getString(StringIds.sunriseFile);

	a overlayColor = new a();

	/**
	 * Key for time of day preference.
	 */
	String conditionKey = WallpaperApplication.getInstance()
			.getString(StringIds.conditionKey);

	/**
	 * Key for weather state preference.
	 */
	String weatherStateKey = WallpaperApplication.getInstance()
			.getString(StringIds.weatherStateKey);

	/**
	 * Key for wallpaper preferences.
	 */
	String preferenceWeatherKey = WallpaperApplication.getInstance()
			.getString(StringIds.preferenceWeatherKey);

	/**
	 * Key for random behavior setting.
	 */
	String randomKey = WallpaperApplication.getInstance().getString(StringIds.randomKey);

	/**
	 * Key for rain behavior setting.
	 */
	String rainKey = WallpaperApplication.getInstance().getString(StringIds.rainKey);

	/**
	 * Key for sunset behavior setting.
	 */
	String sunsetKey = WallpaperApplication.getInstance().getString(StringIds.sunsetKey);

	/**
	 * Key for refresh interval setting.
	 */
	String refreshIntervalKey = WallpaperApplication.getInstance()
			.getString(StringIds.refreshIntervalKey);

	/**
	 * Key for weather settings.
	 */
	String settingsKey = WallpaperApplication.getInstance()
			.getString(StringIds.settingsKey);
}
