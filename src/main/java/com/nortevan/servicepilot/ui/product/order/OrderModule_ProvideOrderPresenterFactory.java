/*
 * Produces OrderPresenter instances for the component by resolving four providers and calling
 * OrderModule.provideOrderPresenter with their values. create builds the factory from a module and
 * providers, and get does the work. proxyProvideOrderPresenter calls the module directly with
 * values that are already resolved. Nothing is cached here; DaggerOrderComponent wraps this
 * factory in DoubleCheck to keep one presenter.
 */
package com.nortevan.servicepilot.ui.product.order;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class OrderModule_ProvideOrderPresenterFactory implements Factory<OrderPresenter> {
  private final OrderModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<WebPortalClient> webPortalClientProvider;

  private final Provider<User> userProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public OrderModule_ProvideOrderPresenterFactory(
      OrderModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> webPortalClientProvider,
      Provider<User> userProvider,
      Provider<IResourceProvider> resourceProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.webPortalClientProvider = webPortalClientProvider;
    this.userProvider = userProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OrderPresenter get() {
    // Every call resolves all four providers again and asks the module for a new presenter. A null
    // result becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(
        module.provideOrderPresenter(
            dataStoreProvider.get(),
            webPortalClientProvider.get(),
            userProvider.get(),
            resourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderPresenter> create(
      OrderModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<WebPortalClient> webPortalClientProvider,
      Provider<User> userProvider,
      Provider<IResourceProvider> resourceProvider) {
    return new OrderModule_ProvideOrderPresenterFactory(
        module, dataStoreProvider, webPortalClientProvider, userProvider, resourceProvider);
  }

  /**
   * Skips the providers and the null check, passing already resolved values straight to the
   * module.
   */
  public static OrderPresenter proxyProvideOrderPresenter(
      OrderModule instance,
      ReactiveEntityStore<Persistable> dataStore,
      WebPortalClient webPortalClient,
      User user,
      IResourceProvider resourceProvider) {
    return instance.provideOrderPresenter(dataStore, webPortalClient, user, resourceProvider);
  }
}
