/*
 * Turns a DatabaseOpenHelper into an EntityDataStore by resolving the helper from its provider and
 * passing it to DatabaseModule.provideEntityDataStore, which builds the store from the helper's
 * configuration. It is the middle link of the chain of helper, store and reactive store. It
 * consumes the helper provider's output, and its own output feeds the reactive-store factory.
 * get() rejects a null store with an exception.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.database.DatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DatabaseModule_ProvideEntityDataStoreFactory implements Factory<EntityDataStore<Persistable>> {
  private final DatabaseModule module;

  private final Provider<DatabaseOpenHelper> databaseOpenHelperProvider;

  public DatabaseModule_ProvideEntityDataStoreFactory(
      DatabaseModule module,
      Provider<DatabaseOpenHelper> databaseOpenHelperProvider) {  
    this.module = module;
    this.databaseOpenHelperProvider = databaseOpenHelperProvider;
  }

  @Override
  public EntityDataStore<Persistable> get() {  
    // Each call asks for the helper again, so the store is tied to whatever helper instance that
    // provider returns at the time.
    return Preconditions.checkNotNull(
        module.provideEntityDataStore(databaseOpenHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EntityDataStore<Persistable>> create(DatabaseModule module,   Provider<DatabaseOpenHelper> databaseOpenHelperProvider) {  
    return new DatabaseModule_ProvideEntityDataStoreFactory(module, databaseOpenHelperProvider);
  }

  /** Proxies {@link DatabaseModule#provideEntityDataStore(DatabaseOpenHelper)}. */
  public static EntityDataStore<Persistable> proxyProvideEntityDataStore(DatabaseModule instance, DatabaseOpenHelper openHelper) {  
    // Calls the module directly, bypassing the non-null check performed in get().
    return instance.provideEntityDataStore(openHelper);
  }
}
