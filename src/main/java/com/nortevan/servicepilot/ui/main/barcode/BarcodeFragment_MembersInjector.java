/*
 * Fills BarcodeFragment's presenter field from a Provider. The instance method rejects a null
 * fragment with a NullPointerException; the static helper makes the same assignment without that
 * check. Each call asks the provider again, so whether fragments share a presenter depends on how
 * it is bound.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BarcodeFragment_MembersInjector implements MembersInjector<BarcodeFragment> {
  private final Provider<BarcodePresenter> presenterProvider;

  public BarcodeFragment_MembersInjector(Provider<BarcodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BarcodeFragment> create(Provider<BarcodePresenter> presenterProvider) {
    return new BarcodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BarcodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BarcodeFragment instance, Provider<BarcodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
