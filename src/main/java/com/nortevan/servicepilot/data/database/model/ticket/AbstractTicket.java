/*
 * Declares the stored fields of a ticket under a unique string key. Client location and leading
 * technician are one-to-one foreign keys; status, type and diagnosis are many-to-one; assignments,
 * belt tasks and logs are one-to-many lists. Start, end and update times are Joda DateTime values
 * stored through JodaTimeConverter, and allBeltsChecked is a boxed Boolean that may be null.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.user.User;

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

@Entity
public abstract class AbstractTicket implements Parcelable {
    @Key
    @Column(unique = true)
    String id;
    @OneToOne
    @ForeignKey
    ClientLocation clientLocation;
    @ManyToOne
    TicketStatus ticketStatus;
    @ManyToOne
    TicketType ticketType;
    @OneToOne
    @ForeignKey
    User leadingServiceTechnician;
    @OneToMany
    List<AssignedServiceTechnician> assignedServiceTechnicians;
    @OneToMany
    List<BeltTask> beltTasks;
    @OneToMany
    List<TicketLog> ticketLogs;
    @Convert(JodaTimeConverter.class)
    DateTime startDate;
    @Convert(JodaTimeConverter.class)
    DateTime endDate;
    @Convert(JodaTimeConverter.class)
    DateTime updatedAt;
    String remarkFromST;
    String remarkForST;
    String clientReference;
    Boolean allBeltsChecked;
    @ManyToOne
    BeltStateDiagnose beltStateDiagnose;
}
