package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.database.model.user.User;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the User the module was built with; get() returns that same object on every call.
 */
public final class UserModule_ProvideUserFactory implements Factory<User> {
  private final UserModule module;

  public UserModule_ProvideUserFactory(UserModule module) {  
    this.module = module;
  }

  @Override
  public User get() {  
    // A module built with a null user throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideUser(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<User> create(UserModule module) {  
    return new UserModule_ProvideUserFactory(module);
  }

  /** Proxies {@link UserModule#provideUser()}. */
  public static User proxyProvideUser(UserModule instance) {  
    return instance.provideUser();
  }
}
