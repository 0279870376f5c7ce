package com.nortevan.servicepilot.data.api.parser;

import com.nortevan.servicepilot.util.DateTimeUtils;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.DateTimeParser;

/**
 * Moshi adapter for the web portal's date attributes. Reads "yyyy-MM-dd HH:mm:ss" and the date-only
 * "yyyy-MM-dd", both in the default time zone, and writes the first. A JSON null stays null.
 */
public class DateTimeAdapter {

    private static final DateTimeFormatter FORMATTER = new DateTimeFormatterBuilder()
            .append(DateTimeFormat.forPattern(DateTimeUtils.WEB_CLIENT_DATE_TIME_FORMAT).getPrinter(),
                    new DateTimeParser[]{
                            DateTimeFormat.forPattern(DateTimeUtils.WEB_CLIENT_DATE_TIME_FORMAT).getParser(),
                            DateTimeFormat.forPattern(DateTimeUtils.WEB_CLIENT_DATE_FORMAT).getParser()})
            .toFormatter();

    /**
     * Throws IllegalArgumentException when the text matches neither format.
     */
    @FromJson
    DateTime fromJson(String value) {
        return FORMATTER.parseDateTime(value);
    }

    /**
     * Nothing writes dates, but without this half Moshi cannot build a DateTime adapter at all.
     */
    @ToJson
    String toJson(DateTime value) {
        return FORMATTER.print(value);
    }
}
