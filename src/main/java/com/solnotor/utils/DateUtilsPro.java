package com.solnotor.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the server's timestamps (milliseconds since 1970).
 */
public class DateUtilsPro {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * The time in the phone's time zone, with the given SimpleDateFormat pattern.
     */
    public static String formatDate(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * The date in the phone's time zone as yyyy-MM-dd.
     */
    public static String formatDate(long millis) {
        return formatDate(millis, DATE_PATTERN);
    }

    /**
     * The date in China's time zone (GMT+8) as yyyy-MM-dd, whatever the phone's time zone.
     */
    public static String formatDateToGMT8(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN, Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date(millis));
    }
}
