/*
 * Declares the activity-scoped component that injects ProductChangeRequestActivity. It takes the
 * data store and client from UserComponent and the presenter from ProductChangeRequestModule.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = UserComponent.class, modules = ProductChangeRequestModule.class)
public interface ProductChangeRequestComponent {
    void inject(ProductChangeRequestActivity productChangeRequestActivity);
}
