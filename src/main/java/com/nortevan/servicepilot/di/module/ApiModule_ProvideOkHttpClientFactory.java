/*
 * Dagger factory for OkHttpClient. It holds one provider per parameter of
 * ApiModule.provideOkHttpClient, resolves all five on each get(), and passes them in the module
 * method's parameter order. The static create method is an alternative to the constructor, and the
 * proxy method calls the module with values already resolved.
 */
package com.nortevan.servicepilot.di.module;

import com.nortevan.servicepilot.data.api.LanguageHeaderInterceptor;
import com.nortevan.servicepilot.data.api.RequestHeaderInterceptor;
import com.nortevan.servicepilot.data.api.SessionTokenInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  /**
   * None of these five providers is resolved until get() runs.
   */
  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<CertificatePinner> certificatePinnerProvider;

  private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

  private final Provider<SessionTokenInterceptor> sessionTokenInterceptorProvider;

  private final Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider,
      Provider<SessionTokenInterceptor> sessionTokenInterceptorProvider,
      Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
    this.requestHeaderInterceptorProvider = requestHeaderInterceptorProvider;
    this.sessionTokenInterceptorProvider = sessionTokenInterceptorProvider;
    this.languageHeaderInterceptorProvider = languageHeaderInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are resolved left to right: logging, pinner, request header, session token,
    // language. This differs from the order in which the interceptors are added to the client,
    // which provideOkHttpClient fixes on its own. A null client throws NullPointerException with
    // the given message. Each call builds a new client, since this factory keeps no result.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(
            loggingInterceptorProvider.get(),
            certificatePinnerProvider.get(),
            requestHeaderInterceptorProvider.get(),
            sessionTokenInterceptorProvider.get(),
            languageHeaderInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory as a plain Factory, taking the providers in the same order as the
   * constructor.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<CertificatePinner> certificatePinnerProvider,
      Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider,
      Provider<SessionTokenInterceptor> sessionTokenInterceptorProvider,
      Provider<LanguageHeaderInterceptor> languageHeaderInterceptorProvider) {
    return new ApiModule_ProvideOkHttpClientFactory(
        module,
        loggingInterceptorProvider,
        certificatePinnerProvider,
        requestHeaderInterceptorProvider,
        sessionTokenInterceptorProvider,
        languageHeaderInterceptorProvider);
  }

  /**
   * Bypasses the providers and the null check, forwarding the given values straight to
   * provideOkHttpClient.
   */
  public static OkHttpClient proxyProvideOkHttpClient(
      ApiModule instance,
      HttpLoggingInterceptor loggingInterceptor,
      CertificatePinner certificatePinner,
      RequestHeaderInterceptor requestHeaderInterceptor,
      SessionTokenInterceptor sessionTokenInterceptor,
      LanguageHeaderInterceptor languageHeaderInterceptor) {
    return instance.provideOkHttpClient(
        loggingInterceptor,
        certificatePinner,
        requestHeaderInterceptor,
        sessionTokenInterceptor,
        languageHeaderInterceptor);
  }
}
