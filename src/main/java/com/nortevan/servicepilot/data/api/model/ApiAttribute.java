/*
 * Runtime-retained marker annotation, readable by reflection, that tags model attribute fields.
 */
package com.nortevan.servicepilot.data.api.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ApiAttribute {
}
