/*
 * Builds a TechnicalInfoPresenter on each get call. It draws a data store and a preference helper
 * from their providers and hands both to the module, which supplies the product id. A null result
 * is turned into a NullPointerException with a fixed message. The create method only stores its
 * arguments, and the static proxy takes both dependencies straight from the caller.
 */
package com.nortevan.servicepilot.ui.product;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import javax.inject.Provider;

public final class ProductModule_ProvideTechnicalInfoPresenterFactory
    implements Factory<TechnicalInfoPresenter> {
  private final ProductModule module;

  private final Provider<ReactiveEntityStore<Persistable>> dataStoreProvider;

  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  public ProductModule_ProvideTechnicalInfoPresenterFactory(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public TechnicalInfoPresenter get() {
    // The store provider is queried before the preference provider because arguments are evaluated
    // left to right, and both are asked again on each call.
    return Preconditions.checkNotNull(
        module.provideTechnicalInfoPresenter(dataStoreProvider.get(), preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TechnicalInfoPresenter> create(
      ProductModule module,
      Provider<ReactiveEntityStore<Persistable>> dataStoreProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider) {
    return new ProductModule_ProvideTechnicalInfoPresenterFactory(
        module, dataStoreProvider, preferenceHelperProvider);
  }

  /**
   * Proxies {@link ProductModule#provideTechnicalInfoPresenter(ReactiveEntityStore,
   * IPreferenceHelper)}.
   */
  public static TechnicalInfoPresenter proxyProvideTechnicalInfoPresenter(
      ProductModule instance,
      ReactiveEntityStore<Persistable> dataStore,
      IPreferenceHelper preferenceHelper) {
    return instance.provideTechnicalInfoPresenter(dataStore, preferenceHelper);
  }
}
