/*
 * Defines a belt state label as the BeltState entity, which is Parcelable so it can be passed
 * between Android components.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

/**
 * Entity class BeltState defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltState implements Parcelable {
    @Key
    @Column(unique = true)
    String id;

    String label;

    /**
     * These lists are the inverse sides of the beltState references in BeltStatusData,
     * BeltStateDiagnose and BeltLog, filled from the rows that point at this state.
     */
    @OneToMany
    List<BeltStatusData> beltStatusData;

    @OneToMany
    List<BeltStateDiagnose> beltStateDiagnoses;

    @OneToMany
    List<BeltLog> beltLogs;

    @OneToMany
    List<BeltTask> beltTasks;
}
