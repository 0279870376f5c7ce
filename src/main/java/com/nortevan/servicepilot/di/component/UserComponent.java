/*
 * Declares what a per-user child graph hands out. It exposes the web client, resources and
 * managers, which are shared with the application graph, plus database stores, a user-level
 * preference helper and the user object built from the user and database modules. A graph is
 * obtained through the application graph's factory method.
 */
package com.nortevan.servicepilot.di.component;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.PreferenceType;
import com.nortevan.servicepilot.di.UserScope;
import com.nortevan.servicepilot.di.module.DatabaseModule;
import com.nortevan.servicepilot.di.module.UserModule;

import dagger.Subcomponent;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

/**
 * Dagger-Component for user-specific data.
 */
@UserScope
@Subcomponent(modules = {
        UserModule.class,
        DatabaseModule.class
})
public interface UserComponent {
    WebPortalClient webPortalClient();

    // Within one child graph, the reactive store is built on this same blocking store instance.
    EntityDataStore<Persistable> entityDataStore();

    ReactiveEntityStore<Persistable> reactiveEntityDataStore();

    // The qualifier tells this helper apart from the application helper exposed by the parent
    // graph.
    @PreferenceType("user-preferences")
    IPreferenceHelper preferenceHelper();

    IResourceProvider resourceProvider();

    AuthenticationManager authenticationManager();

    UserManager userManager();

    User user();
}
