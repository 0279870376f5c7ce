package com.nortevan.servicepilot.ui.ticket.sign;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

// scope annotation: the component lives for the duration of the activity scope
@ActivityScope
// depends on the UserComponent for the objects it provides
@Component(dependencies = UserComponent.class, modules = TicketSignModule.class)
public interface TicketSignComponent {

  // ask the component to inject the following type

  void inject(TicketSignActivity activity);

}
