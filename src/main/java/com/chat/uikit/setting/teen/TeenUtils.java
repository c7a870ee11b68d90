/*
 * Time checks for teen mode, all evaluated in the device's default time zone through Calendar.
 */
package com.chat.uikit.setting.teen;

import java.util.Calendar;

public class TeenUtils {
    private static final long fortyMinutes = 40 * 60 * 1000L;

    /**
     * From 22:00 to 06:00 local time.
     */
    public static boolean isNightTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 22–23 and 0–5 qualify; for example, 05:59 is true and 06:00 is false.
        return hour >= 22 || hour < 6;
    }

    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        // Both year and day of year must match the current moment, so the same date in another
        // year is false.
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isMoreThan40Minutes(long totalMillis) {
        // The comparison is strict: exactly 2,400,000 ms is false.
        return totalMillis > fortyMinutes;
    }
}
