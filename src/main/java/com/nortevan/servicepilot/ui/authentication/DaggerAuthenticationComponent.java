/*
 * Dagger implementation of AuthenticationComponent. The Builder requires an ApplicationComponent
 * and creates a default AuthenticationModule if none was given. The constructor runs initialize
 * once to wire a provider graph: plain factories ask the application component for the
 * AuthenticationManager, preference helper, resource provider and WebPortalClient on each call,
 * while DoubleCheck-wrapped module factories build the LoginPresenter, RegistrationManager and
 * RegisterPresenter. The inject methods hand each fragment to its members injector, which reads
 * the presenters from that graph.
 */
package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.RegistrationManager;
import com.nortevan.servicepilot.di.component.ApplicationComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAuthenticationComponent implements AuthenticationComponent {
  /**
   * Uncached; like the other three application-level providers, each get delegates to the
   * application component.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;
  private Provider<IPreferenceHelper> preferenceHelperProvider;
  private Provider<IResourceProvider> resourceProvider;
  private Provider<LoginPresenter> provideLoginPresenterProvider;
  private MembersInjector<LoginFragment> loginFragmentMembersInjector;
  private Provider<WebPortalClient> webPortalClientProvider;
  private Provider<RegistrationManager> provideRegistrationManagerProvider;
  private Provider<RegisterPresenter> provideRegisterPresenterProvider;
  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private DaggerAuthenticationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.authenticationManagerProvider = new Factory<AuthenticationManager>() {
      // The field is copied from the builder when initialize creates this factory, so later
      // changes to the builder do not reach it.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public AuthenticationManager get() {
        // Fails with NullPointerException if the application component returns null.
        return Preconditions.checkNotNull(
            applicationComponent.authenticationManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.preferenceHelperProvider = new Factory<IPreferenceHelper>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPreferenceHelper get() {
        return Preconditions.checkNotNull(
            applicationComponent.preferenceHelper(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.resourceProvider = new Factory<IResourceProvider>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IResourceProvider get() {
        return Preconditions.checkNotNull(
            applicationComponent.resourceProvider(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // DoubleCheck caches the first LoginPresenter built, so every LoginFragment injected through
    // this component shares one instance, matching @ActivityScope.
    this.provideLoginPresenterProvider = DoubleCheck.provider(AuthenticationModule_ProvideLoginPresenterFactory.create(builder.authenticationModule, authenticationManagerProvider, preferenceHelperProvider, resourceProvider));
    // Receives the cached presenter provider to fill LoginFragment's injected members.
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(provideLoginPresenterProvider);
    this.webPortalClientProvider = new Factory<WebPortalClient>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WebPortalClient get() {
        return Preconditions.checkNotNull(
            applicationComponent.webPortalClient(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Must be assigned before the next line, which passes this field's current value into the
    // RegisterPresenter factory; if the two lines were swapped, that factory would receive null.
    this.provideRegistrationManagerProvider = DoubleCheck.provider(AuthenticationModule_ProvideRegistrationManagerFactory.create(builder.authenticationModule, webPortalClientProvider));
    // One RegisterPresenter per component, built from the single cached RegistrationManager.
    this.provideRegisterPresenterProvider = DoubleCheck.provider(AuthenticationModule_ProvideRegisterPresenterFactory.create(builder.authenticationModule, provideRegistrationManagerProvider));
    this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(provideRegisterPresenterProvider);
  }

  @Override
  public void inject(SplashFragment splashFragment) {
    // SplashFragment gets a no-op injector, so none of its members are set.
    MembersInjectors.<SplashFragment>noOp().injectMembers(splashFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;
    private AuthenticationModule authenticationModule;

    private Builder() {
    }

    public AuthenticationComponent build() {
      // The module is optional: a fresh AuthenticationModule is used when none was set.
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      // The application component has no default, so build fails with an IllegalStateException
      // naming its class.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthenticationComponent(this);
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      // Rejects null with NullPointerException, so a null can never be mistaken for an unset
      // module.
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
