/*
 * Dagger factory producing a RegisterPresenter through
 * AuthenticationModule.provideRegisterPresenter, handing it the RegistrationManager from its
 * provider on each get. Caching is left to the DoubleCheck wrapper in
 * DaggerAuthenticationComponent, which keeps one presenter and one manager per component.
 */
package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.data.manager.RegistrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationModule_ProvideRegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final AuthenticationModule module;
  private final Provider<RegistrationManager> registrationManagerProvider;

  public AuthenticationModule_ProvideRegisterPresenterFactory(AuthenticationModule module, Provider<RegistrationManager> registrationManagerProvider) {
    this.module = module;
    this.registrationManagerProvider = registrationManagerProvider;
  }

  @Override
  public RegisterPresenter get() {
    // A null from the module becomes a NullPointerException carrying this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideRegisterPresenter(registrationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterPresenter> create(AuthenticationModule module, Provider<RegistrationManager> registrationManagerProvider) {
    return new AuthenticationModule_ProvideRegisterPresenterFactory(module, registrationManagerProvider);
  }

  /** Proxies {@link AuthenticationModule#provideRegisterPresenter(RegistrationManager)}. */
  public static RegisterPresenter proxyProvideRegisterPresenter(AuthenticationModule instance, RegistrationManager registrationManager) {
    // Calls the module directly, without the null check done in get.
    return instance.provideRegisterPresenter(registrationManager);
  }
}
