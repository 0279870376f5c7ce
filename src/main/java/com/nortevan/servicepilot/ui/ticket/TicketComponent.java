/*
 * Activity-scoped Dagger component built on UserComponent and TicketModule that injects the ticket
 * activity and its four fragments.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(dependencies = {UserComponent.class}, modules = TicketModule.class)
public interface TicketComponent {

    void inject(TicketActivity activity);

    void inject(TicketInfoFragment fragment);

    void inject(TicketLogFragment fragment);

    void inject(TicketBeltTaskFragment fragment);

    void inject(TicketRemarkFragment fragment);
}
