/*
 * Holds a loading dialog delay, stored as a value plus its TimeUnit, and a helper for obtaining
 * resources in a chosen locale.
 */
package com.nortevan.servicepilot.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UiConstants {
    public static final int LOADING_DIALOG_DELAY = 1000;
    public static final TimeUnit LOADING_DIALOG_DELAY_TIMEUNIT = TimeUnit.MILLISECONDS;

    public static Resources getLocalizedResources(Context context, Locale locale) {
        Configuration conf = context.getResources().getConfiguration();
        // Changing a copy leaves the context's own configuration untouched, so the app's current
        // locale is not altered.
        conf = new Configuration(conf);
        conf.setLocale(locale);
        // The derived context exists only to provide resources resolved for the requested locale.
        Context localizedContext = context.createConfigurationContext(conf);
        return localizedContext.getResources();
    }
}
