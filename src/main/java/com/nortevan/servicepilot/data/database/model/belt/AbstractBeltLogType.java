/*
 * Names a kind of belt log as the BeltLogType entity; its beltLogs list is the inverse of
 * BeltLog.beltLogType.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.Column;
import io.requery.Entity;
import io.requery.Key;
import io.requery.OneToMany;

import java.util.List;

/**
 * Entity class BeltLogType defined by Requery annotations
 */
@Entity
public abstract class AbstractBeltLogType {

    @Key
    @Column(unique = true)
    String id;

    String name;

    @OneToMany
    List<BeltLog> beltLogs;
}
