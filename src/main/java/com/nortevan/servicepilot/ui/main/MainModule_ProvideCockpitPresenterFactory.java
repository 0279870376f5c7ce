/*
 * Turns MainModule.provideCockpitPresenter into a Factory. Each get() reads the reactive store
 * from its provider and calls the module again, with no caching.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.ui.main.cockpit.CockpitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideCockpitPresenterFactory
    implements Factory<CockpitPresenter> {
  private final MainModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  public MainModule_ProvideCockpitPresenterFactory(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CockpitPresenter get() {
    // If the module returns null, this throws with the given message, so callers of get() never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideCockpitPresenter(dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CockpitPresenter> create(
      MainModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider) {
    // Equivalent to calling the constructor; the module and the provider are stored as given.
    return new MainModule_ProvideCockpitPresenterFactory(module, dataStoreProvider);
  }

  /** Proxies {@link MainModule#provideCockpitPresenter(ReactiveEntityStore)}. */
  public static CockpitPresenter proxyProvideCockpitPresenter(
      MainModule instance,
      ReactiveEntityStore<Persistable> dataStore) {
    // A direct module call with a store already resolved; no null check is applied.
    return instance.provideCockpitPresenter(dataStore);
  }
}
