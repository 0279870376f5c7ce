package com.nortevan.servicepilot.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Creates a unit of work that lives with the authenticated user's session.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserScope {

}
