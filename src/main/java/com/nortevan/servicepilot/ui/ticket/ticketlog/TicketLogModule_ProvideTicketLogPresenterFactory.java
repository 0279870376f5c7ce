/*
 * Adapts TicketLogModule's provider method to Dagger's Factory. get() calls the module each time,
 * so each call makes a new presenter, and it throws NullPointerException if the module returns
 * null. The static proxy calls the module without that check.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TicketLogModule_ProvideTicketLogPresenterFactory
    implements Factory<TicketLogPresenter> {
  private final TicketLogModule module;

  public TicketLogModule_ProvideTicketLogPresenterFactory(TicketLogModule module) {
    this.module = module;
  }

  @Override
  public TicketLogPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTicketLogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketLogPresenter> create(TicketLogModule module) {
    return new TicketLogModule_ProvideTicketLogPresenterFactory(module);
  }

  /** Proxies {@link TicketLogModule#provideTicketLogPresenter()}. */
  public static TicketLogPresenter proxyProvideTicketLogPresenter(TicketLogModule instance) {
    return instance.provideTicketLogPresenter();
  }
}
