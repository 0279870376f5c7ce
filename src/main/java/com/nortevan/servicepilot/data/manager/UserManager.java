/*
 * Manages the per-user dependency component on the application and fetches the current user from
 * the web portal.
 */
package com.nortevan.servicepilot.data.manager;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.user.User;

import io.reactivex.Observable;

public class UserManager {

    private final WebPortalClient client;

    private final ServicePilotApplication application;

    public UserManager(WebPortalClient client, ServicePilotApplication application) {
        this.client = client;
        this.application = application;
    }


    public void initializeUser(User u) {
        // The previous user's component is released before the new one is created, so switching
        // users needs no separate terminateUser call.
        terminateUser();

        application.createUserComponent(u);
    }

    public void terminateUser() {
        application.releaseUserComponent();
    }

    public Observable<ApiUser> fetchCurrentUser() {
        return client.fetchCurrentUser();
    }
}
