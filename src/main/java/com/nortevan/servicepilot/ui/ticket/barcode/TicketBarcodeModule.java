/*
 * Supplies the barcode screen's presenter, built from the ticket given to the module and the two
 * requery stores taken from the graph.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

@ActivityScope
@Module
public class TicketBarcodeModule {

    /**
     * Every presenter this module builds gets this same ticket.
     */
    private final Ticket ticket;

    public TicketBarcodeModule(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * Activity scope means one presenter per component instance, shared by every injection through
     * that instance.
     */
    @ActivityScope
    @Provides
    TicketBarcodePresenter provideTicketBarcodePresenter(ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {
        return new TicketBarcodePresenter(ticket, rxDataStore, dataStore);
    }
}
