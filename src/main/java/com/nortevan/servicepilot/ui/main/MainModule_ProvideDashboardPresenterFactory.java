/*
 * Dagger factory that builds a DashboardPresenter through MainModule from the current User, the
 * reactive requery store and the plain requery EntityDataStore. The three providers are stored at
 * construction and resolved only when get() runs. They reach the module in the order user,
 * reactive store, plain store. create and the constructor take the same arguments in the same
 * order, while proxyProvideDashboardPresenter takes already resolved values and skips the null
 * check.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.main.dashboard.DashboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class MainModule_ProvideDashboardPresenterFactory
    implements Factory<DashboardPresenter> {
  private final MainModule module;

  private final Provider<User> userProvider;

  private final Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider;

  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public MainModule_ProvideDashboardPresenterFactory(
      MainModule module,
      Provider<User> userProvider,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.rxDataStoreProvider = rxDataStoreProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Java evaluates arguments left to right, so the user provider is resolved first and the plain
   * store last. A null presenter from the module throws NullPointerException with the message
   * below.
   */
  @Override
  public DashboardPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDashboardPresenter(
            userProvider.get(), rxDataStoreProvider.get(), dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardPresenter> create(
      MainModule module,
      Provider<User> userProvider,
      Provider<ReactiveEntityStore<Persistable>> rxDataStoreProvider,
      Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    return new MainModule_ProvideDashboardPresenterFactory(
        module, userProvider, rxDataStoreProvider, dataStoreProvider);
  }

  /** Proxies {@link MainModule#provideDashboardPresenter(User, ReactiveEntityStore, EntityDataStore)}. */
  public static DashboardPresenter proxyProvideDashboardPresenter(
      MainModule instance,
      User user,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore) {
    return instance.provideDashboardPresenter(user, rxDataStore, dataStore);
  }
}
