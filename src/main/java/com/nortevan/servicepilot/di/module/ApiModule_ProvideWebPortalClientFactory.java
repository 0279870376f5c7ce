/*
 * Dagger factory for WebPortalClient. Each get() resolves WebPortalService from its provider,
 * passes it to ApiModule.provideWebPortalClient and rejects a null result.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.WebPortalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideWebPortalClientFactory
    implements Factory<WebPortalClient> {
  private final ApiModule module;

  private final Provider<WebPortalService> serviceProvider;

  public ApiModule_ProvideWebPortalClientFactory(
      ApiModule module, Provider<WebPortalService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public WebPortalClient get() {
    // serviceProvider.get() is called on every request, so each new client wraps whatever service
    // that provider returns at that moment.
    return Preconditions.checkNotNull(
        module.provideWebPortalClient(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebPortalClient> create(
      ApiModule module, Provider<WebPortalService> serviceProvider) {
    return new ApiModule_ProvideWebPortalClientFactory(module, serviceProvider);
  }

  /**
   * Forwards a given service straight to the module without the null check.
   */
  public static WebPortalClient proxyProvideWebPortalClient(
      ApiModule instance, WebPortalService service) {
    return instance.provideWebPortalClient(service);
  }
}
