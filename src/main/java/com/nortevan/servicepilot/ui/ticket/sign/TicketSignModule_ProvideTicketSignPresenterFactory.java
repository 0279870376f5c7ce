/*
 * Factory that makes a TicketSignPresenter by pulling a store, a user and a client from three
 * providers and passing them to TicketSignModule's provides method. The component wraps it in
 * DoubleCheck for scoping, so this class makes no effort to reuse a presenter.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketSignModule_ProvideTicketSignPresenterFactory
    implements Factory<TicketSignPresenter> {
  private final TicketSignModule module;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<User> userProvider;

  private final Provider<WebPortalClient> clientProvider;

  public TicketSignModule_ProvideTicketSignPresenterFactory(
      TicketSignModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider,
      Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TicketSignPresenter get() {
    // Each get resolves all three providers and calls the module again, producing a new presenter
    // every time; a null result from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTicketSignPresenter(
            dataStoreProvider.get(), userProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketSignPresenter> create(
      TicketSignModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider,
      Provider<WebPortalClient> clientProvider) {
    return new TicketSignModule_ProvideTicketSignPresenterFactory(
        module, dataStoreProvider, userProvider, clientProvider);
  }

  /**
   * Calls the module directly with ready values, bypassing both the providers and the null check
   * in get.
   */
  public static TicketSignPresenter proxyProvideTicketSignPresenter(
      TicketSignModule instance,
      EntityDataStore<Persistable> dataStore,
      User user,
      WebPortalClient client) {
    return instance.provideTicketSignPresenter(dataStore, user, client);
  }
}
