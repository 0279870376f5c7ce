/*
 * Dagger factory for the CertificatePinner binding, delegating to
 * ApiModule.provideCertificatePinner and rejecting a null result.
 */
package com.nortevan.servicepilot.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class ApiModule_ProvideCertificatePinnerFactory
    implements Factory<CertificatePinner> {
  private final ApiModule module;

  public ApiModule_ProvideCertificatePinnerFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public CertificatePinner get() {
    // Each get() builds a new pinner. checkNotNull throws NullPointerException with this message
    // if the module returns null.
    return Preconditions.checkNotNull(
        module.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificatePinner> create(ApiModule module) {
    return new ApiModule_ProvideCertificatePinnerFactory(module);
  }

  public static CertificatePinner proxyProvideCertificatePinner(ApiModule instance) {
    return instance.provideCertificatePinner();
  }
}
