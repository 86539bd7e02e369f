package com.vm.time;

/** Source of a time zone. */
public interface TimeZoneSource {
    /** Get the zone (a {@link java.util.TimeZone}). */
    Object getZone();
}
