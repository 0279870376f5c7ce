/*
 * Builds the belt task screen's presenter from the launch extras it was constructed with and the
 * two data stores that the component takes from UserComponent.
 */
package com.nortevan.servicepilot.ui.ticket.belttask;

import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.di.ActivityScope;

import dagger.Module;
import dagger.Provides;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

/**
 * Holds the launch extras of the belt task screen. The belt task, its state and its diagnose are
 * null for a new task.
 */
@ActivityScope
@Module
public class BeltTaskModule {

    /**
     * These values go to the presenter unchanged; for a null belt task the presenter creates a new
     * one and does not use the state and diagnose given here.
     */
    private final BeltTask beltTask;
    private final BeltState beltState;
    private final BeltStateDiagnose beltStateDiagnose;
    private final String beltId;
    private final Ticket ticket;

    public BeltTaskModule(BeltTask beltTask, BeltState beltState, BeltStateDiagnose beltStateDiagnose,
                          String beltId, Ticket ticket) {
        this.beltTask = beltTask;
        this.beltState = beltState;
        this.beltStateDiagnose = beltStateDiagnose;
        this.beltId = beltId;
        this.ticket = ticket;
    }

    /**
     * The scope annotation makes one component instance hand out the same presenter on every
     * injection.
     */
    @ActivityScope
    @Provides
    BeltTaskPresenter provideBeltTaskPresenter(ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {
        return new BeltTaskPresenter(beltTask, beltState, beltStateDiagnose, beltId, ticket, rxDataStore, dataStore);
    }
}
