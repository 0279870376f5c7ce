package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Builds ServiceRequestPresenter through MainModule from the reactive store and WebPortalClient.
 */
public final class MainModule_ProvideServiceRequestPresenterFactory
    implements Factory<ServiceRequestPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  public MainModule_ProvideServiceRequestPresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * The store is resolved before the client on every call. The module is invoked each time, and a
   * null result throws NullPointerException.
   */
  @Override
  public ServiceRequestPresenter get() {
    return Preconditions.checkNotNull(
        module.provideServiceRequestPresenter(dataStoreProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor: store first, then client.
   */
  public static Factory<ServiceRequestPresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider) {
    return new MainModule_ProvideServiceRequestPresenterFactory(
        module, dataStoreProvider, clientProvider);
  }

  /** Proxies {@link MainModule#provideServiceRequestPresenter(ReactiveEntityStore, WebPortalClient)}. */
  public static ServiceRequestPresenter proxyProvideServiceRequestPresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> dataStore,
      WebPortalClient client) {
    // Passes the given instances directly, with no null check.
    return instance.provideServiceRequestPresenter(dataStore, client);
  }
}
