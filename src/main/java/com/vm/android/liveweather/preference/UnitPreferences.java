/*
 * Read-only view of the temperature, pressure and wind speed units; SceneSettings implements it
 * from its parsed settings.
 */
package com.vm.android.liveweather.preference;

import com.vm.weather.model.PressureUnit;
import com.vm.weather.model.TemperatureUnit;
import com.vm.weather.model.WindSpeedUnit;

/**
 * Units in which the overlay shows the forecast.
 */
public interface UnitPreferences
{
	TemperatureUnit getTemperatureUnit();

	PressureUnit getPressureUnit();

	WindSpeedUnit getWindUnit();
}
