/*
 * Declares the application-wide objects the dependency graph hands out, built from the application
 * and API modules, plus a factory method that opens a per-user child graph.
 */
package com.nortevan.servicepilot.di.component;

import android.content.Context;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.jobs.JobCreator;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.PreferenceType;
import com.nortevan.servicepilot.di.module.ApiModule;
import com.nortevan.servicepilot.di.module.ApplicationModule;
import com.nortevan.servicepilot.di.module.DatabaseModule;
import com.nortevan.servicepilot.di.module.UserModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger-Component for application-wide objects.
 */
@Singleton
@Component(modules = {
        ApplicationModule.class,
        ApiModule.class
})
public interface ApplicationComponent {
    Context applicationContext();
    AuthenticationManager authenticationManager();
    // The qualifier picks the helper backed by the default shared preferences, not the per-user
    // helper exposed by the child graph.
    @PreferenceType("application-preferences")
    IPreferenceHelper preferenceHelper();
    WebPortalClient webPortalClient();
    UserManager userManager();
    IResourceProvider resourceProvider();
    JobCreator jobCreator();

    // Each call builds a new child graph from the given modules, and that graph reuses this
    // component's single instances.
    UserComponent createUserComponent(UserModule userModule, DatabaseModule databaseModule);
}
