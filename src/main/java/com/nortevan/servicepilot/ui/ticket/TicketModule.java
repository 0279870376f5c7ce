/*
 * Dagger module that holds one Ticket and builds each ticket-screen presenter around it, giving
 * each presenter the stores or the user it needs. All five providers are activity-scoped, so
 * within one component each presenter is built once, and all of them share the single Ticket given
 * to the constructor. The stores and the user come from elsewhere in the object graph.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

@ActivityScope
@dagger.Module
public class TicketModule {

  /**
   * The one ticket that every presenter built by this module works on. It is fixed for the
   * module's lifetime.
   */
  private final Ticket ticket;

  public TicketModule(Ticket ticket) {
    this.ticket = ticket;
  }

  @Provides
  @ActivityScope
  TicketPresenter provideTicketPresenter(EntityDataStore<Persistable> dataStore, User user) {
    // Only this presenter gets the current user, and it takes the plain store only, with no
    // reactive store.
    return new TicketPresenter(ticket, user, dataStore);
  }

  @Provides
  @ActivityScope
  TicketInfoPresenter provideTicketInfoPresenter(EntityDataStore<Persistable> dataStore,
                                                 ReactiveEntityStore<Persistable> rxDataStore) {
    // This presenter takes the plain store before the reactive one, which is the reverse of the
    // three providers below.
    return new TicketInfoPresenter(ticket, dataStore, rxDataStore);
  }

  @Provides
  @ActivityScope
  TicketLogPresenter provideTicketLogPresenter(ReactiveEntityStore<Persistable> rxDataStore,
                                               EntityDataStore<Persistable> dataStore) {
    return new TicketLogPresenter(ticket, rxDataStore, dataStore);
  }

  @Provides
  @ActivityScope
  TicketBeltTaskPresenter provideTicketBeltTaskPresenter(ReactiveEntityStore<Persistable> rxDataStore,
                                                         EntityDataStore<Persistable> dataStore) {
    return new TicketBeltTaskPresenter(ticket, rxDataStore, dataStore);
  }

  @Provides
  @ActivityScope
  TicketRemarkPresenter provideTicketRemarkPresenter(ReactiveEntityStore<Persistable> rxDataStore,
                                                     EntityDataStore<Persistable> dataStore) {
    return new TicketRemarkPresenter(ticket, rxDataStore, dataStore);
  }
}
