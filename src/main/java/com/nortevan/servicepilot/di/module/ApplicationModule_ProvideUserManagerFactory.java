/*
 * Produces a UserManager by resolving a WebPortalClient and the ServicePilotApplication from two
 * providers and passing both to ApplicationModule.provideUserManager. Nothing is cached here: each
 * get() resolves both providers and calls the module again. Any reuse of a single UserManager
 * therefore has to come from whatever wraps this factory. A null return from the module throws
 * instead of reaching callers.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.manager.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserManagerFactory implements Factory<UserManager> {
  private final ApplicationModule module;

  private final Provider<WebPortalClient> clientProvider;

  private final Provider<ServicePilotApplication> applicationProvider;

  public ApplicationModule_ProvideUserManagerFactory(
      ApplicationModule module,
      Provider<WebPortalClient> clientProvider,
      Provider<ServicePilotApplication> applicationProvider) {  
    this.module = module;
    this.clientProvider = clientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserManager get() {  
    // The client is resolved before the application, in the same order as the module method's
    // parameters.
    return Preconditions.checkNotNull(
        module.provideUserManager(clientProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserManager> create(ApplicationModule module,   Provider<WebPortalClient> clientProvider, Provider<ServicePilotApplication> applicationProvider) {  
    return new ApplicationModule_ProvideUserManagerFactory(module, clientProvider, applicationProvider);
  }

  /** Proxies {@link ApplicationModule#provideUserManager(WebPortalClient, ServicePilotApplication)}. */
  public static UserManager proxyProvideUserManager(ApplicationModule instance, WebPortalClient client, ServicePilotApplication application) {  
    // Skips the null check that get() applies, so a null from the module passes straight to the
    // caller.
    return instance.provideUserManager(client, application);
  }
}
