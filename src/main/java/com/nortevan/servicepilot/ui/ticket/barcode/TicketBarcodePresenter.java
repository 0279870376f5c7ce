/*
 * Gives a barcode screen lookups scoped to one ticket. The ticket and both stores are fixed at
 * construction. Attaching a view reloads the ticket from the database first. The belt and task
 * queries below then filter on that ticket's client location id.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.List;

public class TicketBarcodePresenter extends BasePresenter<TicketBarcodePresenter.TicketBarcodeView> {

    private final Ticket ticket;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final EntityDataStore<Persistable> dataStore;


    public TicketBarcodePresenter(Ticket ticket, ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {
        this.ticket = ticket;
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(TicketBarcodeView view) {
        super.attachView(view);
        // Reloading on every attach means later calls to getClientLocation read the ticket's
        // current stored values, not those it carried when passed in.
        dataStore.refresh(ticket);
    }

    public Ticket getTicket() {
        return ticket;
    }

    public interface TicketBarcodeView extends MvpView {

    }

    /**
     * Both conditions must hold, so a belt with the same barcode at another client location is not
     * found. The method returns null when nothing matches and only the first row when several do.
     */
    public Belt findBeltByBarcode(String barcode) {
        return rxDataStore.select(Belt.class)
                .where(Belt.BARCODE.eq(barcode))
                .and(Belt.CLIENT_LOCATION_ID.eq(ticket.getClientLocation().getId()))
                .get()
                .firstOrNull();
    }


    /**
     * Reads the whole lazy result of the parent query into a list at once.
     */
    public List<Belt> getBeltsByParentId(String parentBeltId) {
        return loadBeltsByParentIdQuery(parentBeltId).toList();
    }

    /**
     * Returns the unread Result so package callers can iterate it or turn it into a list or stream
     * themselves.
     */
    Result<Belt> loadBeltsByParentIdQuery(String parentBeltId) {
        return rxDataStore.select(Belt.class)
                .where(Belt.PARENT_BELT_ID.eq(parentBeltId))
                .get();
    }

    /**
     * Finds belt tasks whose ticket belongs to this ticket's client location and whose belt state
     * is still null. The WHERE on ClientLocation.ID discards rows where either left join found
     * nothing, so tasks without a matching ticket and location never appear.
     */
    Result<BeltTask> loadAssignedBeltTasksQuery() {
        return rxDataStore.select(BeltTask.class)
                .leftJoin(Ticket.class)
                .on(Ticket.ID.eq(BeltTask.TICKET_ID))
                .leftJoin(ClientLocation.class)
                .on(ClientLocation.ID.eq(Ticket.CLIENT_LOCATION_ID))
                .where(ClientLocation.ID.eq(ticket.getClientLocation().getId()))
                .and(BeltTask.BELT_STATE.isNull())
                .get();
    }
}
