/*
 * Creates the combined user-and-application IPreferenceHelper by resolving two SharedPreferences
 * providers and passing them to UserModule.provideSharedPreferenceHelper. Both providers have the
 * same type, so only their constructor position tells them apart. The first must supply the
 * application preferences and the second the user preferences. Swapping them in create would put
 * each under the other's map key with no error.
 */
package com.nortevan.servicepilot.di.module;

import android.content.SharedPreferences;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideSharedPreferenceHelperFactory implements Factory<IPreferenceHelper> {
  private final UserModule module;

  private final Provider<SharedPreferences> appPreferencesProvider;

  private final Provider<SharedPreferences> userPreferencesProvider;

  public UserModule_ProvideSharedPreferenceHelperFactory(
      UserModule module,
      Provider<SharedPreferences> appPreferencesProvider,
      Provider<SharedPreferences> userPreferencesProvider) {  
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public IPreferenceHelper get() {  
    // The application preferences are resolved before the user ones, matching the module method's
    // parameter order.
    return Preconditions.checkNotNull(
        module.provideSharedPreferenceHelper(appPreferencesProvider.get(), userPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreferenceHelper> create(UserModule module,   Provider<SharedPreferences> appPreferencesProvider, Provider<SharedPreferences> userPreferencesProvider) {  
    return new UserModule_ProvideSharedPreferenceHelperFactory(module, appPreferencesProvider, userPreferencesProvider);
  }
}
