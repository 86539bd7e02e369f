/*
 * Calendar-day arithmetic on java.util.Date values in the device's default zone.
 */
package com.vm.util;

import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/** Date helpers. */
public final class DateUtils {
    /**
     * Count calendar days (in the default zone) from one date to another.
     * 
     * @param date  Date.
     * @param since Earlier date.
     * @return Days from since to date, negative when date is earlier.
     */
    public static int daysBetween(Date date, Date since) {
        ZoneId zone = ZoneId.systemDefault();

        // Both instants become local dates first, so 23:00 and 01:00 the next day count as 1 day
        // although only two hours apart.
        return (int) ChronoUnit.DAYS.between(since.toInstant().atZone(zone).toLocalDate(),
                date.toInstant().atZone(zone).toLocalDate());
    }
}
