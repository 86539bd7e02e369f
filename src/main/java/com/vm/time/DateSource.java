package com.vm.time;

import java.util.Date;

/** Construct a set-able date. */
public interface DateSource {
    /**
     * Compute number of days since another instant.
     * 
     * @param date Other date.
     */
    int daysBetween(DateSource date);

    /**
     * Format date according to format string.
     * @param format Format string.
     */
    String format(String format);

    /** Get Java date. */
    Date getDate();

    /**
     * Add specified number of days.
     * @param days Positive or negative number of days.
     */
    void addDays(int days);

    /**
     * Change time zone.
     * 
     * @param zone Time zone.
     */
    void setZone(TimeZoneSource zone);

    /** Get day. */
    int getDayOfMonth();

    /** Get month. */
    int getMonth();
}
