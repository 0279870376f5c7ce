/*
 * Sets the presenter field of a TicketsOverviewFragment from a Provider. This happens either
 * through a MembersInjector instance holding that provider or through the static injectPresenter
 * helper.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsOverviewFragment_MembersInjector implements MembersInjector<TicketsOverviewFragment> {
  private final Provider<TicketsOverviewPresenter> presenterProvider;

  public TicketsOverviewFragment_MembersInjector(Provider<TicketsOverviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsOverviewFragment> create(
      Provider<TicketsOverviewPresenter> presenterProvider) {
    return new TicketsOverviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsOverviewFragment instance) {
    // Rejects a null target with an explicit NullPointerException message before touching any
    // field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicketsOverviewFragment instance, Provider<TicketsOverviewPresenter> presenterProvider) {
    // Does the same write as injectMembers but without the null check, so a null instance fails on
    // the assignment.
    instance.presenter = presenterProvider.get();
  }
}
