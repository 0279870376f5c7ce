/*
 * Copies a presenter from its provider into TicketLogActivity's presenter field. The injector
 * instance rejects a null activity, while the static helper does no such check.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketLogActivity_MembersInjector
    implements MembersInjector<TicketLogActivity> {
  private final Provider<TicketLogPresenter> presenterProvider;

  public TicketLogActivity_MembersInjector(Provider<TicketLogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketLogActivity> create(
      Provider<TicketLogPresenter> presenterProvider) {
    return new TicketLogActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew. The same presenter comes back only if the provider
    // memoizes, as the DoubleCheck one in DaggerTicketLogComponent does.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicketLogActivity instance, Provider<TicketLogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
