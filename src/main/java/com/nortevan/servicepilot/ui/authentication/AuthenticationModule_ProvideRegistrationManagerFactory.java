/*
 * Dagger factory creating a RegistrationManager through
 * AuthenticationModule.provideRegistrationManager, from the WebPortalClient that the application
 * component exposes. Its output feeds the RegisterPresenter factory. DaggerAuthenticationComponent
 * wraps it in DoubleCheck so that only one manager exists per component.
 */
package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.manager.RegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRegistrationManagerFactory implements Factory<RegistrationManager> {
  private final AuthenticationModule module;
  private final Provider<WebPortalClient> clientProvider;

  public AuthenticationModule_ProvideRegistrationManagerFactory(AuthenticationModule module, Provider<WebPortalClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RegistrationManager get() {
    // The client is fetched from its provider on every call, and the module result must not be
    // null.
    return Preconditions.checkNotNull(
        module.provideRegistrationManager(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistrationManager> create(AuthenticationModule module, Provider<WebPortalClient> clientProvider) {
    return new AuthenticationModule_ProvideRegistrationManagerFactory(module, clientProvider);
  }

  /** Proxies {@link AuthenticationModule#provideRegistrationManager(WebPortalClient)}. */
  public static RegistrationManager proxyProvideRegistrationManager(AuthenticationModule instance, WebPortalClient webPortalClient) {
    // Skips both the provider and the null check.
    return instance.provideRegistrationManager(webPortalClient);
  }
}
