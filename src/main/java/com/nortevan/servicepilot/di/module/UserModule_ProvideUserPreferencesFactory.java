/*
 * Opens the current user's SharedPreferences by resolving a file name and a Context and passing
 * them to UserModule.provideUserPreferences on each get(). The String provider carries no
 * qualifier here, so it must be wired to the user-preferences-file-name binding. Any other String
 * would open a different preferences file. A null result throws.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideUserPreferencesFactory implements Factory<SharedPreferences> {
  private final UserModule module;

  /**
   * Supplies the username, which is used directly as the preferences file name.
   */
  private final Provider<String> fileNameProvider;

  private final Provider<Context> contextProvider;

  public UserModule_ProvideUserPreferencesFactory(UserModule module, Provider<String> fileNameProvider, Provider<Context> contextProvider) {  
    this.module = module;
    this.fileNameProvider = fileNameProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideUserPreferences(fileNameProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(UserModule module, Provider<String> fileNameProvider, Provider<Context> contextProvider) {  
    return new UserModule_ProvideUserPreferencesFactory(module, fileNameProvider, contextProvider);
  }
}
