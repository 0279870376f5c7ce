/*
 * Declares the Belt entity, from which requery generates the Belt class and its table, keyed by a
 * unique string id. A belt links one-to-one to its implementation, configuration and status data.
 * It points to two catalogue items and a client location, and it can nest under a parent belt. It
 * also owns lists of tasks, logs and supplier changes.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;

import io.requery.Column;
import io.requery.Convert;
import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToMany;
import io.requery.OneToOne;

import java.util.List;

import org.joda.time.DateTime;

/**
 * Entity class Belt defined by Requery annotations
 */
@Entity
public abstract class AbstractBelt implements Parcelable {

    @Key
    @Column(unique = true)
    String id;

    @ForeignKey
    @OneToOne
    BeltImplementation beltImplementation;

    @ForeignKey
    @OneToOne
    BeltConfiguration beltConfiguration;

    @ManyToOne
    HabasitItem habasitItem;

    @ManyToOne
    Belt parentBelt;

    String barcode;
    String supplierName;
    String supplierBeltName;
    String remarks;

    @Convert(JodaTimeConverter.class)
    DateTime createdAt;

    @Convert(JodaTimeConverter.class)
    DateTime updatedAt;

    @ManyToOne
    ClientLocation clientLocation;

    @ManyToOne
    HabasitItem habasitItemEquivalent;

    @ForeignKey
    @OneToOne
    BeltStatusData beltStatusData;

    @OneToMany
    List<Belt> childrenBelts;

    @OneToMany
    List<BeltTask> beltTasks;

    @OneToMany
    List<BeltLog> beltLogs;

    @OneToMany
    List<BeltSupplierChange> beltSupplierChanges;
}
