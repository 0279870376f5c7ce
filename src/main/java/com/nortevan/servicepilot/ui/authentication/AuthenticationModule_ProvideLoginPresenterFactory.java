/*
 * Dagger factory that builds a LoginPresenter by calling
 * AuthenticationModule.provideLoginPresenter with values pulled from its three providers on every
 * get. It caches nothing itself; DaggerAuthenticationComponent wraps it in DoubleCheck so that one
 * presenter is kept per component. The static proxy calls the module method directly with ready
 * values, bypassing the providers and the null check.
 */
package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Module instance whose provideLoginPresenter does the actual construction.
   */
  private final AuthenticationModule module;
  private final Provider<AuthenticationManager> authenticationManagerProvider;
  private final Provider<IPreferenceHelper> preferenceHelperProvider;
  private final Provider<IResourceProvider> resourceProvider;

  public AuthenticationModule_ProvideLoginPresenterFactory(AuthenticationModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<IPreferenceHelper> preferenceHelperProvider, Provider<IResourceProvider> resourceProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each get resolves all three dependencies and fails with NullPointerException carrying this
    // message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(authenticationManagerProvider.get(), preferenceHelperProvider.get(), resourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerAuthenticationComponent; it is equivalent to the constructor.
   */
  public static Factory<LoginPresenter> create(AuthenticationModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<IPreferenceHelper> preferenceHelperProvider, Provider<IResourceProvider> resourceProvider) {
    return new AuthenticationModule_ProvideLoginPresenterFactory(module, authenticationManagerProvider, preferenceHelperProvider, resourceProvider);
  }

  /** Proxies {@link AuthenticationModule#provideLoginPresenter(AuthenticationManager, IPreferenceHelper, IResourceProvider)}. */
  public static LoginPresenter proxyProvideLoginPresenter(AuthenticationModule instance, AuthenticationManager authenticationManager, IPreferenceHelper preferenceHelper, IResourceProvider resourceProvider) {
    return instance.provideLoginPresenter(authenticationManager, preferenceHelper, resourceProvider);
  }
}
