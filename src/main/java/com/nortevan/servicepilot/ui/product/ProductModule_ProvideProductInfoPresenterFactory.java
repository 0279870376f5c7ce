/*
 * Builds a ProductInfoPresenter on each get call. It pulls a data store and a user from their
 * providers and passes both to the module, which adds its own product id. A null from the module
 * is turned into a NullPointerException with a fixed message. The create method only stores its
 * arguments, while the static proxy lets a caller supply the store and user itself.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.database.model.user.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class ProductModule_ProvideProductInfoPresenterFactory
    implements Factory<ProductInfoPresenter> {
  private final ProductModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<User> userProvider;

  public ProductModule_ProvideProductInfoPresenterFactory(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.userProvider = userProvider;
  }

  @Override
  public ProductInfoPresenter get() {
    // Java evaluates arguments left to right, so the store provider is asked before the user
    // provider on every call.
    return Preconditions.checkNotNull(
        module.provideProductInfoPresenter(dataStoreProvider.get(), userProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductInfoPresenter> create(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<User> userProvider) {
    return new ProductModule_ProvideProductInfoPresenterFactory(
        module, dataStoreProvider, userProvider);
  }

  /** Proxies {@link ProductModule#provideProductInfoPresenter(ReactiveEntityStore, User)}. */
  public static ProductInfoPresenter proxyProvideProductInfoPresenter(
      ProductModule instance, ReactiveEntityStore<Persistable> dataStore, User user) {
    return instance.provideProductInfoPresenter(dataStore, user);
  }
}
