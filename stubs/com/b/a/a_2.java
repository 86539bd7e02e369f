// Stand-in for the obfuscated sunrise/sunset calculator (com.b.a.a_2): hands on to
// com.luckycatlabs SunriseSunsetCalculator, which gives null when the sun does not rise or set that day.
package com.b.a;

import com.luckycatlabs.sunrisesunset.SunriseSunsetCalculator;

import java.util.Calendar;
import java.util.TimeZone;

/** Sunrise/sunset calculator for a location and zone. */
public class a_2 extends SunriseSunsetCalculator {
    public a_2(com.b.a.b.a location, TimeZone zone) {
        super(location, zone);
    }

    /** Official sunrise, or null. */
    public Calendar a(Calendar date) {
        return getOfficialSunriseCalendarForDate(date);
    }

    /** Official sunset, or null. */
    public Calendar b(Calendar date) {
        return getOfficialSunsetCalendarForDate(date);
    }

    /** Civil sunrise, or null. */
    public Calendar c(Calendar date) {
        return getCivilSunriseCalendarForDate(date);
    }

    /** Civil sunset, or null. */
    public Calendar d(Calendar date) {
        return getCivilSunsetCalendarForDate(date);
    }
}
