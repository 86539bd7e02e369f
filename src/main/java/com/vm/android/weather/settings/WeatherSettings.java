package com.vm.android.weather.settings;

import com.vm.android.settings.BaseSettings;
import com.vm.android.weather.scale.PressureScale;
import com.vm.android.weather.scale.TemperatureScale;

/** Container for all weather-related settings. */
public final class WeatherSettings extends BaseSettings {
    /**
     * These defaults apply both to a fresh instance and to keys missing from a restored string.
     */
    private TemperatureScale temperatureScale = TemperatureScale.Celsius;
    private PressureScale pressureScale = PressureScale.Pascal;

    /** Create settings. */
    public WeatherSettings() {
    }

    /**
     * Restore settings.
     * 
     * @param settings Settings (usually from {@link #toString()}).
     */
    public WeatherSettings(String settings) {
        super(settings);
        // Keys must match those written in saveToPreferences. A missing key keeps the default
        // scale.
        this.temperatureScale = TemperatureScale.fromKey(getString("temperature_scale", this.temperatureScale.getKey()));
        this.pressureScale = PressureScale.fromKey(getString("pressure_scale", this.pressureScale.getKey()));
    }

    @Override
    protected final void saveToPreferences() {
        // Calls super so the base fields are saved alongside the two scale keys.
        super.saveToPreferences();
        putString("temperature_scale", this.temperatureScale.getKey());
        putString("pressure_scale", this.pressureScale.getKey());
    }

    /**
     * Set pressure scale.
     * 
     * @param scale {@link PressureScale}
     */
    public final void setPressureScale(PressureScale scale) {
        this.pressureScale = scale;
    }

    /**
     * Set temperature scale.
     * 
     * @param scale {@link TemperatureScale}
     */
    public final void setTemperatureScale(TemperatureScale scale) {
        this.temperatureScale = scale;
    }

    /** Get current temperature scale {@link TemperatureScale} */
    public final TemperatureScale getTemperatureScale() {
        return this.temperatureScale;
    }

    /** Get current pressure scale {@link PressureScale} */
    public final PressureScale getPressureScale() {
        return this.pressureScale;
    }
}
