/*
 * Dagger factory that builds ShareOfWalletPresenter through MainModule from a DashboardManager,
 * the reactive requery store, an IPreferenceHelper and an IResourceProvider. These are the same
 * four dependency types, in the same order, as the replacements presenter factory. The constructor
 * only stores the module and the four providers, and get() resolves them in declaration order
 * before handing them to provideShareOfWalletPresenter. No result is cached, so every get() call
 * reaches the module again. The static proxy skips both the providers and the null check, calling
 * the module with ready values.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.main.dashboard.ShareOfWalletPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class MainModule_ProvideShareOfWalletPresenterFactory
    implements Factory<ShareOfWalletPresenter> {
  private final MainModule module;

  private final Provider<DashboardManager> dashboardManagerProvider;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  private final Provider<IResourceProvider> resourceProvider;

  /**
   * Stores references only; no provider is asked for a value until get() runs.
   */
  public MainModule_ProvideShareOfWalletPresenterFactory(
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
   * Resolves the dashboard manager, store, preference helper and resource provider left to right.
   * A null return from the module becomes a NullPointerException with the message below.
   */
  @Override
  public ShareOfWalletPresenter get() {
    return Preconditions.checkNotNull(
        module.provideShareOfWalletPresenter(
            dashboardManagerProvider.get(),
            dataStoreProvider.get(),
            preferenceHelperProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareOfWalletPresenter> create(
      MainModule module,
      Provider<DashboardManager> dashboardManagerProvider,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider,
      Provider<IResourceProvider> resourceProvider) {
    // Uses the same argument order as the constructor.
    return new MainModule_ProvideShareOfWalletPresenterFactory(
        module, dashboardManagerProvider, dataStoreProvider, preferenceHelperProvider, resourceProvider);
  }

  /**
   * Proxies {@link MainModule#provideShareOfWalletPresenter(DashboardManager, ReactiveEntityStore, IPreferenceHelper, IResourceProvider)}.
   */
  public static ShareOfWalletPresenter proxyProvideShareOfWalletPresenter(
      MainModule instance,
      DashboardManager dashboardManager,
      ReactiveEntityStore<Persistable> dataStore,
      IPreferenceHelper preferenceHelper,
      IResourceProvider resourceProvider) {
    return instance.provideShareOfWalletPresenter(
        dashboardManager, dataStore, preferenceHelper, resourceProvider);
  }
}
