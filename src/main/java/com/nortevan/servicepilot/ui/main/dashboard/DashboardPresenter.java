/*
 * Reads dashboard data for one client headquarter from requery stores. The two counts are built on
 * the reactive store and passed to the attached DashboardView as Single values. Headquarter
 * lookups and the list queries use the blocking EntityDataStore and return lists or Result objects
 * that the fragment gives to its adapters. Belts and tickets are linked to a headquarter through
 * their client location: each query left-joins ClientLocation and ClientHeadquarter, then filters
 * on the headquarter id. The user role comes from the first role of the injected user.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStatusData;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.Single;
import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.List;

import org.joda.time.DateTime;

public class DashboardPresenter extends BasePresenter<DashboardPresenter.DashboardView> {

  /**
   * Used only for the two counts; every other query uses dataStore.
   */
  private final ReactiveEntityStore<Persistable> rxDataStore;
  private final EntityDataStore<Persistable> dataStore;
  private final User user;

  public DashboardPresenter(User user,
      ReactiveEntityStore<Persistable> rxDataStore,
      EntityDataStore<Persistable> dataStore) {
    this.user = user;
    this.rxDataStore = rxDataStore;
    this.dataStore = dataStore;
  }

  String getUserRole() {
    // Only the first role counts, and a user with no roles makes get(0) throw.
    return user.getRoles().get(0).getId();
  }

  List<ClientHeadquarter> loadClientHeadquarters() {
    // toList reads every headquarter into memory at once.
    return dataStore.select(ClientHeadquarter.class).get().toList();
  }

  ClientHeadquarter loadClientHeadquarter(String clientHeadquarterId) {
    // Returns the first headquarter whose ID matches the given string.
    return dataStore.select(ClientHeadquarter.class)
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .get()
        .first();
  }

  void loadBeltsInstalledCount(String clientHeadquarterId) {
    // Because the where clause compares ClientHeadquarter.ID, belts with no location or no
    // headquarter fail it. Here the left joins therefore act like inner joins.
    getMvpView().observeBeltsInstalledCount(rxDataStore.count(Belt.class)
        .leftJoin(ClientLocation.class)
        .on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
        .leftJoin(ClientHeadquarter.class)
        .on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .get()
        .single());
  }

  void loadMeetingsCount(String clientHeadquarterId) {
    // Counts only open tickets whose END_DATE is on or after the time this query is built, so the
    // count is fixed at the time of the call.
    getMvpView().observeMeetingsCount(rxDataStore.count(Ticket.class)
        .leftJoin(ClientLocation.class)
        .on(ClientLocation.ID.eq(Ticket.CLIENT_LOCATION_ID))
        .leftJoin(ClientHeadquarter.class)
        .on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .and(Ticket.TICKET_STATUS_ID.eq(Constants.TICKET_STATUS_OPEN))
        .and(Ticket.END_DATE.greaterThanOrEqual(DateTime.now()))
        .get()
        .single());
  }

  Result<Belt> loadInstalledBeltsQuery(String clientHeadquarterId) {
    // Uses the same joins and filter as loadBeltsInstalledCount, but returns the rows ordered by
    // barcode ascending so the adapter can run them.
    return dataStore.select(Belt.class)
        .leftJoin(ClientLocation.class)
        .on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
        .leftJoin(ClientHeadquarter.class)
        .on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .orderBy(Belt.BARCODE.asc())
        .get();
  }

  Result<Belt> loadBeltDiagnosticsQuery(String clientHeadquarterId) {
    // For a belt without status data, BeltState.ID is null, and notEqual does not match null in
    // SQL. Such belts are left out, the same as belts in the good state.
    return dataStore.select(Belt.class)
        .leftJoin(BeltStatusData.class)
        .on(BeltStatusData.ID.eq(Belt.BELT_STATUS_DATA_ID))
        .leftJoin(BeltState.class)
        .on(BeltStatusData.BELT_STATE_ID.eq(BeltState.ID))
        .leftJoin(ClientLocation.class)
        .on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
        .leftJoin(ClientHeadquarter.class)
        .on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .and(BeltState.ID.notEqual(Constants.BELT_STATE_GOOD))
        .orderBy(Belt.UPDATED_AT.desc())
        .get();
  }

  Result<Ticket> loadAppointmentsQuery(String clientHeadquarterId) {
    // Uses the same filters as loadMeetingsCount, ordered by END_DATE ascending so that the
    // soonest appointment comes first.
    return dataStore.select(Ticket.class)
        .leftJoin(ClientLocation.class)
        .on(ClientLocation.ID.eq(Ticket.CLIENT_LOCATION_ID))
        .leftJoin(ClientHeadquarter.class)
        .on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
        .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
        .and(Ticket.END_DATE.greaterThanOrEqual(DateTime.now()))
        .and(Ticket.TICKET_STATUS_ID.eq(Constants.TICKET_STATUS_OPEN))
        .orderBy(Ticket.END_DATE)
        .get();
  }

  /**
   * The presenter only builds the two count Singles. The view implementing these callbacks
   * subscribes to them and decides the threads.
   */
  interface DashboardView extends MvpView {
    void observeBeltsInstalledCount(Single<Integer> installedBeltsCountSingle);

    void observeMeetingsCount(Single<Integer> meetingsCountSingle);
  }
}
