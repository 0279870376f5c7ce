/*
 * Supplies TicketBeltTaskPresenter instances to Dagger by calling
 * TicketModule.provideTicketBeltTaskPresenter with a reactive store and a plain store, each read
 * from its provider on every get. A null result is rejected with a NullPointerException that
 * carries the quoted message. create builds this factory from a module and two providers. The
 * static proxy method calls the module directly with values already at hand.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketBeltTaskPresenterFactory implements Factory<TicketBeltTaskPresenter> {
  private final TicketModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public TicketModule_ProvideTicketBeltTaskPresenterFactory(TicketModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TicketBeltTaskPresenter get() {  
    // Nothing is cached here, and each get asks the module for a new presenter. Single-instance
    // activity scoping is not applied by this class.
    return Preconditions.checkNotNull(module.provideTicketBeltTaskPresenter(rxDataStoreProvider.get(), dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketBeltTaskPresenter> create(TicketModule module, Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider, Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    return new TicketModule_ProvideTicketBeltTaskPresenterFactory(module, rxDataStoreProvider, dataStoreProvider);
  }

  public static TicketBeltTaskPresenter proxyProvideTicketBeltTaskPresenter(TicketModule instance, ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {  
    // Skips both the providers and the null check that get applies.
    return instance.provideTicketBeltTaskPresenter(rxDataStore, dataStore);
  }
}
