/*
 * Gathers string resource ids from the generated R class under plain names, so other code reads
 * preference keys and list labels from here. Each field only copies an id; the key or label text
 * itself is in the string resources.
 */
package com.vm.android.liveweather.resource;

import com.vm.android.liveweather.aegl2.R;

/**
 * String resource ids.
 * Preference keys and the labels of the
 * time of day and weather state lists.
 */
public final class StringIds {

	/** Name of the sunrise and sunset preferences file */
	public static final int sunriseFile = R.string.sunrise_file;

	/** Time of day preference key */
	public static final int conditionKey = R.string.condition_key;

	/** Weather state preference key */
	public static final int weatherStateKey = R.string.weather_state_key;

	/** Object preferences key */
	public static final int preferenceWeatherKey = R.string.preference_weather_key;

	/** Random objects preference key */
	public static final int randomKey = R.string.random_key;

	/** Random rain preference key */
	public static final int rainKey = R.string.rain_key;

	/** Random sunset preference key */
	public static final int sunsetKey = R.string.sunset_key;

	/** Refresh interval preference key */
	public static final int refreshIntervalKey = R.string.refresh_interval_key;

	/** Weather settings preference key */
	public static final int settingsKey = R.string.weather_settings_key;

	/** Time of day labels */
	public static final int currentLabel = R.string.label_current;
	/**
	 * The other three time of day labels follow the current one, making four in all.
	 */
	public static final int dayLabel = R.string.label_day;
	public static final int sunsetLabel = R.string.label_sunset;
	public static final int nightLabel = R.string.label_night;

	/** Weather state labels */
	public static final int weatherForecast = R.string.weather_forecast;
	/**
	 * After the forecast label come seven state labels, one for each condition that ConditionIcons
	 * maps to a tile.
	 */
	public static final int weatherClear = R.string.weather_clear;
	public static final int weatherCloudy = R.string.weather_cloudy;
	public static final int weatherOvercast = R.string.weather_overcast;
	public static final int weatherRain = R.string.weather_rain;
	public static final int weatherStorm = R.string.weather_storm;
	public static final int weatherSnow = R.string.weather_snow;
	public static final int weatherSleet = R.string.weather_sleet;

}
