package com.nortevan.servicepilot.ui.ticket.belttask;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.List;
import java.util.UUID;

/**
 * Fills in one belt task of a ticket for a belt. The task is not stored here: it goes back to the
 * caller through onBeltTaskPrepared, and the ticket screen stores it when it saves.
 */
public class BeltTaskPresenter extends BasePresenter<BeltTaskPresenter.BeltTaskView> {

    private final BeltTask beltTask;
    private final boolean newBeltTask;
    private final String beltId;
    private final Ticket ticket;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final EntityDataStore<Persistable> dataStore;

    private boolean beltTaskLoaded = false;

    /**
     * A parcelled belt task carries no associations, so its state and diagnose arrive separately
     * and are set back on it here. A null belt task means a new one.
     */
    public BeltTaskPresenter(BeltTask beltTask, BeltState beltState, BeltStateDiagnose beltStateDiagnose,
                             String beltId, Ticket ticket, ReactiveEntityStore<Persistable> rxDataStore,
                             EntityDataStore<Persistable> dataStore) {
        this.newBeltTask = beltTask == null;
        this.beltTask = beltTask != null ? beltTask : new BeltTask();
        if (beltTask != null) {
            this.beltTask.setBeltState(beltState);
            this.beltTask.setBeltStateDiagnose(beltStateDiagnose);
        }
        this.beltId = beltId;
        this.ticket = ticket;
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(BeltTaskView mvpView) {
        super.attachView(mvpView);
        // The parcelled ticket holds no ticket type until it is read from the store.
        dataStore.refresh(ticket);
        // The form is filled once, so returning from the camera keeps what was entered.
        if (!beltTaskLoaded) {
            if (newBeltTask) {
                getMvpView().newBeltTask();
            } else {
                getMvpView().editBeltTask(beltTask);
            }
            beltTaskLoaded = true;
        }
    }

    public String ticketType() {
        return ticket.getTicketType().getId();
    }

    public BeltTask getBeltTask() {
        return beltTask;
    }

    public List<BeltState> getBeltStates() {
        return rxDataStore.select(BeltState.class).orderBy(BeltState.ID.asc()).get().toList();
    }

    public BeltState getGoodBeltState() {
        return rxDataStore.select(BeltState.class)
                .where(BeltState.ID.eq(Constants.BELT_STATE_GOOD))
                .get()
                .firstOrNull();
    }

    public BeltStateDiagnose getGoodBeltStateDiagnose() {
        return rxDataStore.select(BeltStateDiagnose.class)
                .where(BeltStateDiagnose.ID.eq(Constants.BELT_DIAGNOSE_GOOD))
                .get()
                .firstOrNull();
    }

    /**
     * A new task gets its own key and is marked as created by the user, so its photo is uploaded
     * when the ticket is resolved.
     */
    void prepareBeltTask(BeltState beltState, BeltStateDiagnose beltStateDiagnose, String customStateDiagnose,
                         String remarks, String photoFilename, Boolean stretched, Boolean tuned,
                         Boolean returned, Boolean planned, boolean replaced, boolean repaired) {
        if (newBeltTask && beltTask.getId() == null) {
            beltTask.setId(UUID.randomUUID().toString());
            beltTask.setCreatedByUser(true);
        }
        beltTask.setBelt(rxDataStore.select(Belt.class).where(Belt.ID.eq(beltId)).get().firstOrNull());
        beltTask.setBeltState(beltState);
        beltTask.setBeltStateDiagnose(beltStateDiagnose);
        beltTask.setCustomStateDiagnose(customStateDiagnose);
        beltTask.setRemarks(remarks);
        beltTask.setPhotoFilename(photoFilename);
        beltTask.setStretched(stretched);
        beltTask.setTuned(tuned);
        beltTask.setReturned(returned);
        beltTask.setPlanned(planned);
        beltTask.setReplaced(replaced);
        beltTask.setRepaired(repaired);

        getMvpView().onBeltTaskPrepared(beltTask);
    }

    public interface BeltTaskView extends MvpView {

        void newBeltTask();

        void editBeltTask(BeltTask beltTask);

        void onBeltTaskPrepared(BeltTask beltTask);
    }
}
