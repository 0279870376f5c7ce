/*
 * Sends a ticket's two remarks to a TicketRemarkView on every attach, and writes the technician's
 * edited remark back to the database. persist reloads the ticket, replaces only the remark from
 * the technician and upserts the ticket. The Ticket is the same instance that TicketModule gives
 * the other ticket presenters, so a change made here shows up in their copy too.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

public class TicketRemarkPresenter extends BasePresenter<TicketRemarkPresenter.TicketRemarkView> {

  private final Ticket ticket;
  private final ReactiveEntityStore<Persistable> rxDataStore;
  private final EntityDataStore<Persistable> dataStore;

  public TicketRemarkPresenter(Ticket ticket, ReactiveEntityStore<Persistable> rxDataStore,
                               EntityDataStore<Persistable> dataStore) {
    this.ticket = ticket;
    this.rxDataStore = rxDataStore;
    this.dataStore = dataStore;
  }

  @Override
  public void attachView(TicketRemarkPresenter.TicketRemarkView mvpView) {
    super.attachView(mvpView);

    getRemarks();
  }

  private void getRemarks() {
    // A null remark is skipped, so the view keeps whatever text that field already holds.
    if (ticket.getRemarkForST() != null) {
      getMvpView().setRemarkForServiceTechnician(ticket.getRemarkForST());
    }
    if (ticket.getRemarkFromST() != null) {
      getMvpView().setRemarkFromServiceTechnician(ticket.getRemarkFromST());
    }
  }

  void persist(String remarkFromST) {
    // Refreshing first loads the stored values for the ticket's other columns, so the upsert
    // changes only this remark.
    dataStore.refresh(ticket);
    ticket.setRemarkFromST(remarkFromST);
    dataStore.upsert(ticket);
  }

  public interface TicketRemarkView extends MvpView {

    void setRemarkForServiceTechnician(String remarkForServiceTechnician);
    void setRemarkFromServiceTechnician(String remarkFromServiceTechnician);
  }
}
