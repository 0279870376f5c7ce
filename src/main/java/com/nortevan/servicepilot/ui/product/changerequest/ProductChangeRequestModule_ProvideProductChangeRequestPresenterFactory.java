/*
 * Calls the module's provider method each time get is asked. It first pulls the store and client
 * from the two providers, then rejects a null presenter. It does no caching itself; the component
 * wraps it in DoubleCheck for that. create and the constructor only store the three references.
 * proxyProvideProductChangeRequestPresenter calls the module method directly with arguments that
 * are already resolved and skips the null check.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import com.nortevan.servicepilot.data.api.WebPortalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class ProductChangeRequestModule_ProvideProductChangeRequestPresenterFactory
    implements Factory<ProductChangeRequestPresenter> {
  private final ProductChangeRequestModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  public ProductChangeRequestModule_ProvideProductChangeRequestPresenterFactory(
      ProductChangeRequestModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ProductChangeRequestPresenter get() {
    // The store and client are requested from their providers on every get, before the module
    // method runs. A null from either user component method therefore fails in its adapter before
    // any presenter is built.
    return Preconditions.checkNotNull(
        module.provideProductChangeRequestPresenter(dataStoreProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductChangeRequestPresenter>
      create(
          ProductChangeRequestModule module,
          Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
          Provider<WebPortalClient> clientProvider) {
    return new ProductChangeRequestModule_ProvideProductChangeRequestPresenterFactory(
        module, dataStoreProvider, clientProvider);
  }

  public static ProductChangeRequestPresenter proxyProvideProductChangeRequestPresenter(
      ProductChangeRequestModule instance,
      ReactiveEntityStore<Persistable> rxDataStore,
      WebPortalClient client) {
    return instance.provideProductChangeRequestPresenter(rxDataStore, client);
  }
}
