/*
 * Formats floats to two decimals with a fixed locale.
 */
package com.vm.text;

import java.util.Locale;

/** Number formatting. */
public final class Numbers {
    /** Format with two decimals, e.g. 29.98. */
    public static String format(float value) {
        // Locale.US keeps the decimal point whatever the device locale, so 3.14159f gives "3.14"
        // rather than "3,14".
        return String.format(Locale.US, "%.2f", value);
    }
}
