/*
 * Dagger factory for RequestHeaderInterceptor, which has no dependencies. get() calls
 * ApiModule.provideRequestHeaderInterceptor and rejects null.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.RequestHeaderInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideRequestHeaderInterceptorFactory
    implements Factory<RequestHeaderInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideRequestHeaderInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RequestHeaderInterceptor get() {
    // Each call yields a fresh interceptor because nothing is cached here, and a null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRequestHeaderInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestHeaderInterceptor> create(ApiModule module) {
    return new ApiModule_ProvideRequestHeaderInterceptorFactory(module);
  }

  /**
   * Direct module call with no null check.
   */
  public static RequestHeaderInterceptor proxyProvideRequestHeaderInterceptor(ApiModule instance) {
    return instance.provideRequestHeaderInterceptor();
  }
}
