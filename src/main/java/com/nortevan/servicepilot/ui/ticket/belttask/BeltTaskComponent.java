package com.nortevan.servicepilot.ui.ticket.belttask;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

/**
 * Lives for ActivityScope and depends on UserComponent for both data stores.
 */
@ActivityScope
@Component(
        dependencies = UserComponent.class,
        modules = BeltTaskModule.class
)
public interface BeltTaskComponent {

    void inject(BeltTaskActivity beltTaskActivity);
}
