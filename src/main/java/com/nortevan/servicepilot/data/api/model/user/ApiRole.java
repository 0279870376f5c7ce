/*
 * Reads a role resource's name and its to-many link to permission resources. mapToPersistable
 * turns them into a database Role. The linked permissions are resolved through the document
 * context that getContext returns, then converted by PersistenceUtils.convert and added to the
 * Role's own permission list.
 */
package com.nortevan.servicepilot.data.api.model.user;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.user.Role;
import com.nortevan.servicepilot.util.PersistenceUtils;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * JSON:API "roles" resource, mapped to a database Role with its permissions.
 */
@JsonApi(type = ApiRole.TYPE)
public class ApiRole extends Resource implements MapToPersistable<Role> {
    public static final String TYPE = "roles";

    @ApiAttribute
    private String name;

    private HasMany<ApiPermission> permissions;

    public String getName() {
        return name;
    }

    /**
     * Throws NullPointerException when permissions is null, as it is when the document carried no
     * permissions relationship; mapToPersistable checks the field before calling this.
     */
    public List<ApiPermission> getPermissions() {
        return permissions.get(getContext());
    }

    @Override
    public Role mapToPersistable() {
        Role role = new Role();
        role.setId(getId());
        role.setName(getName());
        // A role sent without a permissions relationship maps to a Role whose permission list is
        // left as Role creates it.
        if (permissions != null) {
            role.getPermissions().addAll(PersistenceUtils.convert(getPermissions()));
        }
        return role;
    }
}
