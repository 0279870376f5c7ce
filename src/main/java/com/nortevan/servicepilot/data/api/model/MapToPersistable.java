/*
 * Contract for API models that convert themselves into requery Persistable entities.
 */
package com.nortevan.servicepilot.data.api.model;

import io.requery.Persistable;

public interface MapToPersistable<T extends Persistable> {

    T mapToPersistable();
}
