/*
 * Dagger factory for JobCreator, which has no dependencies. get() delegates to
 * ApplicationModule.provideJobCreator.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.jobs.JobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideJobCreatorFactory
    implements Factory<JobCreator> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideJobCreatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JobCreator get() {
    // Each call creates a new JobCreator, and a null return throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideJobCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobCreator> create(ApplicationModule module) {
    return new ApplicationModule_ProvideJobCreatorFactory(module);
  }
}
