package com.nortevan.servicepilot.di.module;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Moshi instance with the JSON:API resource adapters and the date adapter. get()
 * builds a new one on every call and throws NullPointerException if the module returns null.
 */
public final class ApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  private final ApiModule module;

  public ApiModule_ProvideMoshiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    return Preconditions.checkNotNull(
        module.provideMoshi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Moshi> create(ApiModule module) {
    return new ApiModule_ProvideMoshiFactory(module);
  }

  /**
   * Calls the module directly, skipping the null check.
   */
  public static Moshi proxyProvideMoshi(ApiModule instance) {
    return instance.provideMoshi();
  }
}
