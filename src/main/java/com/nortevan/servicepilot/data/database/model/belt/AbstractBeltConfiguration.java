/*
 * Holds a belt's physical setup (cleats, length, width, joining method and more) as the
 * BeltConfiguration entity; the key column for its one-to-one link lives on Belt.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToOne;

/**
 * Entity class BeltConfiguration defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltConfiguration {

    @Key
    @Column(unique = true)
    String id;

    @OneToOne
    Belt belt;

    String cleats;
    int length;
    String sideWalls;
    String joiningMethod;
    String profile;
    String holes;
    String course;
    int width;
}
