/*
 * Supplies the client details of one ticket to a TicketInfoView. Each attach refreshes the ticket
 * through the blocking store and then pushes the location details and the headquarters details.
 * Either push is skipped when the data it needs is missing.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

public class TicketInfoPresenter extends BasePresenter<TicketInfoPresenter.TicketInfoView> {

    private final Ticket ticket;

    private final EntityDataStore<Persistable> dataStore;

    private final ReactiveEntityStore<Persistable> rxDataStore;

    public TicketInfoPresenter(Ticket ticket, EntityDataStore<Persistable> dataStore, ReactiveEntityStore<Persistable> rxDataStore) {
        this.ticket = ticket;
        this.dataStore = dataStore;
        this.rxDataStore = rxDataStore;
    }

    @Override
    public void attachView(TicketInfoView mvpView) {
        super.attachView(mvpView);
        // Runs synchronously on the caller's thread, so the view is already filled when attachView
        // returns.
        dataStore.refresh(ticket);
        setClientLocation();
        setClientHeadquarters();
    }

    private void setClientLocation() {
        // Requires only the location and its address.
        if (ticket.getClientLocation() != null && ticket.getClientLocation().getAddress() != null) {
            getMvpView().setClientLocationDetails(ticket.getClientLocation());
        }
    }

    private void setClientHeadquarters() {
        if (ticket.getClientLocation() != null && ticket.getClientLocation().getClientHeadquarter() != null) {
            ClientHeadquarter headquarter = ticket.getClientLocation().getClientHeadquarter();
            // Stricter than the location check: the country must be present as well, because the
            // view prints its name.
            if (headquarter.getAddress() != null && headquarter.getAddress().getCountry() != null) {
                getMvpView().setClientHeadquarterDetails(headquarter);
            }
        }
    }

    public interface TicketInfoView extends MvpView {

        void setClientLocationDetails(ClientLocation clientLocation);

        void setClientHeadquarterDetails(ClientHeadquarter headquarter);
    }
}
