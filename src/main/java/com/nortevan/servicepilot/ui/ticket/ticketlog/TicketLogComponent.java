/*
 * Declares the activity-scoped injector for TicketLogActivity, built from TicketLogModule on top
 * of UserComponent.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.Component;

@ActivityScope
@Component(modules = {TicketLogModule.class},
        dependencies = UserComponent.class)
interface TicketLogComponent {
    void inject(TicketLogActivity ticketLogActivity);
}
