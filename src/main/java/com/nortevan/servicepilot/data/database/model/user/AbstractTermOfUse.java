/*
 * Declares three plain string columns for a terms-of-use record: url, code and name.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Entity;

@Entity
public abstract class AbstractTermOfUse {

    String url;

    String code;

    String name;
}
