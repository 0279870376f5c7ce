/*
 * Declares the persisted fields of an address: a unique string id as key, a many-to-one country
 * link, street parts, and latitude and longitude as text.
 */
package com.nortevan.servicepilot.data.database.model.location;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;

@Entity
public abstract class AbstractAddress {

    @ManyToOne
    Country country;
    @Key
    @Column(unique = true)
    String id;
    String street;
    String zipCode;
    String streetNumber;
    String town;

    String latitude;
    String longitude;
}
