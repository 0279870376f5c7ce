package com.nortevan.servicepilot.ui.ticket.belttask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

/**
 * Builds the presenter through the module and fetches both stores from their providers on every
 * get(). A null presenter from the module throws NullPointerException.
 */
public final class BeltTaskModule_ProvideBeltTaskPresenterFactory implements Factory<BeltTaskPresenter> {
  private final BeltTaskModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public BeltTaskModule_ProvideBeltTaskPresenterFactory(
      BeltTaskModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BeltTaskPresenter get() {
    return Preconditions.checkNotNull(
        module.provideBeltTaskPresenter(rxDataStoreProvider.get(), dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltTaskPresenter> create(
      BeltTaskModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    return new BeltTaskModule_ProvideBeltTaskPresenterFactory(module, rxDataStoreProvider, dataStoreProvider);
  }

  /**
   * Calls the module directly, with no providers and no null check on the result.
   */
  public static BeltTaskPresenter proxyProvideBeltTaskPresenter(
      BeltTaskModule instance,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore) {
    return instance.provideBeltTaskPresenter(rxDataStore, dataStore);
  }
}
