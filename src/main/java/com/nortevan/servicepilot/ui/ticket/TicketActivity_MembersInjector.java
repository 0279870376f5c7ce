package com.nortevan.servicepilot.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field from the provider, one get() per injection.
 */
public final class TicketActivity_MembersInjector implements MembersInjector<TicketActivity> {
  private final Provider<TicketPresenter> presenterProvider;

  public TicketActivity_MembersInjector(Provider<TicketPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketActivity> create(Provider<TicketPresenter> presenterProvider) {
    return new TicketActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this skips the null check on the activity.
   */
  public static void injectPresenter(TicketActivity instance, Provider<TicketPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
