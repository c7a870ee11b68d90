/*
 * Plain JUnit tests of TeenUtils' time rules: night runs from 22:00 to 06:00 local time, "today"
 * means the same local calendar day, and the limit counts only when the time is strictly over 40
 * minutes.
 */
package com.chat.uikit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.chat.uikit.setting.teen.TeenUtils;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

public class TeenUtilsTest {

    private static long at(LocalDate day, int hour, int minute) {
        // Turns a local wall-clock time into epoch milliseconds using the JVM default zone.
        return LocalDateTime.of(day, LocalTime.of(hour, minute)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void nightRunsFromTwentyTwoToSix() {
        LocalDate day = LocalDate.of(2026, 3, 2);
        assertFalse(TeenUtils.isNightTime(at(day, 21, 59)));
        assertTrue(TeenUtils.isNightTime(at(day, 22, 0)));
        // 05:59 also counts as night, so the window wraps past midnight. 22:00 is inside the
        // window and 06:00 is outside.
        assertTrue(TeenUtils.isNightTime(at(day, 5, 59)));
        assertFalse(TeenUtils.isNightTime(at(day, 6, 0)));
    }

    @Test
    public void todayIsTheLocalCalendarDay() {
        LocalDate today = LocalDate.now();
        assertTrue(TeenUtils.isToday(at(today, 0, 0)));
        assertTrue(TeenUtils.isToday(at(today, 23, 59)));
        // 23:59 yesterday is only minutes before today's midnight, yet it is not today. The check
        // is by calendar day, not by a 24-hour span.
        assertFalse(TeenUtils.isToday(at(today.minusDays(1), 23, 59)));
        // The same month and day a year earlier must not match, so the year is compared too.
        assertFalse(TeenUtils.isToday(at(today.minusYears(1), 12, 0)));
    }

    @Test
    public void limitIsMoreThanFortyMinutes() {
        assertFalse(TeenUtils.isMoreThan40Minutes(40 * 60_000L));
        // Exactly 40 minutes (2,400,000 ms) is not over the limit, and one more millisecond is.
        assertTrue(TeenUtils.isMoreThan40Minutes(40 * 60_000L + 1));
    }
}
