/*
 * Sets up per-user storage as a chain in which each piece feeds the next. A DatabaseOpenHelper
 * opens a file named after the user, an EntityDataStore is configured from that helper, and a
 * reactive store wraps that EntityDataStore. All three are bound to UserScope, so one scope
 * instance holds one set of them for its user.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;

import com.nortevan.servicepilot.data.database.DatabaseOpenHelper;
import com.nortevan.servicepilot.data.database.model.Models;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.UserScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveSupport;
import io.requery.sql.EntityDataStore;

@Module
@UserScope
public class DatabaseModule {

    /**
     * Set once at construction, so each module instance serves exactly one user.
     */
    private final User user;

    public DatabaseModule(User user) {
        this.user = user;
    }

    @UserScope
    @Provides
    DatabaseOpenHelper provideDatabaseOpenHelper(Context context) {
        // The file name is the username plus ".db"; for example, username "tech1" gives
        // "tech1.db", so different usernames get separate database files.
        return new DatabaseOpenHelper(context, Models.DEFAULT, this.user.getUsername() + ".db");
    }

    @UserScope
    @Provides
    EntityDataStore<Persistable> provideEntityDataStore(DatabaseOpenHelper openHelper) {
        return new EntityDataStore<Persistable>(openHelper.getConfiguration());
    }

    @UserScope
    @Provides
    ReactiveEntityStore<Persistable> provideReactiveEntityDataStore(EntityDataStore<Persistable> dataStore) {
        return ReactiveSupport.toReactiveStore(dataStore);
    }
}
