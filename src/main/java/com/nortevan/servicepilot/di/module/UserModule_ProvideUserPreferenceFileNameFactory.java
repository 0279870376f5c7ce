package com.nortevan.servicepilot.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the name of the user's preference file, which UserModule takes from the username.
 */
public final class UserModule_ProvideUserPreferenceFileNameFactory implements Factory<String> {
  private final UserModule module;

  public UserModule_ProvideUserPreferenceFileNameFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public String get() {  
    // A user without a username throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideUserPreferenceFileName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(UserModule module) {  
    return new UserModule_ProvideUserPreferenceFileNameFactory(module);
  }

  /** Proxies {@link UserModule#provideUserPreferenceFileName()}. */
  public static String proxyProvideUserPreferenceFileName(UserModule instance) {  
    return instance.provideUserPreferenceFileName();
  }
}
