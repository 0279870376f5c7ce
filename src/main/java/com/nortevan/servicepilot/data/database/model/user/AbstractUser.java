/*
 * Declares user columns for requery: a unique string id key, name and email strings, two boolean
 * belt permission flags, roles held through a junction table, and a many-to-one headquarter
 * reference.
 */
package com.nortevan.servicepilot.data.database.model.user;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;

import io.requery.Column;
import io.requery.Entity;
import io.requery.JunctionTable;
import io.requery.Key;
import io.requery.ManyToMany;
import io.requery.ManyToOne;

import java.util.List;

@Entity
public abstract class AbstractUser {

    @Key
    @Column(unique = true)
    String id;

    String username;
    String lastName;
    String firstName;
    String email;
    boolean beltOrderPermission;
    boolean beltQuotePermission;

    @JunctionTable
    @ManyToMany
    List<Role> roles;

    @ManyToOne
    HabasitHeadquarter habasitHeadquarter;
}
