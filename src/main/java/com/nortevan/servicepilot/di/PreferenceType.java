package com.nortevan.servicepilot.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifier that tells apart the preference helpers of the application and of the user.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceType {
    /**
     * Provider and injection site must use the same string, e.g. "application-preferences" or
     * "user-preferences".
     */
    String value();
}
