package com.fennoza.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Splits a countdown given in seconds into hours, minutes and seconds, and formats record times,
 * which are seconds since the epoch.
 */
public class TimeUtils {

    public static String getHours(long seconds) {
        return String.valueOf(seconds / 3600);
    }

    public static String getMins(long seconds) {
        // Minutes left over after the whole hours: 3725 s gives 1 h, 2 min, 5 s.
        return String.valueOf(seconds % 3600 / 60);
    }

    public static String getSeconds(long seconds) {
        return String.valueOf(seconds % 60);
    }

    /**
     * e.g. "1420070400" → "2015-01-01 08:00" (in the device's time zone)
     */
    public static String timesOne(String seconds) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Record times are seconds, while Date wants milliseconds. Text that is not a number
        // throws NumberFormatException.
        return sdf.format(new Date(Long.parseLong(seconds) * 1000L));
    }
}
