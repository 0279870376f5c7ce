/*
 * Assigns the fragment's presenter field from a Provider of ShareOfWalletPresenter. Each call asks
 * the provider again, so whether fragments share one presenter depends on that provider.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareOfWalletFragment_MembersInjector implements MembersInjector<ShareOfWalletFragment> {
  private final Provider<ShareOfWalletPresenter> presenterProvider;

  public ShareOfWalletFragment_MembersInjector(Provider<ShareOfWalletPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShareOfWalletFragment> create(Provider<ShareOfWalletPresenter> presenterProvider) {  
      return new ShareOfWalletFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShareOfWalletFragment instance) {
    // A null fragment is rejected with NullPointerException before the field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant that assigns the field with no null check on the instance.
   */
  public static void injectPresenter(ShareOfWalletFragment instance, Provider<ShareOfWalletPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
