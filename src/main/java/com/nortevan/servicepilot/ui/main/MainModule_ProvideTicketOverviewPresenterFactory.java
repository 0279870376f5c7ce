/*
 * Dagger factory that builds TicketsOverviewPresenter through MainModule from the reactive requery
 * store, the plain EntityDataStore, the WebPortalClient, an IResourceProvider and the current
 * User. It takes the same five dependency types as the ticket creation factory, but in a different
 * order: stores first and user last. Argument order must therefore follow this class's own
 * constructor and module signature. get() resolves every provider on each call and rejects a null
 * module result, while the static proxy passes resolved values through unchecked.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.ui.main.tickets.TicketsOverviewPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class MainModule_ProvideTicketOverviewPresenterFactory
    implements Factory<TicketsOverviewPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  /**
   * This is the non-reactive counterpart of the store above; both are typed on Persistable.
   */
  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<IResourceProvider> resourceProvider;

  private final Provider<User> userProvider;

  /**
   * The constructor stores references only and resolves nothing.
   */
  public MainModule_ProvideTicketOverviewPresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
    this.resourceProvider = resourceProvider;
    this.userProvider = userProvider;
  }

  /**
   * Providers are resolved in the order reactive store, plain store, client, resource provider,
   * user. A null presenter is replaced by a NullPointerException with the message below.
   */
  @Override
  public TicketsOverviewPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTicketOverviewPresenter(
            rxDataStoreProvider.get(),
            dataStoreProvider.get(),
            clientProvider.get(),
            resourceProvider.get(),
            userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsOverviewPresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> clientProvider,
      Provider<IResourceProvider> resourceProvider,
      Provider<User> userProvider) {
    // Forwards all six arguments unchanged to the constructor, in the same order.
    return new MainModule_ProvideTicketOverviewPresenterFactory(
        module, rxDataStoreProvider, dataStoreProvider, clientProvider, resourceProvider, userProvider);
  }

  /**
   * Proxies {@link MainModule#provideTicketOverviewPresenter(ReactiveEntityStore, EntityDataStore, WebPortalClient, IResourceProvider, User)}.
   */
  public static TicketsOverviewPresenter proxyProvideTicketOverviewPresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore,
      WebPortalClient client,
      IResourceProvider resourceProvider,
      User user) {
    // A null result from the module is returned here rather than rejected.
    return instance.provideTicketOverviewPresenter(
        rxDataStore, dataStore, client, resourceProvider, user);
  }
}
