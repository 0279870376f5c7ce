/*
 * Assigns ContactFragment's presenter field from a Provider. injectMembers rejects a null fragment
 * with NullPointerException, while the static injectPresenter makes the same assignment without
 * that check. Each injection calls presenterProvider.get() again.
 */
package com.nortevan.servicepilot.ui.main.contact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ContactPresenter> presenterProvider;

  public ContactFragment_MembersInjector(Provider<ContactPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContactFragment> create(
      Provider<ContactPresenter> presenterProvider) {
    return new ContactFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ContactFragment instance, Provider<ContactPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
