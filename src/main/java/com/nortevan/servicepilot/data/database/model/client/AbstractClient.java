/*
 * Declares the client entity's fields for requery: a unique key id, a name, and its headquarters.
 */
package com.nortevan.servicepilot.data.database.model.client;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

@Entity
public abstract class AbstractClient {

    @Key
    @Column(unique = true)
    String id;

    String name;

    @OneToMany
    List<ClientHeadquarter> clientHeadquarter;

}
