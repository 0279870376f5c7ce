/*
 * Serves the ticket screen as a whole. It hands out the current user and a newly queried copy of
 * the ticket, asks each TicketDataPersister in a list to save, and deletes the ticket. The
 * injected Ticket is used for its id in the query and as the entity to delete.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.util.List;

public class TicketPresenter extends BasePresenter<TicketPresenter.TicketView> {

  private final Ticket ticket;
  private final User user;
  private final EntityDataStore<Persistable> dataStore;

  TicketPresenter(Ticket ticket, User user, EntityDataStore<Persistable> dataStore) {
    this.ticket = ticket;
    this.user = user;
    this.dataStore = dataStore;
  }

  /**
   * first() throws when no row matches, for example once deleteTicket has removed this ticket.
   */
  public Ticket getTicket() {
    // Reads the ticket fresh from the database
    return dataStore.select(Ticket.class).where(Ticket.ID.eq(ticket.getId())).get().first();
  }

  public User getUser() {
    return user;
  }

  /**
   * Persisters save one after another in list order. An exception from one stops the loop, so the
   * persisters after it do not save.
   */
  void saveChanges(List<TicketDataPersister> ticketDataPersisters) {
    for (TicketDataPersister ticketDataPersister : ticketDataPersisters) {
      ticketDataPersister.saveData();
    }
  }

  void deleteTicket() {
    // Refreshes the entity from the database before deleting it.
    dataStore.refresh(ticket);
    dataStore.delete(ticket);
  }

  public interface TicketView extends MvpView {

  }
}
