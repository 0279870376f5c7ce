/*
 * Builds a presenter on demand: it pulls the data store and web client from their providers, then
 * calls the module's provide method with them. checkNotNull turns a null result into a
 * NullPointerException carrying the quoted message. create is the entry point the component uses,
 * while proxyProvideBeltReplacePresenter calls the module directly with values already at hand.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import com.nortevan.servicepilot.data.api.WebPortalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class BeltReplaceModule_ProvideBeltReplacePresenterFactory implements Factory<BeltReplacePresenter> {
  private final BeltReplaceModule module;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  public BeltReplaceModule_ProvideBeltReplacePresenterFactory(
      BeltReplaceModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BeltReplacePresenter get() {
    return Preconditions.checkNotNull(
        module.provideBeltReplacePresenter(dataStoreProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltReplacePresenter> create(BeltReplaceModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    return new BeltReplaceModule_ProvideBeltReplacePresenterFactory(module, dataStoreProvider, clientProvider);
  }

  public static BeltReplacePresenter proxyProvideBeltReplacePresenter(BeltReplaceModule instance,
      EntityDataStore<Persistable> dataStore, WebPortalClient client) {
    return instance.provideBeltReplacePresenter(dataStore, client);
  }
}
