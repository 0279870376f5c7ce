/*
 * Declares permission columns for requery: a unique string id key, a name, a key, and a
 * many-to-many roles list.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToMany;

import java.util.List;

@Entity
public abstract class AbstractPermission {

    @Key
    @Column(unique = true)
    String id;

    @ManyToMany
    List<Role> roles;

    String name;

    String key;

}
