/*
 * Supplies app-wide singletons built around the Context passed at construction: the context
 * itself, the application object, a resource provider, a job creator, and the default shared
 * preferences wrapped in a preference helper. It also provides the user and authentication
 * managers. Both managers take WebPortalClient from ApiModule, and the authentication manager also
 * needs the user manager and the qualified preference helper.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.helper.ResourceProvider;
import com.nortevan.servicepilot.data.helper.SharedPreferenceHelper;
import com.nortevan.servicepilot.data.jobs.JobCreator;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.PreferenceType;

import dagger.Provides;

import java.util.TreeMap;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * This module is used to provide general and singleton instances.
 */
@dagger.Module
@Singleton
public class ApplicationModule {

    private final Context applicationContext;

    public ApplicationModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return applicationContext;
    }

    @Provides
    @Singleton
    ServicePilotApplication provideApplication() {
        // Obtains the application object through ServicePilotApplication.get with the stored
        // context, rather than holding it as a field.
        return ServicePilotApplication.get(applicationContext);
    }

    @Singleton
    @Provides
    AuthenticationManager provideAuthenticationManager(WebPortalClient webPortalClient, UserManager userManager, @PreferenceType("application-preferences") IPreferenceHelper preferenceHelper) {
        return new AuthenticationManager(webPortalClient, userManager, preferenceHelper);
    }

    @Singleton
    @Provides
    UserManager provideUserManager(WebPortalClient webPortalClient, ServicePilotApplication application) {
        return new UserManager(webPortalClient, application);
    }

    @Singleton
    @Provides
    IResourceProvider provideResourceProvider(Context context) {
        return new ResourceProvider(context);
    }

    @Provides
    @Singleton
    @Named("application-preferences")
    SharedPreferences provideDefaultSharedPreferences(Context context) {
        // The default preferences file for this context, bound under the Named
        // application-preferences qualifier.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    @PreferenceType("application-preferences")
    public IPreferenceHelper provideSharedPreferenceHelper(@Named("application-preferences") SharedPreferences preferences) {
        // The helper receives a map keyed by preference name. This map holds a single entry whose
        // key matches the qualifier string used for injection.
        TreeMap<String, SharedPreferences> preferenceMap = new TreeMap<>();
        preferenceMap.put("application-preferences", preferences);

        return new SharedPreferenceHelper(preferenceMap);
    }

    @Singleton
    @Provides
    public JobCreator provideJobCreator() {
        return new JobCreator();
    }
}
