/*
 * View IDs used in the weather settings layout: the enable check box, the temperature and pressure
 * groups with their unit buttons, and the button that opens the location settings.
 */
package com.vm.android.weather;

import com.vm.android.liveweather.aegl2.R;

// Constant container for the view IDs of the weather settings layout.
public final class WeatherViewIds {
    public static final int enabledCheckBox = R.id.weather_enabled;

    public static final int temperatureGroup = R.id.temperature_group;

    public static final int celsiusButton = R.id.celsius_button;

    public static final int fahrenheitButton = R.id.fahrenheit_button;

    public static final int pressureGroup = R.id.pressure_group;

    public static final int pascalButton = R.id.pascal_button;

    public static final int torrButton = R.id.torr_button;

    /**
     * Refers to the location settings button ID, despite the shorter field name.
     */
    public static final int settingsButton = R.id.location_settings_button;
}
