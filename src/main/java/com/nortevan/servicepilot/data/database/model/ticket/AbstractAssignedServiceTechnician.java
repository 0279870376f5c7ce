/*
 * Declares the stored fields of one technician assignment: a one-to-one foreign key to a user, a
 * many-to-one ticket, a unique string key, remarks and a signature path.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

import com.nortevan.servicepilot.data.database.model.user.User;

import io.requery.Column;
import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToOne;

@Entity
public abstract class AbstractAssignedServiceTechnician {
    @OneToOne
    @ForeignKey
    User user;
    @ManyToOne
    Ticket ticket;
    @Key
    @Column(unique = true)
    String id;
    String customerRemarks;
    String remark;
    String signaturePath;
}
