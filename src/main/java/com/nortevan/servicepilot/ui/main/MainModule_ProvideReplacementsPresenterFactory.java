/*
 * Dagger factory that builds ReplacementsPresenter through MainModule from a DashboardManager, the
 * reactive requery store, an IPreferenceHelper and an IResourceProvider. Each dependency comes
 * through its own Provider, captured at construction. On every get() call they are resolved in the
 * order dashboard manager, store, preference helper, resource provider. The factory holds no state
 * beyond these references, so repeated get() calls reach the module each time. create wraps the
 * constructor with the same argument order, and the proxy method calls the module with values the
 * caller has already resolved.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.main.dashboard.ReplacementsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideReplacementsPresenterFactory
    implements Factory<ReplacementsPresenter> {
  private final MainModule module;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public MainModule_ProvideReplacementsPresenterFactory(
      MainModule module,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.module = module;
    this.dashboardManagerProvider = dashboardManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * A null presenter from the module is not returned; it raises NullPointerException carrying the
   * message below.
   */
  @Override
  public ReplacementsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideReplacementsPresenter(
            dashboardManagerProvider.get(),
            dataStoreProvider.get(),
            preferenceHelperProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReplacementsPresenter> create(
      MainModule module,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<IResourceProvider> resourceProvider) {
    // The arguments follow the constructor's order: module, dashboard manager, store, preference
    // helper, resource provider. Swapping the two helper providers would not compile, because
    // their types differ.
    return new MainModule_ProvideReplacementsPresenterFactory(
        module, dashboardManagerProvider, dataStoreProvider, preferenceHelperProvider, resourceProvider);
  }

  /**
   * Proxies {@link MainModule#provideReplacementsPresenter(DashboardManager, ReactiveEntityStore, IPreferenceHelper, IResourceProvider)}.
   */
  public static ReplacementsPresenter proxyProvideReplacementsPresenter(
      MainModule instance,
      DashboardManager dashboardManager,
      ReactiveEntityStore<Persistable> dataStore,
      IPreferenceHelper preferenceHelper,
      IResourceProvider resourceProvider) {
    // Unlike get(), this returns a null result unchanged.
    return instance.provideReplacementsPresenter(
        dashboardManager, dataStore, preferenceHelper, resourceProvider);
  }
}
