package com.vm.android.weather;

// Constant container for layout IDs.
public final class WeatherIds {
    /**
     * Layout returned by WeatherSettingsDialog.getLayoutId for the weather settings dialog.
     */
    public static final int weatherLayout = 2130903060;
}
