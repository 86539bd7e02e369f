package com.vm.android.weather;

import com.vm.android.liveweather.aegl2.R;

// Constant container for string IDs.
public final class WeatherStrings {
    /**
     * Preference key of the weather settings; the same key the service reads.
     */
    public static final int settingsKey = R.string.weather_settings_key;
}
