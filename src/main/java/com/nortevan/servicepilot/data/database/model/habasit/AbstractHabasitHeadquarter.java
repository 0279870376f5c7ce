/*
 * Declares the stored fields of a headquarter record: contact numbers, emails, web links, one
 * address, and lists of users, client headquarters and languages. HabasitHeadquarter extends it
 * and routes every read and write through its proxy.
 */
package com.nortevan.servicepilot.data.database.model.habasit;

import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Address;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.data.database.model.user.User;

import io.requery.Column;
import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.JunctionTable;
import io.requery.Key;
import io.requery.ManyToMany;
import io.requery.OneToMany;
import io.requery.OneToOne;

import java.util.List;

@Entity
public abstract class AbstractHabasitHeadquarter {

    @Key
    @Column(unique = true)
    String id;

    String name;

    // Address
    @OneToOne
    @ForeignKey
    Address address;

    String emergencyPhoneNumber;

    String servicePhoneNumber;

    String serviceEmail;

    String administrationEmail;

    String blogUrl;

    String youtubeUrl;

    String termsOfAgreementUrl;

    @OneToMany
    List<User> users;

    @OneToMany
    List<ClientHeadquarter> clientHeadquarters;

    /**
     * Links are rows of the HabasitHeadquarter_Language table, keyed by both ids.
     */
    @ManyToMany
    @JunctionTable
    List<Language> languages;

    String websiteUrl;
}
