/*
 * Gives SettingsFragment its presenter by taking one from a Provider and writing it into the
 * fragment's package-private presenter field, which is why that field cannot be private.
 */
package com.nortevan.servicepilot.ui.main.settings;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fails fast with a NullPointerException that names the problem, before touching the field.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Does the same assignment, but without the null check.
   */
  public static void injectPresenter(
      SettingsFragment instance, Provider<SettingsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
