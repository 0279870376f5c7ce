/*
 * Sets a TicketRemarkFragment's presenter field from a provider, in one of two ways. injectMembers
 * rejects a null fragment with a NullPointerException. The static injectPresenter writes the field
 * with no check. Both ask the provider again on every call.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketRemarkFragment_MembersInjector implements MembersInjector<TicketRemarkFragment> {
  private final Provider<TicketRemarkPresenter> presenterProvider;

  public TicketRemarkFragment_MembersInjector(Provider<TicketRemarkPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TicketRemarkFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<TicketRemarkFragment> create(Provider<TicketRemarkPresenter> presenterProvider) {  
      return new TicketRemarkFragment_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(TicketRemarkFragment instance, Provider<TicketRemarkPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
