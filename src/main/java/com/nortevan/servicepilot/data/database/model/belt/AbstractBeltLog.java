/*
 * Records one logged event on a belt as the BeltLog entity: its state and diagnose, log type,
 * remarks, photo file name and creation time, plus the user who wrote it.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;
import com.nortevan.servicepilot.data.database.model.user.User;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToOne;

import org.joda.time.DateTime;

/**
 * Entity class BeltLog defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltLog {

    @Key
    @Column(unique = true)
    String id;

    String actualBeltLife;
    String customStateDiagnose;
    String remarks;
    String photoFileName;
    /**
     * Boxed Boolean, so an unset value stays null instead of becoming false.
     */
    Boolean planned;

    @Convert(JodaTimeConverter.class)
    DateTime createdAt;

    @ManyToOne
    BeltState beltState;

    @ManyToOne
    BeltStateDiagnose beltStateDiagnose;

    @ManyToOne
    BeltLogType beltLogType;

    @ManyToOne
    Belt belt;

    /**
     * The log row stores the user's key column.
     */
    @ForeignKey
    @OneToOne
    User user;
}
