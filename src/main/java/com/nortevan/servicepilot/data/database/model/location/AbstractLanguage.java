/*
 * Declares a language entity with a unique string id key, a code, a name, and a many-to-many list
 * of the headquarters linked to it.
 */
package com.nortevan.servicepilot.data.database.model.location;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToMany;

import java.util.List;

@Entity
public abstract class AbstractLanguage {

    @Key
    @Column(unique = true)
    String id;
    String code;
    String name;
    @ManyToMany
    List<HabasitHeadquarter> habasitHeadquarters;
}
