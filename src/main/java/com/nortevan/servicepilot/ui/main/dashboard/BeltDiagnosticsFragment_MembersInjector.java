/*
 * Gives a BeltDiagnosticsFragment its presenter by assigning the presenter field from a Dagger
 * Provider. injectMembers rejects a null fragment before assigning. The static injectPresenter
 * makes the same assignment without that check.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeltDiagnosticsFragment_MembersInjector implements MembersInjector<BeltDiagnosticsFragment> {
  private final Provider<BeltDiagnosticsPresenter> presenterProvider;

  public BeltDiagnosticsFragment_MembersInjector(
      Provider<BeltDiagnosticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltDiagnosticsFragment> create(
      Provider<BeltDiagnosticsPresenter> presenterProvider) {
    return new BeltDiagnosticsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltDiagnosticsFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Each injection calls get() again. Whether the same presenter comes back depends on how the
    // provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BeltDiagnosticsFragment instance,
      Provider<BeltDiagnosticsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
