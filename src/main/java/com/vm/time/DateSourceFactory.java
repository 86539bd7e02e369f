package com.vm.time;

/** Makes dates for now. */
public final class DateSourceFactory {
    /** Prepare the factory: dates are made on demand, so there is nothing to set up. */
    public static void init() {
    }

    /** Now in the device's zone. */
    public static DateSource getDefault() {
        return new CalendarDate();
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
        return getInstance(new TimeZoneHolder(offsetMinutes));
    }
}
