/*
 * Sets the activity's presenter field from a Provider. injectMembers rejects a null activity
 * first, while the static injectPresenter assigns without that check.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketBarcodeActivity_MembersInjector implements MembersInjector<TicketBarcodeActivity> {
  private final Provider<TicketBarcodePresenter> presenterProvider;

  public TicketBarcodeActivity_MembersInjector(Provider<TicketBarcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TicketBarcodeActivity> create(Provider<TicketBarcodePresenter> presenterProvider) {
    return new TicketBarcodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TicketBarcodeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection, so whether the presenter is shared depends on the provider
    // given, such as the cached one the component passes.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TicketBarcodeActivity instance, Provider<TicketBarcodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
