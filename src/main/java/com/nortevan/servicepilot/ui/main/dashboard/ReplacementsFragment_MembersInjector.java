/*
 * Supplies ReplacementsFragment with its presenter by assigning whatever presenterProvider returns
 * to the fragment's presenter field. injectMembers first rejects a null fragment with a
 * NullPointerException. The static injectPresenter makes the same assignment without that check.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ReplacementsFragment_MembersInjector implements MembersInjector<ReplacementsFragment> {
  private final Provider<ReplacementsPresenter> presenterProvider;

  public ReplacementsFragment_MembersInjector(
      Provider<ReplacementsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReplacementsFragment> create(
      Provider<ReplacementsPresenter> presenterProvider) {
    return new ReplacementsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReplacementsFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReplacementsFragment instance,
      Provider<ReplacementsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
