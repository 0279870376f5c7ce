/*
 * Dagger factory that supplies a DashboardManager by calling MainModule's provideDashboardManager,
 * which takes no arguments. get() turns a null module result into a NullPointerException. The
 * static proxy calls the module directly, without that check.
 */
package com.nortevan.servicepilot.ui.main;

import com.nortevan.servicepilot.data.manager.DashboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideDashboardManagerFactory implements Factory<DashboardManager> {
  private final MainModule module;

  public MainModule_ProvideDashboardManagerFactory(MainModule module) {
    this.module = module;
  }

  /**
   * Each call invokes the module afresh, since this factory caches nothing.
   */
  @Override
  public DashboardManager get() {
    return Preconditions.checkNotNull(
        module.provideDashboardManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DashboardManager> create(MainModule module) {
    return new MainModule_ProvideDashboardManagerFactory(module);
  }

  /** Proxies {@link MainModule#provideDashboardManager()}. */
  public static DashboardManager proxyProvideDashboardManager(MainModule instance) {
    return instance.provideDashboardManager();
  }
}
