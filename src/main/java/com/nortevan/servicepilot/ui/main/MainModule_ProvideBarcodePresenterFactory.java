/*
 * Creates BarcodePresenter on demand by handing the reactive store from its provider to
 * MainModule.provideBarcodePresenter. get() keeps nothing, so each call asks the provider and the
 * module again.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.ui.main.barcode.BarcodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideBarcodePresenterFactory
    implements Factory<BarcodePresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public MainModule_ProvideBarcodePresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BarcodePresenter get() {
    // A null result from the module is turned into an exception carrying this message rather than
    // being returned.
    return Preconditions.checkNotNull(
        module.provideBarcodePresenter(dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarcodePresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    return new MainModule_ProvideBarcodePresenterFactory(module, dataStoreProvider);
  }

  /** Proxies {@link MainModule#provideBarcodePresenter(ReactiveEntityStore)}. */
  public static BarcodePresenter proxyProvideBarcodePresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> dataStore) {
    // Calls the module directly with a store already in hand, without the null check that get()
    // applies.
    return instance.provideBarcodePresenter(dataStore);
  }
}
