/*
 * Maps a weather preference's display name to either a fixed Condition or an empty state that
 * stands for forecast mode, and picks random conditions. The names come from string resources and
 * are loaded once, when the class initializes. fromName compares them in a fixed order and falls
 * back to the empty state for any unmatched or null name. The service treats isEmpty as the signal
 * to follow the live forecast.
 */
package com.vm.android.liveweather;

import com.vm.android.liveweather.resource.StringIds;
import com.vm.android.wallpaper.WallpaperApplication;
import com.vm.weather.model.Condition;

/**
 * Represents the state of weather conditions.
 */
public final class WeatherState
{
	private static final String forecastName = WallpaperApplication
			.getInstance().getString(StringIds.weatherForecast);

	private static final String clearName = WallpaperApplication
			.getInstance().getString(StringIds.weatherClear);

	private static final String cloudyName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherCloudy);

	private static final String overcastName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherOvercast);

	private static final String rainName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherRain);

	private static final String stormName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherStorm);

	private static final String snowName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherSnow);

	private static final String sleetName = WallpaperApplication.getInstance()
			.getString(StringIds.weatherSleet);

	/**
	 * True only for the forecast-mode state, in which weather is null.
	 */
	private boolean empty = true;

	private Condition weather;

	public WeatherState()
	{
		empty = true;
		weather = null;
	}

	/**
	 * Private, so fixed states are built only through fromName.
	 */
	private WeatherState(final Condition weather)
	{
		empty = false;
		this.weather = weather;
	}

	public final boolean isEmpty()
	{
		return empty;
	}

	public static WeatherState fromName(final String stateName)
	{
		if (forecastName.equals(stateName))
		{
			// No weather state -> forecast mode
			return new WeatherState();
		}
		else if (clearName.equals(stateName))
		{
			return new WeatherState(Condition.Clear);
		}
		else if (cloudyName.equals(stateName))
		{
			return new WeatherState(Condition.Cloudy);
		}
		else if (overcastName.equals(stateName))
		{
			return new WeatherState(Condition.Overcast);
		}
		else if (rainName.equals(stateName))
		{
			return new WeatherState(Condition.Rain);
		}
		else if (stormName.equals(stateName))
		{
			return new WeatherState(Condition.Storm);
		}
		else if (snowName.equals(stateName))
		{
			return new WeatherState(Condition.Snow);
		}
		else if (sleetName.equals(stateName))
		{
			return new WeatherState(Condition.Sleet);
		}
		else
		{
			// Unidentified weather -> forecast mode
			return new WeatherState();
		}
	}

	public static String defaultStateName()
	{
		return forecastName;
	}

	/**
	 * Uniform pick over all Condition values. Math.random is below 1.0, so the truncated index
	 * stays below the length; for example, 0.99 times a length of 4 truncates to 3.
	 */
	public static Condition randomWeather()
	{
		final Condition[] values = Condition.values();
		final double random = Math.random();
		int position = (int) (random * values.length);
		if (position == values.length)
			position--;
		return values[position];
	}

	/**
	 * Null for the empty forecast-mode state.
	 */
	public final Condition getWeather()
	{
		return weather;
	}
}
