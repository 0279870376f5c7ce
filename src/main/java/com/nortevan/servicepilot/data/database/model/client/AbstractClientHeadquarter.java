/*
 * Declares the client headquarter entity: a unique key id, a name and contact details, a
 * one-to-one address held by foreign key, many-to-one references to its Client and a
 * HabasitHeadquarter, and its list of locations.
 */
package com.nortevan.servicepilot.data.database.model.client;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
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
public abstract class AbstractClientHeadquarter {
    @Key
    @Column(unique = true)
    String id;
    String name;

    String contactPerson;
    String contactPersonEmail;
    String contactPhoneNumber;

    @ForeignKey
    @OneToOne
    Address address;

    @ManyToOne
    Client client;

    @ManyToOne
    HabasitHeadquarter habasitHeadquarter;

    @OneToMany
    List<ClientLocation> clientLocations;



}
