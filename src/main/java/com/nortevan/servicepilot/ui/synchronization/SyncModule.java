/*
 * Supplies the sync screen's SyncManager and SyncPresenter, both activity-scoped, from the client,
 * data store, user, preference helper and authentication manager bound elsewhere.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.SyncManager;
import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.PreferenceType;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

@ActivityScope
@Module
public class SyncModule {

    @Provides
    @ActivityScope
    SyncPresenter provideSyncPresenter(SyncManager syncManager, @PreferenceType("user-preferences") IPreferenceHelper userPreferenceHelper, AuthenticationManager authenticationManager) {
        return new SyncPresenter(syncManager, userPreferenceHelper, authenticationManager);
    }

    @Provides
    @ActivityScope
    SyncManager provideSyncManager (WebPortalClient client, EntityDataStore<Persistable> dataSource, User user, @PreferenceType("user-preferences") IPreferenceHelper userPreferenceHelper) {
        // The manager takes the client, data store, user and that preference helper; the presenter
        // receives this manager in its first parameter.
        return new SyncManager(client, dataSource, user, userPreferenceHelper);
    }
}
