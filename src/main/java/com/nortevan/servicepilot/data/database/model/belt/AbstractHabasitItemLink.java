/*
 * Stores a typed, language-tagged link for a catalogue item as the HabasitItemLink entity; many
 * links can point to one item.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.ManyToOne;

/**
 * Entity class HabasitItemLink defined by Requery annotations
 */
@Entity
public abstract class AbstractHabasitItemLink {

    @Key
    @Column(unique = true)
    String id;

    String type;
    String lang;
    String link;

    @ManyToOne
    HabasitItem habasitItem;

}
