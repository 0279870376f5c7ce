/*
 * Supplies TicketRemarkPresenter instances to Dagger by calling
 * TicketModule.provideTicketRemarkPresenter with a reactive store and a plain store, each read
 * from its provider on every get. A null result is rejected with a NullPointerException carrying
 * the quoted message. create builds this factory from a module and two providers. The static proxy
 * method calls the module directly with values already at hand.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketRemarkPresenterFactory implements Factory<TicketRemarkPresenter> {
  private final TicketModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public TicketModule_ProvideTicketRemarkPresenterFactory(TicketModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TicketRemarkPresenter get() {  
    // Nothing is cached here, so each get produces a new presenter. Single-instance activity
    // scoping is not applied by this class.
    return Preconditions.checkNotNull(module.provideTicketRemarkPresenter(rxDataStoreProvider.get(), dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketRemarkPresenter> create(TicketModule module, Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider, Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    return new TicketModule_ProvideTicketRemarkPresenterFactory(module, rxDataStoreProvider, dataStoreProvider);
  }

  public static TicketRemarkPresenter proxyProvideTicketRemarkPresenter(TicketModule instance, ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {  
    // Passes values straight to the module with no null check on the result.
    return instance.provideTicketRemarkPresenter(rxDataStore, dataStore);
  }
}
