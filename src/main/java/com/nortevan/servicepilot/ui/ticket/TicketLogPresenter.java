/*
 * Shows one ticket's reference, start date and time, and its log entries on a TicketLogView, and
 * writes edited logs back to the database. attachView sends the header on every attach but queries
 * the logs only on the first attach. The query runs on an IO thread and delivers the whole list,
 * newest first, on the main thread. persist reloads the ticket and upserts each log linked to it.
 * The Ticket instance comes from TicketModule, which hands the same instance to the other ticket
 * presenters.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.DateTimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.List;

import timber.log.Timber;

public class TicketLogPresenter extends BasePresenter<TicketLogPresenter.TicketLogView> {

  private final Ticket ticket;
  private final ReactiveEntityStore<Persistable> rxDataStore;
  private final EntityDataStore<Persistable> dataStore;

  /**
   * Set right after the first query is started, so reattaching the same presenter never queries
   * the logs again.
   */
  private boolean ticketLogsLoaded = false;

  public TicketLogPresenter(Ticket ticket, ReactiveEntityStore<Persistable> rxDataStore,
                            EntityDataStore<Persistable> dataStore) {
    this.ticket = ticket;
    this.rxDataStore = rxDataStore;
    this.dataStore = dataStore;
  }

  @Override
  public void attachView(TicketLogView mvpView) {
    super.attachView(mvpView);

    setTicketDetails();
    if (!ticketLogsLoaded) {
      loadTicketLogs();
      ticketLogsLoaded = true;
    }
  }

  private void setTicketDetails() {
    // An empty date and time keep the view's date and time blank when the ticket has no start
    // date.
    String date = "";
    String time = "";

    if (ticket.getStartDate() != null) {
      // The patterns give the day, the full month name and a four-digit year, then hours on a
      // 24-hour clock with minutes.
      date = DateTimeUtils.formatToPattern(ticket.getStartDate(), "dd MMMM yyyy");
      time = DateTimeUtils.formatToPattern(ticket.getStartDate(), "HH:mm");
    }
    getMvpView().setTicketDetails(ticket.getClientReference(), date, time);
  }

  private void loadTicketLogs() {
    // toList gathers every matching row into one list, so the view gets a single setTicketLogs
    // call, with an empty list when the ticket has no logs. A query error goes to Timber and never
    // reaches the view.
    rxDataStore.select(TicketLog.class)
      .where(TicketLog.TICKET_ID.eq(ticket.getId()))
      .orderBy(TicketLog.DATE.desc())
      .get()
      .observable()
      .toList()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ticketLogs -> getMvpView().setTicketLogs(ticketLogs), Timber::e);
  }

  void persist(List<TicketLog> ticketLogs) {
    // Reloads the ticket from the database before the logs are linked to it.
    dataStore.refresh(ticket);
    for (TicketLog ticketLog : ticketLogs) {
      // Each log is linked to this ticket before the upsert, which inserts new logs and updates
      // stored ones.
      ticketLog.setTicket(ticket);
      dataStore.upsert(ticketLog);
    }
  }

  public Ticket getTicket() {
    return ticket;
  }

  public interface TicketLogView extends MvpView {

    void setTicketDetails(String clientReference, String date, String time);

    void setTicketLogs(List<TicketLog> ticketLogs);
  }
}
