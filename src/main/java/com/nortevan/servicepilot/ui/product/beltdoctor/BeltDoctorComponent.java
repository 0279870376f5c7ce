/*
 * Activity-scoped Dagger component for the belt screen. It takes the data store and web client
 * from UserComponent and the presenter from BeltDoctorModule, then injects the activity.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = UserComponent.class,
        modules = BeltDoctorModule.class
)
public interface BeltDoctorComponent {
    void inject(BeltDoctorActivity activity);
}
