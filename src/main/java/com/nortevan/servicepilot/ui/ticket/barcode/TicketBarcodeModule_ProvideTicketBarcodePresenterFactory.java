/*
 * Adapts TicketBarcodeModule's provider method to a Factory. Each get() fetches both stores from
 * their providers, calls the module and rejects a null presenter. create builds the factory the
 * component uses. proxyProvideTicketBarcodePresenter calls the module directly with stores already
 * in hand and skips the null check.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketBarcodeModule_ProvideTicketBarcodePresenterFactory implements Factory<TicketBarcodePresenter> {
  private final TicketBarcodeModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public TicketBarcodeModule_ProvideTicketBarcodePresenterFactory(
      TicketBarcodeModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    // Holds the module so that its ticket reaches every presenter built here.
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TicketBarcodePresenter get() {
    // Nothing is cached here, so each call makes a new presenter unless the factory is wrapped, as
    // the component does with DoubleCheck.
    return Preconditions.checkNotNull(
        module.provideTicketBarcodePresenter(rxDataStoreProvider.get(), dataStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketBarcodePresenter> create(
      TicketBarcodeModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    // A plain constructor call; scoping is left to whoever wraps the returned factory.
    return new TicketBarcodeModule_ProvideTicketBarcodePresenterFactory(module, rxDataStoreProvider, dataStoreProvider);
  }

  public static TicketBarcodePresenter proxyProvideTicketBarcodePresenter(
      TicketBarcodeModule instance,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore) {
    return instance.provideTicketBarcodePresenter(rxDataStore, dataStore);
  }
}
