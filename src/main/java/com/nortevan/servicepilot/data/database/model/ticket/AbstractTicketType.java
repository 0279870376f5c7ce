/*
 * Ticket type keyed by a unique string id, with a label and the tickets linked to it.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

@Entity
public abstract class AbstractTicketType {
    @Key
    @Column(unique = true)
    String id;
    String label;
    @OneToMany
    List<Ticket> tickets;
}
