/*
 * Supplies SimpleDateFormat instances for one pattern and locale through the synchronized pool, so
 * each caller formats with its own instance while it holds it.
 */
package com.vm.time;

import com.vm.core.ObjectPool;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Pool of {@link SimpleDateFormat}s for one format and locale, as {@link CalendarDate} uses it. */
final class DateFormatPool extends ObjectPool {
    private final String format;
    private final Locale locale;

    /**
     * Create pool.
     * 
     * @param owner  Date that first asked for the format (formatters do not depend on it).
     * @param format Format string.
     * @param locale Locale.
     */
    DateFormatPool(CalendarDate owner, String format, Locale locale) {
        this.format = format;
        this.locale = locale;
    }

    @Override
    protected final Object create() {
        // Every new instance gets the same pattern and locale; the owner date passed to the
        // constructor is not stored.
        return new SimpleDateFormat(this.format, this.locale);
    }
}
