/*
 * Temperature units stored in settings by constant name; unknown names are logged and read as
 * Celsius.
 */
package com.vm.android.weather.scale;

import com.vm.core.Dispatcher;

/** The temperature scale chosen in the weather settings. */
public enum TemperatureScale {
    Celsius, Fahrenheit;

    /** Key stored in the settings. */
    public final String getKey() {
        return name();
    }

    /**
     * An unknown key calls Dispatcher.notifyStop and gives Celsius.
     */
    public static TemperatureScale fromKey(String key) {
        try {
            // Matching is exact: "Fahrenheit" parses, but "fahrenheit" gives Celsius. A null key
            // throws NullPointerException, which is not caught.
            return Enum.valueOf(TemperatureScale.class, key);
        } catch (IllegalArgumentException ex) {
        }

        Dispatcher.notifyStop();
        return Celsius;
    }
}
