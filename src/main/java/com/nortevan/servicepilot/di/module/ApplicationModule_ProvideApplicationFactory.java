package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.ServicePilotApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ServicePilotApplication behind the module's context; nothing is held between get()
 * calls.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<ServicePilotApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {  
    this.module = module;
  }

  @Override
  public ServicePilotApplication get() {  
    // A null application throws NullPointerException here with the message below.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServicePilotApplication> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /** Proxies {@link ApplicationModule#provideApplication()}. */
  public static ServicePilotApplication proxyProvideApplication(ApplicationModule instance) {  
    return instance.provideApplication();
  }
}
