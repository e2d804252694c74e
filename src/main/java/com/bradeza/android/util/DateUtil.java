/*
 * Compares dates by Calendar fields in the default time zone, and measures the gap between dates
 * in whole hours.
 */
package com.bradeza.android.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Matches year and day of year, so 23:59 and 00:01 of the next day are different days.
     */
    public static boolean isSameDay(final Date date1, final Date date2) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Also needs the same hour of day but ignores minutes, so 10:00 and 10:59 match and 10:59 and
     * 11:00 do not.
     */
    public static boolean isSameHour(final Date date1, final Date date2) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        return (cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR) &&
                cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY));
    }

    public static boolean isToday(final Date date) {
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * The result is positive when date1 is later. Integer division truncates toward zero, so 90
     * minutes gives 1 and -90 minutes gives -1.
     */
    public static long hoursDiff(final Date date1, final Date date2) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        cal1.setTime(date1);
        cal2.setTime(date2);

        final long diffMillisecond =
                cal1.getTimeInMillis() - cal2.getTimeInMillis();

        // convert milliseconds to hours
        final long diffHours = diffMillisecond / 1000 / 60 / 60;

        return diffHours;
    }

    /**
     * Computes now minus the given date, so a date 3.5 hours in the past gives 3 and a future date
     * gives zero or a negative count.
     */
    public static long hoursDiffFromNow(final Date date1) {
        final Calendar cal1 = Calendar.getInstance();
        final Calendar cal2 = Calendar.getInstance();

        cal2.setTime(date1);

        final long diffMillisecond =
                cal1.getTimeInMillis() - cal2.getTimeInMillis();

        // convert milliseconds to hours
        final long diffHours = diffMillisecond / 1000 / 60 / 60;

        return diffHours;
    }
}
