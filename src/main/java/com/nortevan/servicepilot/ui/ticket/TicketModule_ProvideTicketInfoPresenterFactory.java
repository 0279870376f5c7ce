/*
 * Supplies TicketInfoPresenter instances to Dagger through
 * TicketModule.provideTicketInfoPresenter. On every get it reads the plain store first and then
 * the reactive store, matching that method's parameter order. A null presenter is rejected with a
 * NullPointerException carrying the quoted message. create wraps a module and two providers, and
 * the static proxy method calls the module with ready values.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketInfoPresenterFactory implements Factory<TicketInfoPresenter> {
  private final TicketModule module;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  public TicketModule_ProvideTicketInfoPresenterFactory(TicketModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider) {  
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.rxDataStoreProvider = rxDataStoreProvider;
  }

  @Override
  public TicketInfoPresenter get() {  
    // Each call builds a new presenter, because this class caches nothing. Single-instance scoping
    // has to come from whatever wraps the factory.
    return Preconditions.checkNotNull(module.provideTicketInfoPresenter(dataStoreProvider.get(), rxDataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketInfoPresenter> create(TicketModule module, Provider<EntityDataStore<Persistable>> dataStoreProvider, Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider) {  
    return new TicketModule_ProvideTicketInfoPresenterFactory(module, dataStoreProvider, rxDataStoreProvider);
  }

  public static TicketInfoPresenter proxyProvideTicketInfoPresenter(TicketModule instance, EntityDataStore<Persistable> dataStore, ReactiveEntityStore<Persistable> rxDataStore) {  
    // Unlike get, this path applies no null check on the module's result.
    return instance.provideTicketInfoPresenter(dataStore, rxDataStore);
  }
}
