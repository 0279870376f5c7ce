/*
 * Puts a CockpitPresenter into CockpitFragment's presenter field from a Provider, either through
 * injectMembers on an instance or through the static injectPresenter. Each call takes a new get()
 * from the provider, so whether fragments share a presenter depends on that provider.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CockpitFragment_MembersInjector implements MembersInjector<CockpitFragment> {
  private final Provider<CockpitPresenter> presenterProvider;

  public CockpitFragment_MembersInjector(Provider<CockpitPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CockpitFragment> create(
      Provider<CockpitPresenter> presenterProvider) {
    return new CockpitFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CockpitFragment instance) {
    // Fails fast with a clear message instead of an NPE on the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CockpitFragment instance,
      Provider<CockpitPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
