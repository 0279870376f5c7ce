/*
 * Dagger factory that builds the default SharedPreferences on demand. get() asks contextProvider
 * for a Context, passes it to ApplicationModule.provideDefaultSharedPreferences and checks the
 * result for null. create() wires the module and provider once; the static proxy calls the module
 * with a Context the caller already holds.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the default SharedPreferences, the "application-preferences" file; the Context is
 * resolved on every get() call.
 */
public final class ApplicationModule_ProvideDefaultSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than a Context, so the Context is only fetched when preferences are
   * asked for.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDefaultSharedPreferencesFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDefaultSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(ApplicationModule module,   Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideDefaultSharedPreferencesFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideDefaultSharedPreferences(Context)}. */
  public static SharedPreferences proxyProvideDefaultSharedPreferences(ApplicationModule instance, Context context) {  
    // Unlike get(), a null result is passed through unchecked.
    return instance.provideDefaultSharedPreferences(context);
  }
}
