/*
 * Dagger factory for WebPortalService. Each get() takes a Retrofit from its provider and asks
 * ApiModule.provideWebPortalService to create the API proxy, rejecting null.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.WebPortalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideWebPortalServiceFactory
    implements Factory<WebPortalService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideWebPortalServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WebPortalService get() {
    // retrofit.create runs on every call, so each get() returns a new proxy instance over that
    // Retrofit.
    return Preconditions.checkNotNull(
        module.provideWebPortalService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPortalService> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideWebPortalServiceFactory(module, retrofitProvider);
  }

  /**
   * Module call with a caller-supplied Retrofit and no null check.
   */
  public static WebPortalService proxyProvideWebPortalService(
      ApiModule instance, Retrofit retrofit) {
    return instance.provideWebPortalService(retrofit);
  }
}
