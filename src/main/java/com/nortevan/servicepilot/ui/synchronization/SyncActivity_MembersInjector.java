/*
 * Fills SyncActivity's presenter field from a provider. injectMembers rejects a null activity
 * first, while the static injectPresenter does the same assignment without that check.
 */
package com.nortevan.servicepilot.ui.synchronization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncActivity_MembersInjector implements MembersInjector<SyncActivity> {
  private final Provider<SyncPresenter> presenterProvider;

  public SyncActivity_MembersInjector(Provider<SyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncActivity> create(Provider<SyncPresenter> presenterProvider) {
    return new SyncActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SyncActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again. With DaggerSyncComponent's cached provider, that returns
    // the same presenter for one component.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SyncActivity instance, Provider<SyncPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
