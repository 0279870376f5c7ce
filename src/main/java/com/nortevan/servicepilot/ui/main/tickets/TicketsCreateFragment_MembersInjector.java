/*
 * Fills the fragment's presenter field from a provider. injectMembers rejects a null fragment,
 * while the static injectPresenter sets the field without that check. Each call takes a value from
 * the provider.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class TicketsCreateFragment_MembersInjector implements MembersInjector<TicketsCreateFragment> {
  private final Provider<TicketsCreatePresenter> presenterProvider;

  public TicketsCreateFragment_MembersInjector(Provider<TicketsCreatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketsCreateFragment> create(
      Provider<TicketsCreatePresenter> presenterProvider) {
    return new TicketsCreateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketsCreateFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TicketsCreateFragment instance,
      Provider<TicketsCreatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
