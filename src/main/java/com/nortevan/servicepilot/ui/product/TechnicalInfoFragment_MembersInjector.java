/*
 * Fills the fragment's presenter field from a provider. injectMembers rejects a null fragment
 * before it assigns the field, while the static injectPresenter assigns it without that check.
 * Because the field is written directly from outside the fragment, it must not be private.
 */
package com.nortevan.servicepilot.ui.product;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TechnicalInfoFragment_MembersInjector
    implements MembersInjector<TechnicalInfoFragment> {
  private final Provider<TechnicalInfoPresenter> presenterProvider;

  public TechnicalInfoFragment_MembersInjector(Provider<TechnicalInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TechnicalInfoFragment> create(
      Provider<TechnicalInfoPresenter> presenterProvider) {
    return new TechnicalInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TechnicalInfoFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The provider is asked on every call, so the presenter's scope decides whether the fragment
    // shares an instance with other users or gets a new one.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TechnicalInfoFragment instance, Provider<TechnicalInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
