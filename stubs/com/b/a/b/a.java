// Stand-in for the obfuscated sunrise/sunset calculator's location (com.b.a.b.a): the
// com.luckycatlabs SunriseSunsetCalculator Location.
package com.b.a.b;

import com.luckycatlabs.sunrisesunset.dto.Location;

/** Location for the sunrise/sunset calculator. */
public class a extends Location {
    public a(double latitude, double longitude) {
        super(latitude, longitude);
    }
}
