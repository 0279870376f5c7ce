/*
 * Builds BeltsInstalledPresenter by pulling four dependencies from providers and passing them, in
 * the module method's parameter order, to MainModule.provideBeltsInstalledPresenter. get() caches
 * nothing, so each call fetches all four again and calls the module once. The constructor and
 * create take the same five arguments. The static proxy lets a caller that already holds the
 * values skip the providers.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.main.dashboard.BeltsInstalledPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideBeltsInstalledPresenterFactory
    implements Factory<BeltsInstalledPresenter> {
  private final MainModule module;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  /**
   * The factory never sees the "user-preferences" qualifier. Whoever constructs it must pass the
   * provider for that qualified binding, or the presenter gets a different helper.
   */
  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  /**
   * Despite its name this field is a provider; calling get() on it yields the IResourceProvider.
   */
  private final Provider<IResourceProvider> resourceProvider;

  public MainModule_ProvideBeltsInstalledPresenterFactory(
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

  @Override
  public BeltsInstalledPresenter get() {
    // The providers are called left to right in argument order. If the module returns null, this
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.provideBeltsInstalledPresenter(
            dashboardManagerProvider.get(),
            dataStoreProvider.get(),
            preferenceHelperProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BeltsInstalledPresenter> create(
      MainModule module,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new MainModule_ProvideBeltsInstalledPresenterFactory(
        module,
        dashboardManagerProvider,
        dataStoreProvider,
        preferenceHelperProvider,
        resourceProvider);
  }

  /** Proxies {@link MainModule#provideBeltsInstalledPresenter(DashboardManager,ReactiveEntityStore,IPreferenceHelper,IResourceProvider)}. */
  public static BeltsInstalledPresenter proxyProvideBeltsInstalledPresenter(
      MainModule instance,
      DashboardManager dashboardManager,
      ReactiveEntityStore<Persistable> dataStore,
      IPreferenceHelper preferenceHelper,
      IResourceProvider resourceProvider) {
    // Unlike get(), this applies no null check and resolves no providers.
    return instance.provideBeltsInstalledPresenter(
        dashboardManager, dataStore, preferenceHelper, resourceProvider);
  }
}
