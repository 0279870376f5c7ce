/*
 * Reads a permission resource's name and key attributes from a JSON:API document. Each
 * mapToPersistable call copies them, with the resource id, into a new database Permission.
 */
package com.nortevan.servicepilot.data.api.model.user;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.user.Permission;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * JSON:API "permissions" resource, mapped to a database Permission.
 */
@JsonApi(type = ApiPermission.TYPE)
public class ApiPermission extends Resource implements MapToPersistable<Permission> {
    public static final String TYPE = "permissions";

    @ApiAttribute
    private String name;

    @ApiAttribute
    private String key;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    /**
     * A fresh Permission is built on every call, so edits to the returned object leave this
     * resource unchanged.
     */
    @Override
    public Permission mapToPersistable() {
        Permission permission = new Permission();
        permission.setId(getId());
        permission.setName(getName());
        permission.setKey(getKey());
        return permission;
    }
}
