/*
 * Builds a SyncPresenter by calling SyncModule.provideSyncPresenter with the current values of the
 * SyncManager, preference helper and authentication manager providers on every get. It caches
 * nothing; single-instance behaviour comes from the DoubleCheck wrapper in DaggerSyncComponent. A
 * null result throws a NullPointerException.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.SyncManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncModule_ProvideSyncPresenterFactory implements Factory<SyncPresenter> {
  private final SyncModule module;

  /**
   * When wired by DaggerSyncComponent, this is the cached SyncManager provider, so every presenter
   * built here shares that one manager.
   */
  private final Provider<SyncManager> syncManagerProvider;

  private final Provider<IPreferenceHelper> userPreferenceHelperProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public SyncModule_ProvideSyncPresenterFactory(
      SyncModule module,
      Provider<SyncManager> syncManagerProvider,
      Provider<IPreferenceHelper> userPreferenceHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.syncManagerProvider = syncManagerProvider;
    this.userPreferenceHelperProvider = userPreferenceHelperProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public SyncPresenter get() {
    // Providers are read in parameter order before the module method runs.
    return Preconditions.checkNotNull(
        module.provideSyncPresenter(
            syncManagerProvider.get(),
            userPreferenceHelperProvider.get(),
            authenticationManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncPresenter> create(
      SyncModule module,
      Provider<SyncManager> syncManagerProvider,
      Provider<IPreferenceHelper> userPreferenceHelperProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Equivalent to the constructor; DaggerSyncComponent passes it its providers here.
    return new SyncModule_ProvideSyncPresenterFactory(
        module, syncManagerProvider, userPreferenceHelperProvider, authenticationManagerProvider);
  }

  /** Proxies {@link SyncModule#provideSyncPresenter(SyncManager, IPreferenceHelper, AuthenticationManager)}. */
  public static SyncPresenter proxyProvideSyncPresenter(
      SyncModule instance,
      SyncManager syncManager,
      IPreferenceHelper userPreferenceHelper,
      AuthenticationManager authenticationManager) {
    // Calls the module directly, without the null check done in get.
    return instance.provideSyncPresenter(syncManager, userPreferenceHelper, authenticationManager);
  }
}
