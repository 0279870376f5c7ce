/*
 * Activity-scoped component that injects OrderActivity and draws user-level objects from
 * UserComponent.
 */
package com.nortevan.servicepilot.ui.product.order;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(modules = {OrderModule.class}, dependencies = UserComponent.class)
public interface OrderComponent {

    void inject(OrderActivity orderActivity);
}
