package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.RegistrationManager;
import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.PreferenceType;

import dagger.Module;
import dagger.Provides;

/**
 * The Authentication Dagger2 module.
 */
@ActivityScope
@Module
public class AuthenticationModule {

    /**
     * Provides the LoginPresenter.
     *
     * @param authenticationManager The AuthenticationManager.
     * @param preferenceHelper      The PreferenceHelper.
     * @param resourceProvider      The ResourceProvider.
     * @return An instance of LoginPresenter.
     * {@link AuthenticationComponent#inject(LoginFragment)}
     */
    @ActivityScope
    @Provides
    LoginPresenter provideLoginPresenter(AuthenticationManager authenticationManager,
                                         @PreferenceType("application-preferences") IPreferenceHelper preferenceHelper,
                                         IResourceProvider resourceProvider) {
        // @ActivityScope gives one presenter per component instance. The preference helper is the
        // one qualified as application-preferences.
        return new LoginPresenter(authenticationManager, preferenceHelper, resourceProvider);
    }

    /**
     * Provides the RegisterPresenter.
     *
     * @param registrationManager The RegistrationManager.
     * @return An instance of RegisterPresenter.
     * {@link AuthenticationComponent#inject(RegisterFragment)}
     */
    @ActivityScope
    @Provides
    RegisterPresenter provideRegisterPresenter(RegistrationManager registrationManager) {
        // The RegistrationManager comes from provideRegistrationManager below, so within a
        // component it is the same single instance.
        return new RegisterPresenter(registrationManager);
    }

    /**
     * Provides the RegistrationManager.
     *
     * @param webPortalClient The WebService call interface.
     * @return An instance of RegistrationManager.
     * {@link AuthenticationModule#provideRegisterPresenter(RegistrationManager)}
     */
    @ActivityScope
    @Provides
    RegistrationManager provideRegistrationManager(WebPortalClient webPortalClient) {
        // RegistrationManager is built here once per component. AuthenticationManager instead
        // comes from the application component.
        return new RegistrationManager(webPortalClient);
    }
}
