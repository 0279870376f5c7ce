package com.nortevan.servicepilot.ui.ticket.sign;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

// scope annotation: I will provide the following object for the duration of the ActivityScope
@ActivityScope
// module annotation: the following type should be provided by the module
// it must be specified like this so Dagger does know that this is a provider class
@Module
public class TicketSignModule {

  /**
   * The ticket comes from the intent extra and stays fixed for the module's lifetime. Every
   * presenter this module builds works on it.
   */
  private final Ticket ticket;

  public TicketSignModule(Ticket ticket) {
    this.ticket = ticket;
  }

  // scope annotation: this provider says
  // Everytime someone needs a TicketSignPresenter,
  // always provide the same instance of the TicketSignPresenter
  @ActivityScope
  // provider annotation: this is how you provide an object
  @Provides
  TicketSignPresenter provideTicketSignPresenter(EntityDataStore<Persistable> dataStore, User user, WebPortalClient client) {
    // The ticket comes from the module, and the other three arguments come from the UserComponent.
    return new TicketSignPresenter(ticket, dataStore, user, client);
  }

}
