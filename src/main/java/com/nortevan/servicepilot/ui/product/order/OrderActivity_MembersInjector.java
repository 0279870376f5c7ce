/*
 * Assigns the activity's presenter field from a provider. injectMembers rejects a null activity
 * with a NullPointerException before reading the provider, while the static injectPresenter does
 * the same assignment without that check.
 */
package com.nortevan.servicepilot.ui.product.order;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<OrderPresenter> presenterProvider;

  public OrderActivity_MembersInjector(Provider<OrderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<OrderPresenter> presenterProvider) {
    return new OrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each call; with the DoubleCheck provider from
    // DaggerOrderComponent, this yields the same presenter.
    instance.mPresenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderActivity instance, Provider<OrderPresenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }
}
