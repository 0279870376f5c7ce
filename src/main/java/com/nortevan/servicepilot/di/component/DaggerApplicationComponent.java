/*
 * Implements the application graph by wiring module factories into memoizing providers and then
 * answering each accessor from them. The builder collects the two required modules, and the
 * constructor runs the wiring once. Each later accessor call only reads a provider, so a binding
 * is created on first request and reused afterwards. The inner user graph keeps its own providers
 * for database and preference objects. It reads the outer fields for the context, default
 * preferences, web client and managers, so all user graphs share those instances.
 */
package com.nortevan.servicepilot.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.nortevan.servicepilot.ServicePilotApplication;
import com.nortevan.servicepilot.data.api.LanguageHeaderInterceptor;
import com.nortevan.servicepilot.data.api.RequestHeaderInterceptor;
import com.nortevan.servicepilot.data.api.SessionTokenInterceptor;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.WebPortalService;
import com.nortevan.servicepilot.data.database.DatabaseOpenHelper;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.jobs.JobCreator;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.di.module.ApiModule;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideCertificatePinnerFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideHttpLoggingInterceptorFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideLanguageHeaderInterceptorFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideMoshiFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideOkHttpClientFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideRequestHeaderInterceptorFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideRetrofitFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideSessionTokenInterceptorFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideWebPortalClientFactory;
import com.nortevan.servicepilot.di.module.ApiModule_ProvideWebPortalServiceFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideApplicationContextFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideApplicationFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideAuthenticationManagerFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideDefaultSharedPreferencesFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideJobCreatorFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideResourceProviderFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideSharedPreferenceHelperFactory;
import com.nortevan.servicepilot.di.module.ApplicationModule_ProvideUserManagerFactory;
import com.nortevan.servicepilot.di.module.DatabaseModule;
import com.nortevan.servicepilot.di.module.DatabaseModule_ProvideDatabaseOpenHelperFactory;
import com.nortevan.servicepilot.di.module.DatabaseModule_ProvideEntityDataStoreFactory;
import com.nortevan.servicepilot.di.module.DatabaseModule_ProvideReactiveEntityDataStoreFactory;
import com.nortevan.servicepilot.di.module.UserModule;
import com.nortevan.servicepilot.di.module.UserModule_ProvideSharedPreferenceHelperFactory;
import com.nortevan.servicepilot.di.module.UserModule_ProvideUserFactory;
import com.nortevan.servicepilot.di.module.UserModule_ProvideUserPreferenceFileNameFactory;
import com.nortevan.servicepilot.di.module.UserModule_ProvideUserPreferencesFactory;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The provider fields are assigned only in initialize, so the graph is fixed once construction
 * ends.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * The context provider is also read by the user graph for the database helper and the user
   * preferences.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<RequestHeaderInterceptor> provideRequestHeaderInterceptorProvider;

  /**
   * The default shared preferences back the application helper here and are also passed to the
   * user graph's helper.
   */
  private Provider<SharedPreferences> provideDefaultSharedPreferencesProvider;

  /**
   * This is the application-level helper; the inner class declares a field of the same name that
   * shadows this one inside it.
   */
  private Provider<IPreferenceHelper> provideSharedPreferenceHelperProvider;

  private Provider<SessionTokenInterceptor> provideSessionTokenInterceptorProvider;

  private Provider<LanguageHeaderInterceptor> provideLanguageHeaderInterceptorProvider;

  /**
   * The HTTP client combines the logging, pinning and three header interceptors, and Retrofit is
   * built on it.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Moshi> provideMoshiProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<WebPortalService> provideWebPortalServiceProvider;

  private Provider<WebPortalClient> provideWebPortalClientProvider;

  private Provider<ServicePilotApplication> provideApplicationProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<IResourceProvider> provideResourceProvider;

  private Provider<JobCreator> provideJobCreatorProvider;

  /**
   * The constructor is private, so instances come through the builder, which checks both modules
   * first.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory receives the provider fields as they are at that moment, so a
   * provider must be assigned before any line that passes it on. Moving the preferences helper
   * below the session token interceptor, for example, would hand that factory a null field.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck wraps each factory so the module method runs at most once per component, even
    // under concurrent get calls; later calls return the cached object.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(
                builder.applicationModule));

    // The logging, pinning and request-header pieces take only the module, so they can come first.
    this.provideHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideHttpLoggingInterceptorFactory.create(builder.apiModule));

    this.provideCertificatePinnerProvider =
        DoubleCheck.provider(ApiModule_ProvideCertificatePinnerFactory.create(builder.apiModule));

    this.provideRequestHeaderInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRequestHeaderInterceptorFactory.create(builder.apiModule));

    // The preferences depend on the context and the helper then depends on the preferences, giving
    // the chain context, then preferences, then helper.
    this.provideDefaultSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDefaultSharedPreferencesFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideSharedPreferenceHelperProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferenceHelperFactory.create(
                builder.applicationModule, provideDefaultSharedPreferencesProvider));

    // The session-token and language interceptors are both built from the application preference
    // helper, so they must follow it.
    this.provideSessionTokenInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideSessionTokenInterceptorFactory.create(
                builder.apiModule, provideSharedPreferenceHelperProvider));

    this.provideLanguageHeaderInterceptorProvider =
        DoubleCheck.provider(
            ApiModule_ProvideLanguageHeaderInterceptorFactory.create(
                builder.apiModule, provideSharedPreferenceHelperProvider));

    // The client depends on the five interceptor and pinner providers above; this only links them,
    // and nothing is built yet.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideOkHttpClientFactory.create(
                builder.apiModule,
                provideHttpLoggingInterceptorProvider,
                provideCertificatePinnerProvider,
                provideRequestHeaderInterceptorProvider,
                provideSessionTokenInterceptorProvider,
                provideLanguageHeaderInterceptorProvider));

    this.provideMoshiProvider =
        DoubleCheck.provider(ApiModule_ProvideMoshiFactory.create(builder.apiModule));

    // Retrofit joins the client and Moshi. The service is made from Retrofit and the client wraps
    // the service, so these three must follow in that order.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideRetrofitFactory.create(
                builder.apiModule, provideOkHttpClientProvider, provideMoshiProvider));

    this.provideWebPortalServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideWebPortalServiceFactory.create(
                builder.apiModule, provideRetrofitProvider));

    this.provideWebPortalClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideWebPortalClientFactory.create(
                builder.apiModule, provideWebPortalServiceProvider));

    // The application object provider is needed by the user manager below.
    this.provideApplicationProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));

    // The user manager needs the web client and the application. The authentication manager also
    // needs the user manager, so it must come after it.
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserManagerFactory.create(
                builder.applicationModule,
                provideWebPortalClientProvider,
                provideApplicationProvider));

    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAuthenticationManagerFactory.create(
                builder.applicationModule,
                provideWebPortalClientProvider,
                provideUserManagerProvider,
                provideSharedPreferenceHelperProvider));

    // The resource and job providers depend on nothing above except the context, so they close the
    // wiring.
    this.provideResourceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourceProviderFactory.create(
                builder.applicationModule, provideApplicationContextProvider));

    this.provideJobCreatorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideJobCreatorFactory.create(builder.applicationModule));
  }

  /**
   * Each accessor delegates to its memoized provider, so calling it twice returns the same
   * instance both times.
   */
  @Override
  public Context applicationContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public AuthenticationManager authenticationManager() {
    return provideAuthenticationManagerProvider.get();
  }

  @Override
  public WebPortalClient webPortalClient() {
    return provideWebPortalClientProvider.get();
  }

  @Override
  public UserManager userManager() {
    return provideUserManagerProvider.get();
  }

  @Override
  public IResourceProvider resourceProvider() {
    return provideResourceProvider.get();
  }

  @Override
  public IPreferenceHelper preferenceHelper() {
    // Returns the helper over the default shared preferences, matching the application-preferences
    // qualifier on the interface.
    return provideSharedPreferenceHelperProvider.get();
  }

  @Override
  public JobCreator jobCreator() {
    return provideJobCreatorProvider.get();
  }

  @Override
  public UserComponent createUserComponent(UserModule userModule, DatabaseModule databaseModule) {
    // Builds a fresh child graph on each call. Two calls give two graphs with separate database
    // helpers and user preferences but the same web client and managers.
    return new UserComponentImpl(userModule, databaseModule);
  }

  /**
   * The builder collects the two modules, and both must be set before build.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing module, checking the application module
     * before the API module.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument is rejected here by checkNotNull rather than later at build time.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }

  /**
   * The child graph is bound to the outer instance, so it reads the outer provider fields
   * directly. Its own providers memoize once per child instance, not once per application.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<User> provideUserProvider;

    private Provider<String> provideUserPreferenceFileNameProvider;

    private Provider<SharedPreferences> provideUserPreferencesProvider;

    private Provider<IPreferenceHelper> provideSharedPreferenceHelperProvider;

    private Provider<DatabaseOpenHelper> provideDatabaseOpenHelperProvider;

    private Provider<EntityDataStore<Persistable>> provideEntityDataStoreProvider;

    private Provider<ReactiveEntityStore<Persistable>> provideReactiveEntityDataStoreProvider;

    private final UserModule userModule;

    private final DatabaseModule databaseModule;

    /**
     * Both modules are null-checked before initialize, because the factories there capture them.
     */
    private UserComponentImpl(UserModule userModule, DatabaseModule databaseModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      initialize();
    }

    private void initialize() {

      // The database chain comes first: the open helper from the context, the blocking store from
      // the helper, then the reactive store from the blocking store.
      this.provideDatabaseOpenHelperProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideDatabaseOpenHelperFactory.create(
                  databaseModule, provideApplicationContextProvider));

      this.provideEntityDataStoreProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideEntityDataStoreFactory.create(
                  databaseModule, provideDatabaseOpenHelperProvider));

      this.provideReactiveEntityDataStoreProvider =
          DoubleCheck.provider(
              DatabaseModule_ProvideReactiveEntityDataStoreFactory.create(
                  databaseModule, provideEntityDataStoreProvider));

      // The user preferences come from a file name supplied by the user module, combined with the
      // application context.
      this.provideUserPreferenceFileNameProvider =
          DoubleCheck.provider(UserModule_ProvideUserPreferenceFileNameFactory.create(userModule));

      this.provideUserPreferencesProvider =
          DoubleCheck.provider(
              UserModule_ProvideUserPreferencesFactory.create(
                  userModule,
                  provideUserPreferenceFileNameProvider,
                  provideApplicationContextProvider));

      // Inside this class the unqualified name refers to the inner field. The factory is given
      // both the outer default preferences and the user preferences.
      this.provideSharedPreferenceHelperProvider =
          DoubleCheck.provider(
              UserModule_ProvideSharedPreferenceHelperFactory.create(
                  userModule,
                  provideDefaultSharedPreferencesProvider,
                  provideUserPreferencesProvider));

      // The user object comes from the user module alone.
      this.provideUserProvider = DoubleCheck.provider(UserModule_ProvideUserFactory.create(userModule));
    }

    @Override
    public WebPortalClient webPortalClient() {
      // The web client, resources and managers are forwarded to the outer providers, so every
      // child graph returns the same instances as the application graph.
      return DaggerApplicationComponent.this.provideWebPortalClientProvider.get();
    }

    @Override
    public EntityDataStore<Persistable> entityDataStore() {
      return provideEntityDataStoreProvider.get();
    }

    @Override
    public ReactiveEntityStore<Persistable> reactiveEntityDataStore() {
      return provideReactiveEntityDataStoreProvider.get();
    }

    @Override
    public IPreferenceHelper preferenceHelper() {
      // Returns this child's own helper, not the outer one, matching the user-preferences
      // qualifier.
      return provideSharedPreferenceHelperProvider.get();
    }

    @Override
    public IResourceProvider resourceProvider() {
      return DaggerApplicationComponent.this.provideResourceProvider.get();
    }

    @Override
    public AuthenticationManager authenticationManager() {
      return DaggerApplicationComponent.this.provideAuthenticationManagerProvider.get();
    }

    @Override
    public UserManager userManager() {
      return DaggerApplicationComponent.this.provideUserManagerProvider.get();
    }

    @Override
    public User user() {
      // Returns the same user instance on every call within this child graph.
      return provideUserProvider.get();
    }
  }
}
