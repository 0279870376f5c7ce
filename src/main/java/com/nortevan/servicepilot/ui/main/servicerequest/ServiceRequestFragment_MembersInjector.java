/*
 * Sets the fragment's presenter field from a Provider, either through an instance built by create
 * or the constructor, or through the static injectPresenter. injectMembers rejects a null fragment
 * with a NullPointerException, while injectPresenter has no such check.
 */
package com.nortevan.servicepilot.ui.main.servicerequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceRequestFragment_MembersInjector implements MembersInjector<ServiceRequestFragment> {
  private final Provider<ServiceRequestPresenter> presenterProvider;

  public ServiceRequestFragment_MembersInjector(Provider<ServiceRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ServiceRequestFragment> create(Provider<ServiceRequestPresenter> presenterProvider) {
    return new ServiceRequestFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ServiceRequestFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection takes a value from presenterProvider.get(), so whether fragments share a
    // presenter depends on that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ServiceRequestFragment instance, Provider<ServiceRequestPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
