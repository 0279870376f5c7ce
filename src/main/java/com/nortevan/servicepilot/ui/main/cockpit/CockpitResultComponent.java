/*
 * Dagger component for the result screen, scoped to ActivityScope; UserComponent supplies its
 * outside dependencies and CockpitResultModule supplies the presenter. It injects both the result
 * activity and the result fragment.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {UserComponent.class}, modules = {CockpitResultModule.class})
public interface CockpitResultComponent {
    void inject(CockpitResultActivity cockpitResultActivity);
    void inject(CockpitResultFragment cockpitResultFragment);
}
