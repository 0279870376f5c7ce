/*
 * Sets the activity's presenter field from a provider. injectMembers rejects a null instance,
 * while the static injectPresenter skips that check.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BeltReplaceActivity_MembersInjector implements MembersInjector<BeltReplaceActivity> {
  private final Provider<BeltReplacePresenter> presenterProvider;

  public BeltReplaceActivity_MembersInjector(Provider<BeltReplacePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltReplaceActivity> create(
      Provider<BeltReplacePresenter> presenterProvider) {
    return new BeltReplaceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltReplaceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider on every call; the component hands in a DoubleCheck-wrapped provider, so
    // it gets one presenter per component.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BeltReplaceActivity instance, Provider<BeltReplacePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
