/*
 * Sets TicketSignActivity's presenter field from a provider. injectMembers rejects a null activity
 * and calls the provider's get once per injection; the static variant does the same assignment
 * without the null check.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TicketSignActivity_MembersInjector
    implements MembersInjector<TicketSignActivity> {
  private final Provider<TicketSignPresenter> presenterProvider;

  public TicketSignActivity_MembersInjector(Provider<TicketSignPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketSignActivity> create(
      Provider<TicketSignPresenter> presenterProvider) {
    return new TicketSignActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketSignActivity instance) {
    // Fails before the provider is touched, so a null target never builds a presenter.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TicketSignActivity instance, Provider<TicketSignPresenter> presenterProvider) {
    // Sets the field with no null check: a null instance fails with a plain NullPointerException.
    instance.presenter = presenterProvider.get();
  }
}
