/*
 * Sets RegisterFragment's package-private presenter field from a Provider of RegisterPresenter.
 * The field can be reached because this class sits in the same package.
 */
package com.nortevan.servicepilot.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether it hands back the same presenter depends on
    // how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * This is the static form of the assignment, and it skips the null check.
   */
  public static void injectPresenter(
      RegisterFragment instance, Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
