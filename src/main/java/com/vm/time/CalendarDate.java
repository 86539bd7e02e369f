/*
 * Wraps a mutable Calendar as a DateSource: addDays and setZone change it in place, and the
 * getters and format read it. format keeps a static cache, keyed by locale and then by pattern, of
 * pools of DateFormat objects, and borrows one formatter per call.
 */
package com.vm.time;

import com.vm.core.ObjectPool;
import com.vm.util.DateUtils;

import java.io.Serializable;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/** {@link java.util.Calendar}-based date. */
public final class CalendarDate implements DateSource, Serializable {
    /** Cache. */
    private static Map formatCache = new HashMap();
    private Calendar calendar;

    /**
     * Instant of now.
     */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    /**
     * Construct time instant.
     * 
     * @param calendar Calendar.
     */
    private CalendarDate(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final int daysBetween(DateSource another) {
        return DateUtils.daysBetween(this.calendar.getTime(), another.getDate());
    }

    @Override
    public final String format(String format) {
        Locale locale = Locale.US;
        // The locale is fixed to Locale.US, so the outer map holds one entry and month or day
        // names come out in English.
        Map dateFormatCache = (Map) formatCache.get(locale);
        DateFormat dateFormat = null;

        if (dateFormatCache == null) {
            dateFormatCache = new HashMap();
            formatCache.put(locale, dateFormatCache);
        }

        ObjectPool pool = (ObjectPool) dateFormatCache.get(format);

        if (pool == null) {
            pool = new DateFormatPool(this, format, locale);
            dateFormatCache.put(format, pool);
        }

        dateFormat = (DateFormat) pool.acquire();
        // The borrowed formatter is given this calendar and its zone before formatting, since a
        // pooled instance may still carry settings from an earlier call.
        dateFormat.setCalendar(this.calendar);
        dateFormat.setTimeZone(this.calendar.getTimeZone());

        String string = dateFormat.format(this.calendar.getTime());

        pool.release(dateFormat);
        return string;
    }

    @Override
    public final Date getDate() {
        return this.calendar.getTime();
    }

    @Override
    public final void addDays(int days) {
        // Calendar.add carries into the month and year, so adding 1 to 31 January gives 1
        // February.
        this.calendar.add(Calendar.DATE, days);
    }

    @Override
    public final void setZone(TimeZoneSource zone) {
        this.calendar.setTimeZone((TimeZone) zone.getZone());
    }

    @Override
    public final int getDayOfMonth() {
        return this.calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public final int getMonth() {
        // Calendar.MONTH is zero-based, so January returns 0.
        return this.calendar.get(Calendar.MONTH);
    }
}
