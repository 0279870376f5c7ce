/*
 * Declares role columns for requery: a unique string id key and a name, a many-to-many user list,
 * and permissions held through a junction table.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Column;
import io.requery.Entity;
import io.requery.JunctionTable;
import io.requery.Key;
import io.requery.ManyToMany;

import java.util.List;

@Entity
public abstract class AbstractRole {

    @Key
    @Column(unique = true)
    String id;

    @ManyToMany
    List<User> user;

    @JunctionTable
    @ManyToMany
    List<Permission> permissions;

    String name;
}
