/*
 * Supplies an IResourceProvider on each get() by pulling a Context from its provider and passing
 * it to ApplicationModule.provideResourceProvider. A null result from the module throws a
 * NullPointerException instead of reaching the caller. The static create wraps a module and a
 * provider into this factory, and the proxy calls the module directly without the null check.
 */
package com.nortevan.servicepilot.di.module;

import android.content.Context;

import com.nortevan.servicepilot.data.helper.IResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideResourceProviderFactory implements Factory<IResourceProvider> {
  private final ApplicationModule module;

  /**
   * Queried again on every get(), so this class never holds a Context of its own between calls.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourceProviderFactory(
      ApplicationModule module,
      Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IResourceProvider get() {  
    return Preconditions.checkNotNull(
        module.provideResourceProvider(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IResourceProvider> create(ApplicationModule module,   Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideResourceProviderFactory(module, contextProvider);
  }

  /** Proxies {@link ApplicationModule#provideResourceProvider(Context)}. */
  public static IResourceProvider proxyProvideResourceProvider(ApplicationModule instance, Context context) {  
    return instance.provideResourceProvider(context);
  }
}
