/*
 * Builds a BeltHistoryPresenter each time get is called. It takes a data store from its provider,
 * passes it to the module, and rejects a null result with a NullPointerException that carries a
 * fixed message. The static create method only wraps the module and provider, and the proxy calls
 * the module directly.
 */
package com.nortevan.servicepilot.ui.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class ProductModule_ProvideBeltHistoryPresenterFactory
    implements Factory<BeltHistoryPresenter> {
  private final ProductModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public ProductModule_ProvideBeltHistoryPresenterFactory(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BeltHistoryPresenter get() {
    // The store provider is read on each call, so every presenter gets whatever store the provider
    // hands out at that moment.
    return Preconditions.checkNotNull(
        module.provideBeltHistoryPresenter(dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltHistoryPresenter> create(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    return new ProductModule_ProvideBeltHistoryPresenterFactory(module, dataStoreProvider);
  }

  /** Proxies {@link ProductModule#provideBeltHistoryPresenter(ReactiveEntityStore)}. */
  public static BeltHistoryPresenter proxyProvideBeltHistoryPresenter(
      ProductModule instance, ReactiveEntityStore<Persistable> dataStore) {
    return instance.provideBeltHistoryPresenter(dataStore);
  }
}
