/*
 * Supplies TicketLogPresenter instances to Dagger by passing a reactive store and a plain store,
 * taken from their providers, to TicketModule.provideTicketLogPresenter on every get. A null
 * result is rejected with a NullPointerException carrying the quoted message. create builds the
 * factory from a module and two providers. The static proxy method calls the module directly and
 * skips both the providers and the check.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketLogPresenterFactory implements Factory<TicketLogPresenter> {
  private final TicketModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public TicketModule_ProvideTicketLogPresenterFactory(TicketModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TicketLogPresenter get() {  
    // Nothing is cached here, so every get builds a new presenter. Activity scoping is not
    // enforced by this class.
    return Preconditions.checkNotNull(module.provideTicketLogPresenter(rxDataStoreProvider.get(), dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketLogPresenter> create(TicketModule module, Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider, Provider<EntityDataStore<Persistable>> dataStoreProvider) {  
    return new TicketModule_ProvideTicketLogPresenterFactory(module, rxDataStoreProvider, dataStoreProvider);
  }

  public static TicketLogPresenter proxyProvideTicketLogPresenter(TicketModule instance, ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {  
    // Returns whatever the module gives back, including null.
    return instance.provideTicketLogPresenter(rxDataStore, dataStore);
  }
}
