/*
 * Returns a DatabaseOpenHelper for the user held by the given DatabaseModule, fetching a Context
 * and calling provideDatabaseOpenHelper on every get(). Because the module carries the user, the
 * database file name is fixed by which module instance was passed to the constructor or create. A
 * null helper from the module triggers an exception; the proxy calls the module without that
 * check.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;

import com.nortevan.servicepilot.data.database.DatabaseOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseOpenHelperFactory implements Factory<DatabaseOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseOpenHelperFactory(
      DatabaseModule module,
      Provider<Context> contextProvider) {  
    this.module = module;
    // Only the Context comes from the graph; the user comes from the module field.
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseOpenHelper get() {  
    return Preconditions.checkNotNull(
        module.provideDatabaseOpenHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseOpenHelper> create(DatabaseModule module,   Provider<Context> contextProvider) {  
    return new DatabaseModule_ProvideDatabaseOpenHelperFactory(module, contextProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseOpenHelper(Context)}. */
  public static DatabaseOpenHelper proxyProvideDatabaseOpenHelper(DatabaseModule instance, Context context) {  
    return instance.provideDatabaseOpenHelper(context);
  }
}
