/*
 * Dagger factory for LanguageHeaderInterceptor. On each get() it pulls the preference helper from
 * its provider, passes it to ApiModule.provideLanguageHeaderInterceptor and rejects a null result.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.LanguageHeaderInterceptor;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideLanguageHeaderInterceptorFactory
    implements Factory<LanguageHeaderInterceptor> {
  private final ApiModule module;

  /**
   * Read only inside get(), so the helper is resolved when the interceptor is requested, not when
   * the factory is built.
   */
  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  public ApiModule_ProvideLanguageHeaderInterceptorFactory(
      ApiModule module, Provider<IPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public LanguageHeaderInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLanguageHeaderInterceptor(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LanguageHeaderInterceptor> create(
      ApiModule module, Provider<IPreferenceHelper> preferenceHelperProvider) {
    return new ApiModule_ProvideLanguageHeaderInterceptorFactory(module, preferenceHelperProvider);
  }

  /**
   * Calls the module method directly with an already resolved helper. Unlike get(), it does not
   * check for null.
   */
  public static LanguageHeaderInterceptor proxyProvideLanguageHeaderInterceptor(
      ApiModule instance, IPreferenceHelper preferenceHelper) {
    return instance.provideLanguageHeaderInterceptor(preferenceHelper);
  }
}
