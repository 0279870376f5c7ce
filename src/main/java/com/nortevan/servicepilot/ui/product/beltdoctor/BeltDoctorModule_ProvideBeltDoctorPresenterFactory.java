/*
 * Adapts BeltDoctorModule's provider method to a Factory. On each get it pulls a data store and a
 * web client from their providers and asks the module for a presenter. create builds the factory,
 * and the proxy method calls the module directly with values already in hand.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import com.nortevan.servicepilot.data.api.WebPortalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class BeltDoctorModule_ProvideBeltDoctorPresenterFactory implements Factory<BeltDoctorPresenter> {
  private final BeltDoctorModule module;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  public BeltDoctorModule_ProvideBeltDoctorPresenterFactory(BeltDoctorModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public BeltDoctorPresenter get() {
    // Each get fetches fresh dependencies and builds a new presenter; any caching comes from a
    // wrapper around this factory. A null result throws NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(
        module.provideBeltDoctorPresenter(dataStoreProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltDoctorPresenter> create(BeltDoctorModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    return new BeltDoctorModule_ProvideBeltDoctorPresenterFactory(module, dataStoreProvider, clientProvider);
  }

  /** Proxies {@link BeltDoctorModule#provideBeltDoctorPresenter(EntityDataStore, WebPortalClient)}. */
  public static BeltDoctorPresenter proxyProvideBeltDoctorPresenter(BeltDoctorModule instance,
      EntityDataStore<Persistable> dataStore, WebPortalClient client) {
    // Unlike get, this skips the providers and does not check the result for null.
    return instance.provideBeltDoctorPresenter(dataStore, client);
  }
}
