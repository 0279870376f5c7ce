/*
 * Declares one User_Role junction row as a composite key of role id and user id. Each id is a
 * foreign key to Role or User with cascading update and delete, so removing either side also
 * removes the link row.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Entity;
import io.requery.ForeignKey;
import io.requery.Key;
import io.requery.ReferentialAction;
import io.requery.Table;

import java.io.Serializable;

@Entity(model = "default", stateless = false)
@Table(name = "User_Role")
public abstract class AbstractUser_Role implements Serializable {

    @Key
    @ForeignKey(references = Role.class,
            update = ReferentialAction.CASCADE,
            delete = ReferentialAction.CASCADE)
    protected String RoleId;

    @Key
    @ForeignKey(references = User.class,
            update = ReferentialAction.CASCADE,
            delete = ReferentialAction.CASCADE)
    protected String UserId;

}
