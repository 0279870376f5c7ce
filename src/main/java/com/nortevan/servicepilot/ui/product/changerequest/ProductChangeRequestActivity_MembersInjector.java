/*
 * Assigns the presenter field of a ProductChangeRequestActivity from a provider. injectMembers
 * rejects a null activity and then asks the provider. In the component that provider is cached, so
 * repeated injections from the same component give the same presenter.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductChangeRequestActivity_MembersInjector
    implements MembersInjector<ProductChangeRequestActivity> {
  private final Provider<ProductChangeRequestPresenter> presenterProvider;

  public ProductChangeRequestActivity_MembersInjector(
      Provider<ProductChangeRequestPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductChangeRequestActivity> create(
      Provider<ProductChangeRequestPresenter> presenterProvider) {
    return new ProductChangeRequestActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductChangeRequestActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this static form does no null check on the activity, and it accepts any
   * provider passed in.
   */
  public static void injectPresenter(
      ProductChangeRequestActivity instance, Provider<ProductChangeRequestPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
