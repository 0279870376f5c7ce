package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

/**
 * Builds ServiceRequestPresenter through MainModule from the reactive store, WebPortalClient and the
 * current User.
 */
public final class MainModule_ProvideServiceRequestPresenterFactory
    implements Factory<ServiceRequestPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<User> userProvider;

  public MainModule_ProvideServiceRequestPresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
    this.userProvider = userProvider;
  }

  /**
   * The store, the client and the user are resolved in that order on every call. The module is
   * invoked each time, and a null result throws NullPointerException.
   */
  @Override
  public ServiceRequestPresenter get() {
    return Preconditions.checkNotNull(
        module.provideServiceRequestPresenter(dataStoreProvider.get(), clientProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The parameter order matches the constructor: store, client, then user.
   */
  public static Factory<ServiceRequestPresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider,
      Provider<User> userProvider) {
    return new MainModule_ProvideServiceRequestPresenterFactory(
        module, dataStoreProvider, clientProvider, userProvider);
  }

  /** Proxies {@link MainModule#provideServiceRequestPresenter(ReactiveEntityStore, WebPortalClient, User)}. */
  public static ServiceRequestPresenter proxyProvideServiceRequestPresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> dataStore,
      WebPortalClient client,
      User user) {
    // Passes the given instances directly, with no null check.
    return instance.provideServiceRequestPresenter(dataStore, client, user);
  }
}
