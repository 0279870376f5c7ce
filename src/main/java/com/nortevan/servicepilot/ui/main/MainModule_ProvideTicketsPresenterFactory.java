/*
 * Dagger factory that builds TicketsPresenter through MainModule from the reactive requery store
 * alone. The store's Provider is held from construction and resolved on each get() call. Each
 * get() call also runs the module again and throws NullPointerException if the module returns
 * null.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.ui.main.tickets.TicketsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideTicketsPresenterFactory implements Factory<TicketsPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public MainModule_ProvideTicketsPresenterFactory(
      MainModule module, Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * No presenter is cached here, so two get() calls ask the module twice.
   */
  @Override
  public TicketsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTicketsPresenter(dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsPresenter> create(
      MainModule module, Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    return new MainModule_ProvideTicketsPresenterFactory(module, dataStoreProvider);
  }

  /** Proxies {@link MainModule#provideTicketsPresenter(ReactiveEntityStore)}. */
  public static TicketsPresenter proxyProvideTicketsPresenter(
      MainModule instance, ReactiveEntityStore<Persistable> dataStore) {
    // Bypasses both the provider and the null check, calling the module with the given store.
    return instance.provideTicketsPresenter(dataStore);
  }
}
