/*
 * Serves the ticket overview screen by supplying the query for open tickets and handling the
 * cancelling of one. A cancel shows a loading dialog and calls the web portal on an IO thread.
 * Back on the main thread it hides the dialog. On success it deletes the ticket from the local
 * store, refreshes the view and posts a success Message; otherwise it posts an error Message.
 * Subscriptions are collected in compositeDisposable, and an OnTicketCreatedEvent delivered on the
 * main thread also refreshes the view.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.event.OnTicketCreatedEvent;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class TicketsOverviewPresenter extends BasePresenter<TicketsOverviewPresenter.TicketsOverviewView> {

    /**
     * Reactive store for the list query. The plain dataStore below handles the direct delete after
     * a cancel succeeds.
     */
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final EntityDataStore<Persistable> dataStore;
    private final IResourceProvider resourceProvider;
    private final WebPortalClient client;
    private final User user;

    public TicketsOverviewPresenter(ReactiveEntityStore<Persistable> rxDataStore, EntityDataStore<Persistable> dataStore, IResourceProvider resourceProvider, WebPortalClient client, User user) {
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
        this.resourceProvider = resourceProvider;
        this.client = client;
        this.user = user;
    }

    @Override
    public void attachView(TicketsOverviewView view) {
        super.attachView(view);
    }

    /**
     * Returns open tickets only, earliest END_DATE first. get() returns a Result the adapter
     * consumes, not a loaded list.
     */
    Result<Ticket> loadTickets() {
        return rxDataStore.select(Ticket.class)
                .where(Ticket.TICKET_STATUS_ID.eq(Constants.TICKET_STATUS_OPEN))
                .orderBy(Ticket.END_DATE.asc()).get();
    }

    /***********************************************************************************************
     * Network
     **********************************************************************************************/

    public void cancelTicket(Ticket ticket) {
        getMvpView().showLoading(true, resourceProvider.getString(R.string.cancelling_ticket));
        // subscribeOn moves the network call off the main thread. observeOn brings both callbacks
        // back to it, where the dialog and view can be touched.
        Disposable disposable = client.cancelTicket(ticket.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getMvpView().showLoading(false, null);
                    // The local row is removed only after the server reports success. On a failed
                    // response it stays and the list is unchanged.
                    if (response.isSuccessful()) {
                        dataStore.delete(ticket);
                        getMvpView().refresh();
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                    } else {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                    }
                }, throwable -> {
                    // A thrown error is logged, the dialog is hidden and the same error message is
                    // posted as for a failed response.
                    Timber.e(throwable);
                    getMvpView().showLoading(false, null);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        // Added to compositeDisposable so this subscription is held with the presenter's others.
        compositeDisposable.add(disposable);
    }

    /***********************************************************************************************
     * Interface
     **********************************************************************************************/

    public interface TicketsOverviewView extends MvpView {
        /**
         * Called to rerun the list query after a cancel or after a ticket is created.
         */
        void refresh();
        void showLoading(boolean isLoading, String msg);
    }

    /***********************************************************************************************
     * Events
     **********************************************************************************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnTicketCreated(OnTicketCreatedEvent e) {
        getMvpView().refresh();
    }
}
