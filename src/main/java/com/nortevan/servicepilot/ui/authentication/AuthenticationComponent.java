/*
 * Dagger component built on the application component that injects the three authentication
 * fragments, with AuthenticationModule supplying the presenters and activity-scoped objects.
 */
package com.nortevan.servicepilot.ui.authentication;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.ApplicationComponent;

import dagger.Component;

/***
 * Component for Authentication module.
 */
@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = AuthenticationModule.class)
public interface AuthenticationComponent {

    void inject(SplashFragment splashFragment);

    void inject(LoginFragment loginFragment);

    void inject(RegisterFragment registerFragment);
}
