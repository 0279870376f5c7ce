/*
 * Dagger factory for SessionTokenInterceptor. Each get() resolves the preference helper from its
 * provider, hands it to ApiModule.provideSessionTokenInterceptor and fails on a null result.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.SessionTokenInterceptor;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideSessionTokenInterceptorFactory
    implements Factory<SessionTokenInterceptor> {
  private final ApiModule module;

  /**
   * The provider's type carries no qualifier, so which helper it yields is decided by whoever
   * constructs this factory.
   */
  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  public ApiModule_ProvideSessionTokenInterceptorFactory(
      ApiModule module, Provider<IPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public SessionTokenInterceptor get() {
    // The helper is fetched at call time, and then the module's result is null-checked.
    return Preconditions.checkNotNull(
        module.provideSessionTokenInterceptor(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SessionTokenInterceptor> create(
      ApiModule module, Provider<IPreferenceHelper> preferenceHelperProvider) {
    return new ApiModule_ProvideSessionTokenInterceptorFactory(module, preferenceHelperProvider);
  }

  public static SessionTokenInterceptor proxyProvideSessionTokenInterceptor(
      ApiModule instance, IPreferenceHelper preferenceHelper) {
    return instance.provideSessionTokenInterceptor(preferenceHelper);
  }
}
