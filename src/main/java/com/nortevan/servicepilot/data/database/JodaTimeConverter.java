/*
 * Stores Joda DateTime fields as java.util.Date columns for requery, and passes null through
 * unchanged in both directions. Only the instant survives: values load back in the default time
 * zone, and no column size is given.
 */
package com.nortevan.servicepilot.data.database;

import io.requery.Converter;

import java.util.Date;

import javax.annotation.Nullable;

import org.joda.time.DateTime;

public class JodaTimeConverter implements Converter<DateTime,Date> {

    @Override
    public Class<DateTime> getMappedType() {
        return DateTime.class;
    }

    @Override
    public Class<Date> getPersistedType() {
        return Date.class;
    }

    @Override
    public Date convertToPersisted(DateTime value) {
        return value != null ? value.toDate() : null;
    }

    @Override
    public DateTime convertToMapped(Class<? extends DateTime> type, @Nullable Date value) {
        return value != null ? new DateTime(value) : null;
    }

    @Nullable
    @Override
    public Integer getPersistedSize() {
        return null;
    }
}
