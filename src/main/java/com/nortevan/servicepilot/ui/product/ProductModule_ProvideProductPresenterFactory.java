/*
 * Builds a ProductPresenter by asking the module on each get call, and turns a null result into a
 * NullPointerException with a fixed message. The create method and the static proxy give the same
 * module call without and with that check respectively.
 */
package com.nortevan.servicepilot.ui.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProductModule_ProvideProductPresenterFactory
    implements Factory<ProductPresenter> {
  private final ProductModule module;

  public ProductModule_ProvideProductPresenterFactory(ProductModule module) {
    this.module = module;
  }

  @Override
  public ProductPresenter get() {
    return Preconditions.checkNotNull(
        module.provideProductPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductPresenter> create(ProductModule module) {
    return new ProductModule_ProvideProductPresenterFactory(module);
  }

  /** Proxies {@link ProductModule#provideProductPresenter()}. */
  public static ProductPresenter proxyProvideProductPresenter(ProductModule instance) {
    return instance.provideProductPresenter();
  }
}
