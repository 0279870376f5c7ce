/*
 * Factory that supplies a CockpitResultPresenter. It pulls the entity store and portal client from
 * their providers and calls the module's provide method. get rejects a null return with an
 * exception carrying the message below. create builds the factory, and the static proxy calls the
 * module method directly without that null check.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import com.nortevan.servicepilot.data.api.WebPortalClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class CockpitResultModule_ProvideCockpitResultPresenterFactory implements Factory<CockpitResultPresenter> {
  /**
   * The module instance whose provide method is called on each get.
   */
  private final CockpitResultModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  public CockpitResultModule_ProvideCockpitResultPresenterFactory(
      CockpitResultModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public CockpitResultPresenter get() {
    // Each get fetches both dependencies again and calls the module, so it returns a new presenter
    // every time.
    return Preconditions.checkNotNull(
        module.provideCockpitResultPresenter(dataStoreProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CockpitResultPresenter> create(
      CockpitResultModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    return new CockpitResultModule_ProvideCockpitResultPresenterFactory(module, dataStoreProvider, clientProvider);
  }

  /** Proxies {@link CockpitResultModule#provideCockpitResultPresenter(ReactiveEntityStore, WebPortalClient)}. */
  public static CockpitResultPresenter proxyProvideCockpitResultPresenter(
      CockpitResultModule instance,
      ReactiveEntityStore<Persistable> rxDataStore,
      WebPortalClient webPortalClient) {
    // Calls the module method straight through, with none of the null check that get applies.
    return instance.provideCockpitResultPresenter(rxDataStore, webPortalClient);
  }
}
