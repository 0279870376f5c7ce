/*
 * Declares the stored fields of one belt task: many-to-one links to its ticket, belt, belt state
 * and diagnosis, a unique string key, and text fields. The work flags are boxed Boolean, so null
 * stays distinct from false, while createdByUser is a primitive that defaults to false.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;

@Entity
public abstract class AbstractBeltTask implements Parcelable {
    @ManyToOne
    Ticket ticket;
    @ManyToOne
    Belt belt;
    @ManyToOne
    BeltState beltState;
    @ManyToOne
    BeltStateDiagnose beltStateDiagnose;
    Boolean returned;
    Boolean stretched;
    Boolean replaced;
    Boolean tuned;
    Boolean repaired;
    Boolean planned;
    String customStateDiagnose;
    String remarks;
    String photoFilename;
    @Key
    @Column(unique = true)
    String id;
    boolean createdByUser;
}
