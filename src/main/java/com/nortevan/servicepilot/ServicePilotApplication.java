package com.nortevan.servicepilot;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evernote.android.job.JobManager;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.component.ApplicationComponent;
import com.nortevan.servicepilot.di.component.DaggerApplicationComponent;
import com.nortevan.servicepilot.di.component.UserComponent;
import com.nortevan.servicepilot.di.module.ApiModule;
import com.nortevan.servicepilot.di.module.ApplicationModule;
import com.nortevan.servicepilot.di.module.DatabaseModule;
import com.nortevan.servicepilot.di.module.UserModule;
import com.nortevan.servicepilot.util.Constants;

import timber.log.Timber;

/**
 * The application. It builds the application component, holds the component of the user that is
 * logged in, and registers the job creator with android-job.
 */
public class ServicePilotApplication extends Application {

    /**
     * The system property that gives another API base URL than Constants.BASE_URL.
     */
    public static final String PROPERTY_BASE_URL = "servicepilot.base-url";

    private ApplicationComponent applicationComponent;

    private UserComponent userComponent;

    public static ServicePilotApplication get(Context context) {
        return (ServicePilotApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        final boolean debugMode = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }

        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .apiModule(new ApiModule(System.getProperty(PROPERTY_BASE_URL, Constants.BASE_URL), debugMode))
                .build();

        JobManager.create(this).addJobCreator(applicationComponent.jobCreator());
    }

    /**
     * Creates the component of the given user, with its own database and preferences, and holds
     * it until {@link #releaseUserComponent()}.
     */
    public void createUserComponent(User user) {
        userComponent = applicationComponent.createUserComponent(new UserModule(user), new DatabaseModule(user));
    }

    public void releaseUserComponent() {
        userComponent = null;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public UserComponent getUserComponent() {
        return userComponent;
    }
}
