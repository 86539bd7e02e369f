package com.vm.time;

import java.util.TimeZone;

/** Time zone container. */
public final class TimeZoneHolder implements TimeZoneSource {
    private TimeZone zone;

    /**
     * Construct time zone.
     * 
     * @param offset
     *            Offset from GMT (in minutes).
     */
    public TimeZoneHolder(int offset) {
        // Converts minutes to milliseconds, so 120 becomes 7,200,000. The first zone with that raw
        // offset is used, otherwise the default zone.
        String ids[] = TimeZone.getAvailableIDs(offset * 60 * 1000);

        if (ids != null && ids.length > 0) {
            this.zone = TimeZone.getTimeZone(ids[0]);
        } else {
            this.zone = TimeZone.getDefault();
        }
    }

    @Override
    public final Object getZone() {
        return this.zone;
    }
}
