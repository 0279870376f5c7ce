/*
 * Pattern strings plus two Joda-Time helpers that print a DateTime with a pattern or parse a
 * string with one.
 */
package com.nortevan.servicepilot.util;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeUtils {
    public static final String DATE_FORMAT = "dd MMMM yyyy";
    public static final String DATE_FORMAT_NUMBER = "dd-MM-yyyy";
    public static final String DATE_TIME_FORMAT = "dd-MMM-yyyy HH:mm";
    public static final String TIME_FORMAT = "HH:mm";
    public static final String FORMAT_MONTH_YEAR = "MMM yyyy";
    public static final String FORMAT_FULL_MONTH = "MMMM";
    public static final String FORMAT_MONTH = "MMM";
    public static final String FORMAT_YEAR = "yyyy";
    public static final String WEB_CLIENT_DATE_FORMAT = "yyyy-MM-dd";
    public static final String WEB_CLIENT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Builds a new formatter on each call, using Joda's default locale and time zone.
     */
    public static String formatToPattern(DateTime date, String pattern) {
        return DateTimeFormat.forPattern(pattern).print(date);
    }

    /**
     * Throws IllegalArgumentException when the string does not match the pattern.
     */
    public static DateTime formatToDateTime(String date, String format) {
        return DateTimeFormat.forPattern(format).parseDateTime(date);
    }
}
