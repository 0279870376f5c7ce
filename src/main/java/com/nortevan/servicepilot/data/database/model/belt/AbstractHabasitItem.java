package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

/**
 * Entity class HabasitItem defined by Requery annotations
 */
@Entity
public abstract class AbstractHabasitItem {

    @Key
    @Column(unique = true)
    String id;

    String name;
    String hin;

    /**
     * Two Belt lists, one for each HabasitItem reference held by Belt; mappedBy names that reference.
     */
    @OneToMany(mappedBy = "habasitItem")
    List<Belt> belt;

    @OneToMany
    List<HabasitItemLink> habasitItemLinks;

    @OneToMany(mappedBy = "habasitItemEquivalent")
    List<Belt> beltEquivalent;
}
