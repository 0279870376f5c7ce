/*
 * Keeps a belt's current status as the BeltStatusData entity: expected lifetime, availability,
 * working schedule, installation and expiration dates, and the state and diagnose chosen for it.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToOne;

import org.joda.time.DateTime;

/**
 * Entity class BeltStatusData defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltStatusData {

    @Key
    @Column(unique = true)
    String id;

    @OneToOne
    Belt belt;

    /**
     * Primitive ints, so missing values load as 0 rather than null.
     */
    int expectedLifetime;
    String availability;
    String customBeltDiagnose;
    int workDaysPerWeek;
    int workHoursPerDay;

    @Convert(JodaTimeConverter.class)
    DateTime expirationDate;

    @Convert(JodaTimeConverter.class)
    DateTime installationDate;

    @ManyToOne
    BeltState beltState;

    @ManyToOne
    BeltStateDiagnose beltStateDiagnose;

}
