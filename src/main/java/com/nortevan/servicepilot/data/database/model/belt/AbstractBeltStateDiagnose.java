/*
 * Defines a diagnose label that belongs to one belt state, as the parcelable BeltStateDiagnose
 * entity keyed by a unique string id.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToMany;

import java.util.List;

/**
 * Entity class BeltStateDiagnose defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltStateDiagnose implements Parcelable {

    @Key
    @Column(unique = true)
    String id;

    /**
     * Owning side of BeltState.beltStateDiagnoses, so a state lists every diagnose that points
     * back to it.
     */
    @ManyToOne
    BeltState beltState;

    String label;

    @OneToMany
    List<BeltStatusData> beltStatusData;

    @OneToMany
    List<BeltLog> beltLogs;

    @OneToMany
    List<BeltTask> beltTasks;
}
