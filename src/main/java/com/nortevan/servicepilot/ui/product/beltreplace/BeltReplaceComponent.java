/*
 * Activity-scoped Dagger component that takes the entity store and web client from UserComponent
 * and the presenter from BeltReplaceModule in order to inject the activity.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = UserComponent.class,
        modules = BeltReplaceModule.class)
public interface BeltReplaceComponent {
    void inject(BeltReplaceActivity activity);
}
