/*
 * Produces BeltDiagnosticsPresenter by passing the plain EntityDataStore from its provider to
 * MainModule.provideBeltDiagnosticsPresenter. No instance is cached, so each get() repeats the
 * lookup and the module call.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.ui.main.dashboard.BeltDiagnosticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class MainModule_ProvideBeltDiagnosticsPresenterFactory
    implements Factory<BeltDiagnosticsPresenter> {
  private final MainModule module;

  /**
   * Holds the non-reactive store, which the module method names baseDataStore.
   */
  private final Provider<EntityDataStore<Persistable>> dataStoreProvider;

  public MainModule_ProvideBeltDiagnosticsPresenterFactory(
      MainModule module, Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public BeltDiagnosticsPresenter get() {
    // A null from the module becomes an exception instead of a returned value, so get() never
    // yields null.
    return Preconditions.checkNotNull(
        module.provideBeltDiagnosticsPresenter(dataStoreProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltDiagnosticsPresenter> create(
      MainModule module, Provider<EntityDataStore<Persistable>> dataStoreProvider) {
    return new MainModule_ProvideBeltDiagnosticsPresenterFactory(module, dataStoreProvider);
  }

  /** Proxies {@link MainModule#provideBeltDiagnosticsPresenter(EntityDataStore)}. */
  public static BeltDiagnosticsPresenter proxyProvideBeltDiagnosticsPresenter(
      MainModule instance, EntityDataStore<Persistable> dataStore) {
    // Skips the null check done in get(); the caller supplies the store itself.
    return instance.provideBeltDiagnosticsPresenter(dataStore);
  }
}
