/*
 * Declares a country entity with a unique string id key, a name, and a one-to-many list of its
 * addresses.
 */
package com.nortevan.servicepilot.data.database.model.location;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

@Entity
public abstract class AbstractCountry {

    @Key
    @Column(unique = true)
    String id;
    String name;

    @OneToMany
    List<Address> address;

}
