/*
 * Declares a client location entity with a unique key id, name and contact fields, its belts, an
 * address held by foreign key, and the headquarter it belongs to; it also declares itself
 * Parcelable.
 */
package com.nortevan.servicepilot.data.database.model.client;

import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.location.Address;

import io.requery.Column;
import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ManyToOne;
import io.requery.OneToMany;
import io.requery.OneToOne;

import java.util.List;

@Entity
public abstract class AbstractClientLocation implements Parcelable {

    @Key
    @Column(unique = true)
    String id;

    String name;

    String contactPerson;
    String contactPhoneNumber;
    String contactEmail;

    @OneToMany
    List<Belt> belts;

    @ForeignKey
    @OneToOne
    Address address;

    @ManyToOne
    ClientHeadquarter clientHeadquarter;

}
