/*
 * Reads a user resource's plain attributes and two relationships, roles and headquarter, and turns
 * them into a database User in one mapToPersistable call. The attributes are copied across one to
 * one. Each relationship is resolved through the document context and converted only when its link
 * field is set, so a user sent without roles or without a headquarter still maps.
 */
package com.nortevan.servicepilot.data.api.model.user;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.util.PersistenceUtils;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * JSON:API "users" resource with its roles and headquarter, mapped to a database User.
 */
@JsonApi(type = ApiUser.TYPE)
public class ApiUser extends Resource implements MapToPersistable<User> {
    public static final String TYPE = "users";

    @ApiAttribute
    private String username;

    @ApiAttribute
    private String first_name;

    @ApiAttribute
    private String last_name;

    @ApiAttribute
    private String email;

    /**
     * A boolean attribute missing from the document keeps Java's default of false, so an absent
     * permission reads as not granted.
     */
    @ApiAttribute
    private boolean belt_order_permission;

    @ApiAttribute
    private boolean belt_quote_permission;

    private HasMany<ApiRole> roles;

    /**
     * Named like the "habasit-headquarter" path that WebPortalClient requests for users.
     */
    @Json(name = "habasit-headquarter")
    private HasOne<ApiHabasitHeadquarter> habasit_headquarter;

    public String getUsername() {
        return username;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getEmail() {
        return email;
    }

    public boolean isBelt_order_permission() {
        return belt_order_permission;
    }

    public boolean isBelt_quote_permission() {
        return belt_quote_permission;
    }

    /**
     * Like getHabasit_headquarter, this throws NullPointerException when its relationship field is
     * null; mapToPersistable guards both calls.
     */
    public List<ApiRole> getRoles() {
        return roles.get(getContext());
    }

    public ApiHabasitHeadquarter getHabasit_headquarter() {
        return habasit_headquarter.get(getContext());
    }

    @Override
    public User mapToPersistable() {
        User user = new User();
        user.setId(getId());
        user.setUsername(getUsername());
        user.setFirstName(getFirst_name());
        user.setLastName(getLast_name());
        user.setEmail(getEmail());
        user.setBeltOrderPermission(isBelt_order_permission());
        user.setBeltQuotePermission(isBelt_quote_permission());
        if (roles != null) {
            user.getRoles().addAll(PersistenceUtils.convert(getRoles()));
        }
        // The headquarter is converted by its own mapToPersistable and set as a single object,
        // while the roles are added to the User's existing list rather than replacing it.
        if (habasit_headquarter != null) {
            user.setHabasitHeadquarter(getHabasit_headquarter().mapToPersistable());
        }
        return user;
    }
}
