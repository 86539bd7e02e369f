/*
 * Combines the WeatherSettings parse of a text with two extra keys read from the same text, and
 * exposes them as the overlay's layout and units. toJson writes everything back into one text.
 * Passing that text to the constructor restores the same layout and wind unit.
 */
package com.vm.android.liveweather.preference;

import com.vm.android.liveweather.scene.LayoutType;
import com.vm.android.weather.settings.WeatherSettings;
import com.vm.core.Dispatcher;
import com.vm.json.JsonSettings;
import com.vm.weather.model.PressureUnit;
import com.vm.weather.model.TemperatureUnit;
import com.vm.weather.model.WindSpeedUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overlay settings read from the weather settings text: the layout and the units. The scales and
 * the switch come from WeatherSettings; the layout is kept under "layout" and the wind unit under
 * "wind_unit".
 */
public final class SceneSettings implements UnitPreferences
{
	private final WeatherSettings weatherSettings;

	private final LayoutType layout;

	private final WindSpeedUnit windUnit;

	public SceneSettings()
	{
		// A null text is passed on unchanged to both parsers.
		this(null);
	}

	/**
	 * Empty or malformed text, and unknown names, give the defaults: Extended and metres per
	 * second.
	 */
	public SceneSettings(final String json)
	{
		weatherSettings = new WeatherSettings(json);
		final JsonSettings settings = new JsonSettings(json);
		// The default is passed by name, so a missing key yields Extended through the same
		// fromName lookup.
		final LayoutType layoutType = LayoutType.fromName(settings.optString("layout",
				LayoutType.Extended.getName()));
		layout = layoutType != null ? layoutType : LayoutType.Extended;
		final WindSpeedUnit unit = WindSpeedUnit.parse(settings.optString("wind_unit",
				WindSpeedUnit.MetersPerSecond.getName()));
		windUnit = unit != null ? unit : WindSpeedUnit.MetersPerSecond;
	}

	/**
	 * None while the switch of the weather dialog is off.
	 */
	public final LayoutType getLayout()
	{
		return weatherSettings.isEnabled() ? layout : LayoutType.None;
	}

	@Override
	public final TemperatureUnit getTemperatureUnit()
	{
		// Maps between the two enums by constant name. A scale whose name has no matching unit
		// constant makes valueOf throw IllegalArgumentException.
		return TemperatureUnit.valueOf(weatherSettings.getTemperatureScale().name());
	}

	@Override
	public final PressureUnit getPressureUnit()
	{
		return PressureUnit.valueOf(weatherSettings.getPressureScale().name());
	}

	@Override
	public final WindSpeedUnit getWindUnit()
	{
		return windUnit;
	}

	/**
	 * The weather settings text with the layout and the wind unit added.
	 */
	public final String toJson()
	{
		try
		{
			// Writes the stored layout, not getLayout's result, so turning the switch off and
			// saving keeps the chosen layout.
			return new JSONObject(weatherSettings.toString()).put("layout", layout.getName())
					.put("wind_unit", windUnit.getName()).toString();
		}
		catch (JSONException e)
		{
			Dispatcher.notifyResume();
			// This fallback text has no layout or wind unit, so both read back as their defaults.
			return weatherSettings.toString();
		}
	}
}
