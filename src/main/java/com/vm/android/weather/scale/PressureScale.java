/*
 * Pressure units stored in settings by constant name, with a logged fallback to Pascal for unknown
 * names.
 */
package com.vm.android.weather.scale;

import com.vm.core.Dispatcher;

/** The pressure scale chosen in the weather settings. */
public enum PressureScale {
    Pascal, Torr;

    /** Key stored in the settings. */
    public final String getKey() {
        return name();
    }

    /**
     * An unknown key calls Dispatcher.notifyStop and gives Pascal.
     */
    public static PressureScale fromKey(String key) {
        try {
            // Matching is case-sensitive, so "torr" falls back to Pascal. A null key throws
            // NullPointerException, which this catch does not cover.
            return Enum.valueOf(PressureScale.class, key);
        } catch (IllegalArgumentException ex) {
        }

        Dispatcher.notifyStop();
        return Pascal;
    }
}
