package com.nortevan.servicepilot.data.database.model.ticket;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;

import io.requery.Convert;
import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;
import io.requery.ManyToOne;

import org.joda.time.DateTime;

@Entity
public abstract class AbstractTicketLog implements Parcelable {
    @Key
    @Generated
    int id;
    String travelTime;
    String preparationTime;
    String arrivalTime;
    String departureTime;
    String distance;
    @ManyToOne
    Ticket ticket;
    @Convert(JodaTimeConverter.class)
    DateTime date;
}
