/*
 * Fills the belt history fragment's presenter field from a provider, through either the instance
 * method or the static helper.
 */
package com.nortevan.servicepilot.ui.product;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BeltHistoryFragment_MembersInjector implements MembersInjector<BeltHistoryFragment> {
  private final Provider<BeltHistoryPresenter> presenterProvider;

  public BeltHistoryFragment_MembersInjector(
      Provider<BeltHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BeltHistoryFragment> create(
      Provider<BeltHistoryPresenter> presenterProvider) {
    return new BeltHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BeltHistoryFragment instance) {
    // A null fragment fails here with NullPointerException before the provider is asked for a
    // presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BeltHistoryFragment instance,
      Provider<BeltHistoryPresenter> presenterProvider) {
    // Unlike injectMembers, this helper does not check the instance for null first.
    instance.presenter = presenterProvider.get();
  }
}
