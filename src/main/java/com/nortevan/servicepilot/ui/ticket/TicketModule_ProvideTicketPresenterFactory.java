/*
 * Supplies TicketPresenter instances to Dagger by calling TicketModule.provideTicketPresenter with
 * the plain store and the current user, each read from its provider on every get. A null result is
 * rejected with a NullPointerException carrying the quoted message. create builds the factory. The
 * static proxy method calls the module with a store and a user already at hand.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.user.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class TicketModule_ProvideTicketPresenterFactory implements Factory<TicketPresenter> {
  private final TicketModule module;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  private final Provider<User> userProvider;

  public TicketModule_ProvideTicketPresenterFactory(TicketModule module,
      Provider<EntityDataStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider) {  
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public TicketPresenter get() {  
    // Both providers are read again on every call, and nothing is cached, so any sharing of one
    // instance must happen outside this class.
    return Preconditions.checkNotNull(module.provideTicketPresenter(dataStoreProvider.get(), userProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketPresenter> create(TicketModule module, Provider<EntityDataStore<Persistable>> dataStoreProvider, Provider<User> userProvider) {  
    return new TicketModule_ProvideTicketPresenterFactory(module, dataStoreProvider, userProvider);
  }

  public static TicketPresenter proxyProvideTicketPresenter(TicketModule instance, EntityDataStore<Persistable> dataStore, User user) {  
    // Skips the null check that get applies.
    return instance.provideTicketPresenter(dataStore, user);
  }
}
