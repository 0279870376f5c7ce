/*
 * Records a supplier change on a belt as the BeltSupplierChange entity, with timestamps, the
 * supplier name and the isOwnedByHabasit flag.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;

import org.joda.time.DateTime;

/**
 * Entity class BeltSupplierChange defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltSupplierChange {

    @Key
    @Column(unique = true)
    String id;

    @Convert(JodaTimeConverter.class)
    DateTime createdAt;

    @Convert(JodaTimeConverter.class)
    DateTime updatedAt;

    String name;
    /**
     * Primitive boolean, so it defaults to false and cannot be null, unlike BeltLog.planned.
     */
    boolean isOwnedByHabasit;

    /**
     * Many changes can point to one belt; this is the inverse of Belt.beltSupplierChanges.
     */
    @ManyToOne
    Belt belt;

}
