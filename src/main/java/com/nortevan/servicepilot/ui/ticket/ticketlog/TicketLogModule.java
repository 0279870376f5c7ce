/*
 * Supplies the presenter for one ticket log. The log given to the constructor is passed unchanged,
 * null included, to each presenter it creates.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Provides;

@ActivityScope
@dagger.Module
class TicketLogModule {

    private final TicketLog ticketLog;

    TicketLogModule(TicketLog ticketLog) {
        this.ticketLog = ticketLog;
    }

    @ActivityScope
    @Provides
    TicketLogPresenter provideTicketLogPresenter() {
        return new TicketLogPresenter(ticketLog);
    }

}
