/*
 * Fills the presenter field of a TicketsFragment from a Provider. This happens either through an
 * instance that keeps the provider or through the static injectPresenter.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketsFragment_MembersInjector implements MembersInjector<TicketsFragment> {
  private final Provider<TicketsPresenter> presenterProvider;

  public TicketsFragment_MembersInjector(Provider<TicketsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsFragment> create(
      Provider<TicketsPresenter> presenterProvider) {
    return new TicketsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsFragment instance) {
    // A null target fails fast with an explicit NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicketsFragment instance, Provider<TicketsPresenter> presenterProvider) {
    // Unlike injectMembers, there is no null check here.
    instance.presenter = presenterProvider.get();
  }
}
