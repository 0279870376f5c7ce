/*
 * Builds an IPreferenceHelper on each get() by fetching SharedPreferences from the injected
 * provider and handing them to ApplicationModule.provideSharedPreferenceHelper. A null helper from
 * the module is rejected with an exception rather than passed on. The static create is the way to
 * pair a module with a preferences provider.
 */
package com.nortevan.servicepilot.di.module;

import android.content.SharedPreferences;

import com.nortevan.servicepilot.data.helper.IPreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferenceHelperFactory implements Factory<IPreferenceHelper> {
  private final ApplicationModule module;

  /**
   * Whichever preferences object this yields is the one the helper wraps, since get() passes it
   * through unchanged.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public ApplicationModule_ProvideSharedPreferenceHelperFactory(
      ApplicationModule module,
      Provider<SharedPreferences> preferencesProvider) {  
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IPreferenceHelper get() {  
    return Preconditions.checkNotNull(
        module.provideSharedPreferenceHelper(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPreferenceHelper> create(ApplicationModule module,   Provider<SharedPreferences> preferencesProvider) {  
    return new ApplicationModule_ProvideSharedPreferenceHelperFactory(module, preferencesProvider);
  }
}
