/*
 * Dagger factory for AuthenticationManager. It keeps providers for WebPortalClient, UserManager
 * and the preference helper, resolves them on each get(), and passes them to
 * ApplicationModule.provideAuthenticationManager, throwing if that returns null. A static create
 * method mirrors the constructor, and a proxy method calls the module with resolved values.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationManagerFactory
    implements Factory<AuthenticationManager> {
  private final ApplicationModule module;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Its type is unqualified here, so which preference helper it yields depends on how the factory
   * is constructed.
   */
  private final Provider<IPreferenceHelper> preferenceHelperProvider;

  public ApplicationModule_ProvideAuthenticationManagerFactory(
      ApplicationModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.userManagerProvider = userManagerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AuthenticationManager get() {
    // Providers are read in parameter order (client, user manager, then helper) each time get()
    // runs, so a new manager is built per call.
    return Preconditions.checkNotNull(
        module.provideAuthenticationManager(
            clientProvider.get(), userManagerProvider.get(), preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationManager> create(
      ApplicationModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<UserManager> userManagerProvider,
      Provider<IPreferenceHelper> preferenceHelperProvider) {
    return new ApplicationModule_ProvideAuthenticationManagerFactory(
        module, clientProvider, userManagerProvider, preferenceHelperProvider);
  }

  /**
   * Skips the providers and the null check.
   */
  public static AuthenticationManager proxyProvideAuthenticationManager(
      ApplicationModule instance,
      WebPortalClient client,
      UserManager userManager,
      IPreferenceHelper preferenceHelper) {
    return instance.provideAuthenticationManager(client, userManager, preferenceHelper);
  }
}
