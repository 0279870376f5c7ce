/*
 * Dagger factory that builds TicketsCreatePresenter through MainModule from the WebPortalClient,
 * two requery stores, the current User and an IResourceProvider. The two stores are the reactive
 * one and the plain EntityDataStore. Five Providers are held from construction and resolved on
 * each get() call in the order client, reactive store, plain store, user, resource provider. That
 * is also the parameter order of provideTicketCreatePresenter. create mirrors the constructor, and
 * the proxy method hands already resolved values to the module without checking its result for
 * null.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.ui.main.tickets.TicketsCreatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class MainModule_ProvideTicketCreatePresenterFactory
    implements Factory<TicketsCreatePresenter> {
  private final MainModule module;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  /**
   * This is the plain, non-reactive store, kept apart from the reactive one above. Both share the
   * Persistable type parameter, so only their store types tell them apart.
   */
  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<User> userProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public MainModule_ProvideTicketCreatePresenterFactory(
      MainModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Arguments are evaluated before the module call, so a provider that throws stops the build
   * before the module runs. A null presenter from the module throws NullPointerException.
   */
  @Override
  public TicketsCreatePresenter get() {
    return Preconditions.checkNotNull(
        module.provideTicketCreatePresenter(
            clientProvider.get(),
            rxDataStoreProvider.get(),
            dataStoreProvider.get(),
            userProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsCreatePresenter> create(
      MainModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider,
      Provider<IResourceProvider> resourceProvider) {
    // Passes the providers in the constructor's order, client first and resource provider last.
    return new MainModule_ProvideTicketCreatePresenterFactory(
        module, clientProvider, rxDataStoreProvider, dataStoreProvider, userProvider, resourceProvider);
  }

  /**
   * Proxies {@link MainModule#provideTicketCreatePresenter(WebPortalClient, ReactiveEntityStore, EntityDataStore, User, IResourceProvider)}.
   */
  public static TicketsCreatePresenter proxyProvideTicketCreatePresenter(
      MainModule instance,
      WebPortalClient client,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore,
      User user,
      IResourceProvider resourceProvider) {
    return instance.provideTicketCreatePresenter(
        client, rxDataStore, dataStore, user, resourceProvider);
  }
}
