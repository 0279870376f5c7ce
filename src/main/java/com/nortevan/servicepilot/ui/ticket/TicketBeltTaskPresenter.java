/*
 * Loads and saves the belt tasks of one ticket for a TicketBeltTaskView. On the first attach it
 * queries on the io scheduler for this ticket's belt tasks that have both a belt state and a
 * creating user, newest id first, and hands the whole list to the view on the main thread. It also
 * holds a nullable all-belts-checked flag. isPreventativeTicket fills the flag from the ticket, or
 * the view sets it, and persist writes it back to the ticket along with the tasks.
 */
package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.List;

import timber.log.Timber;

public class TicketBeltTaskPresenter extends BasePresenter<TicketBeltTaskPresenter.TicketBeltTaskView> {

    private final Ticket ticket;

    private final ReactiveEntityStore<Persistable> rxDataStore;

    private final EntityDataStore<Persistable> dataStore;

    /**
     * Stops each resume from querying again. detach resets it only while the subscription is still
     * live, so an interrupted load runs again on the next attach.
     */
    private boolean beltTasksLoaded = false;

    private Disposable beltTasksDisposable;

    /**
     * Null until isPreventativeTicket reads the ticket or the view sets a value, and persist
     * stores whatever it holds.
     */
    private Boolean allBeltsChecked = null;

    public TicketBeltTaskPresenter(Ticket ticket, ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore) {
        this.ticket = ticket;
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
    }

    @Override
    public void attachView(TicketBeltTaskView mvpView) {
        super.attachView(mvpView);
        if (!beltTasksLoaded) {
            loadTicketBeltTasks();
            beltTasksLoaded = true;
        }
    }

    @Override
    public void detach() {
        if (beltTasksDisposable != null && !beltTasksDisposable.isDisposed()) {
            beltTasksDisposable.dispose();
            beltTasksLoaded = false;
        }
        super.detach();
    }

    /**
     * Refreshes the ticket first so its other columns are current. It then points each task at
     * this ticket and upserts it, and finally upserts the ticket with the presenter's flag. With
     * an empty list only the ticket is written, and all writes go through the blocking store on
     * the calling thread.
     */
    void persist(List<BeltTask> tasks) {
        dataStore.refresh(ticket);
        for (BeltTask task : tasks) {
            task.setTicket(ticket);
            Timber.d(task.toString());
            dataStore.upsert(task);
        }
        ticket.setAllBeltsChecked(allBeltsChecked);
        dataStore.upsert(ticket);
        Timber.i(String.valueOf(ticket.isAllBeltsChecked()));
    }

    /**
     * Also copies the ticket's flag into the presenter, overwriting any value from
     * setAllBeltsChecked. A ticket type id of TICKET_TYPE_PREVENTATIVE counts as preventative.
     */
    public boolean isPreventativeTicket() {
        this.allBeltsChecked = ticket.isAllBeltsChecked();
        return ticket.getTicketType().getId().equals(Constants.TICKET_TYPE_PREVENTATIVE);
    }

    public void setAllBeltsChecked(Boolean allBeltsChecked) {
        this.allBeltsChecked = allBeltsChecked;
    }

    public Boolean isAllBeltsChecked() {
        return allBeltsChecked;
    }

    /**
     * toList collects every matching row into one list, so the view gets a single setBeltTasks
     * call. Errors are only logged and the view is not told.
     */
    private void loadTicketBeltTasks() {
        beltTasksDisposable = rxDataStore.select(BeltTask.class)
                .where(BeltTask.TICKET_ID.eq(ticket.getId()))
                .and(BeltTask.BELT_STATE.notNull())
                .and(BeltTask.CREATED_BY_USER.notNull())
                .orderBy(BeltTask.ID.desc())
                .get()
                .observable()
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beltTasks -> getMvpView().setBeltTasks(beltTasks),
                        throwable -> Timber.e(throwable));
    }

    public Ticket getTicket() {
        return ticket;
    }

    public interface TicketBeltTaskView extends MvpView {

        void setBeltTasks(List<BeltTask> beltTasks);
    }
}
