/*
 * Wraps the EntityDataStore from its provider into a ReactiveEntityStore by calling
 * DatabaseModule.provideReactiveEntityDataStore, the last step of the module's storage chain. Each
 * get() resolves the underlying store and wraps it again. If the provider feeding it is not
 * scoped, repeated calls would wrap separate EntityDataStore instances. The non-null check throws
 * if the module yields null.
 */
package com.nortevan.servicepilot.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DatabaseModule_ProvideReactiveEntityDataStoreFactory implements Factory<ReactiveEntityStore<Persistable>> {
  private final DatabaseModule module;

  private final Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  public DatabaseModule_ProvideReactiveEntityDataStoreFactory(
      DatabaseModule module,
      Provider<EntityDataStore<Persistable>> entityDataStoreProvider) {  
    this.module = module;
    this.entityDataStoreProvider = entityDataStoreProvider;
  }

  @Override
  public ReactiveEntityStore<Persistable> get() {  
    // Resolving the store first pulls the whole helper-to-store chain through its providers before
    // the wrapping step runs.
    return Preconditions.checkNotNull(
        module.provideReactiveEntityDataStore(entityDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReactiveEntityStore<Persistable>> create(DatabaseModule module,   Provider<EntityDataStore<Persistable>> entityDataStoreProvider) {  
    return new DatabaseModule_ProvideReactiveEntityDataStoreFactory(module, entityDataStoreProvider);
  }

  /** Proxies {@link DatabaseModule#provideReactiveEntityDataStore(EntityDataStore)}. */
  public static ReactiveEntityStore<Persistable> proxyProvideReactiveEntityDataStore(DatabaseModule instance, EntityDataStore<Persistable> dataStore) {  
    // No null check here, unlike get().
    return instance.provideReactiveEntityDataStore(dataStore);
  }
}
