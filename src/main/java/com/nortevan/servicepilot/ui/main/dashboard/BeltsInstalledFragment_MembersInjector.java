/*
 * Fills the presenter field of a BeltsInstalledFragment from a Provider of
 * BeltsInstalledPresenter. MainComponent uses this when the fragment's inject() runs.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeltsInstalledFragment_MembersInjector implements MembersInjector<BeltsInstalledFragment> {
  private final Provider<BeltsInstalledPresenter> presenterProvider;

  public BeltsInstalledFragment_MembersInjector(Provider<BeltsInstalledPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltsInstalledFragment> create(
      Provider<BeltsInstalledPresenter> presenterProvider) {
    return new BeltsInstalledFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltsInstalledFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider's get() runs on every injection, so whether fragments share one presenter
    // depends on how the presenter is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Takes the provider per call and skips the null check made in injectMembers.
   */
  public static void injectPresenter(
      BeltsInstalledFragment instance, Provider<BeltsInstalledPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
