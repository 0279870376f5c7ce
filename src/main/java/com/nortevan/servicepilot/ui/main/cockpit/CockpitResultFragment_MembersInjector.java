/*
 * Puts a CockpitResultPresenter into CockpitResultFragment's presenter field from a Provider,
 * through injectMembers or the static injectPresenter. Each call takes a new get() from the
 * provider, so sharing depends on that provider's scope.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CockpitResultFragment_MembersInjector implements MembersInjector<CockpitResultFragment> {
  private final Provider<CockpitResultPresenter> presenterProvider;

  public CockpitResultFragment_MembersInjector(Provider<CockpitResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CockpitResultFragment> create(
      Provider<CockpitResultPresenter> presenterProvider) {
    return new CockpitResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CockpitResultFragment instance) {
    // Rejects a null instance with a clear message before the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CockpitResultFragment instance,
      Provider<CockpitResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
