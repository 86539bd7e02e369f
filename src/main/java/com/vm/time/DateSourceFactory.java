/*
 * Creates CalendarDate sources bound to a zone source: either the device zone as captured by init,
 * or a fixed offset from GMT.
 */
package com.vm.time;

import java.util.TimeZone;

/** Makes dates for now. */
public final class DateSourceFactory {
    /**
     * Captured when the class loads, and replaced only by init.
     */
    private static TimeZone deviceZone = TimeZone.getDefault();

    /** Take the device's zone as it is now; it may have changed since the last call. */
    public static void init() {
        deviceZone = TimeZone.getDefault();
    }

    /** Now in the device's zone as of the last {@link #init()}. */
    public static DateSource getDefault() {
        // The lambda reads the field on each getZone call, so a later init also changes the zone
        // of sources already returned.
        return getInstance(() -> deviceZone);
    }

    /**
     * Now in a zone.
     * 
     * @param zone Time zone.
     */
    public static DateSource getInstance(TimeZoneSource zone) {
        DateSource date = new CalendarDate();

        date.setZone(zone);
        return date;
    }

    /**
     * Now in the zone of an offset.
     * 
     * @param offsetMinutes Offset from GMT (in minutes).
     */
    public static DateSource forOffset(int offsetMinutes) {
        // Offsets are in minutes, e.g. 180 for three hours ahead of GMT and -300 for five hours
        // behind.
        return getInstance(new TimeZoneHolder(offsetMinutes));
    }
}
