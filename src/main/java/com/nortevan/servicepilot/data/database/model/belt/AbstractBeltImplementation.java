/*
 * Holds the application and process names that go with a belt as the BeltImplementation entity,
 * keyed by a unique string id; Belt holds the foreign key for this one-to-one link.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToOne;

/**
 * Entity class BeltImplementation defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltImplementation {

    @Key
    @Column(unique = true)
    String id;

    @OneToOne
    Belt belt;

    String applicationName;
    String applicationManefacturer;
    String clientApplicationName;
    String clientProcessName;
    String clientBeltName;
    String processName;

}
