/*
 * Declares one Role_Permission junction row for requery as a composite key of role id and
 * permission id. Each id is a foreign key, and an update or delete of the referenced role or
 * permission cascades to this row.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ReferentialAction;
import io.requery.Table;

import java.io.Serializable;

@Entity(model = "default", stateless = false)
@Table(name = "Role_Permission")
public abstract class AbstractRole_Permission implements Serializable {

    @Key
    @ForeignKey(references = Role.class,
            update = ReferentialAction.CASCADE,
            delete = ReferentialAction.CASCADE)
    protected String RoleId;

    @Key
    @ForeignKey(references = Permission.class,
            update = ReferentialAction.CASCADE,
            delete = ReferentialAction.CASCADE)
    protected String PermissionId;

}
