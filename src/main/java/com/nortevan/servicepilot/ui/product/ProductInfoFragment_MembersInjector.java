/*
 * Fills ProductInfoFragment's injected presenter field from a provider, drawing a value from it at
 * each injection.
 */
package com.nortevan.servicepilot.ui.product;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ProductInfoFragment_MembersInjector implements MembersInjector<ProductInfoFragment> {
  private final Provider<ProductInfoPresenter> presenterProvider;

  public ProductInfoFragment_MembersInjector(Provider<ProductInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductInfoFragment> create(
      Provider<ProductInfoPresenter> presenterProvider) {
    return new ProductInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductInfoFragment instance) {
    // A null fragment fails fast with this message before any field is written.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }

  /**
   * This static variant takes the provider per call and does no null check, so a null instance
   * throws a plain NullPointerException on the field write.
   */
  public static void injectPresenter(ProductInfoFragment instance,
      Provider<ProductInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
