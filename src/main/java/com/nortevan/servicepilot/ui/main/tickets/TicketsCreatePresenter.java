/*
 * Drives ticket creation: it reads headquarters and candidate technicians from the local store as
 * streams for the view to subscribe to, records the technicians the user picks, creates the ticket
 * on the web portal, assigns each picked technician, then reloads the ticket and stores it
 * locally. loadServiceTechnicians must run before setSelectedServiceTechnicians, since the
 * dialog's indexes refer to the list it saves. Outcomes reach the rest of the app as EventBus
 * messages, and each network subscription is added to compositeDisposable.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.Role;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.database.model.user.User_Role;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.event.OnTicketCreatedEvent;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class TicketsCreatePresenter extends BasePresenter<TicketsCreatePresenter.TicketsCreateView> {

    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final EntityDataStore<Persistable> dataStore;
    private final WebPortalClient client;
    private final User user;
    private final IResourceProvider resourceProvider;
    /**
     * Technicians in the order shown in the dialog; replaced on each technician load and read by
     * index when a selection arrives.
     */
    private List<User> serviceTechnicians = new ArrayList<>();
    /**
     * Users last picked in the dialog; assignServiceTechnicians sends one request per entry.
     */
    private List<User> selectedTechnicians = new ArrayList<>();

    public TicketsCreatePresenter(WebPortalClient client,
                                  ReactiveEntityStore<Persistable> rxDataStore,
                                  EntityDataStore<Persistable> dataStore,
                                  User user,
                                  IResourceProvider resourceProvider) {
        this.client = client;
        this.rxDataStore = rxDataStore;
        this.dataStore = dataStore;
        this.user = user;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(TicketsCreateView mvpView) {
        super.attachView(mvpView);
    }

    void loadClientHeadquarters() {
        // Only headquarters whose headquarter id matches the current user's own headquarter are
        // listed; the stream is only built here and is subscribed by the view.
        Single<List<ClientHeadquarter>> headquarters = rxDataStore.select(ClientHeadquarter.class)
                .where(ClientHeadquarter.HABASIT_HEADQUARTER_ID.eq(user.getHabasitHeadquarter().getId()))
                .get()
                .observable()
                .toList();
        getMvpView().observeClientHeadquarters(headquarters);
    }

    void setSelectedServiceTechnicians(Integer[] serviceTechniciansIndexes) {
        // Each index must be valid in serviceTechnicians. For two picked users the builder holds
        // "first1 last1, first2 last2, " before the trailing separator is stripped; an empty array
        // yields an empty text and an empty selection.
        StringBuilder builder = new StringBuilder();
        selectedTechnicians.clear();
        for (Integer index : serviceTechniciansIndexes) {
            User technician = serviceTechnicians.get(index);
            selectedTechnicians.add(technician);
            builder.append(technician.getFirstName())
                    .append(" ")
                    .append(technician.getLastName())
                    .append(", ");
        }

        // remove trailing comma
        getMvpView().setServiceTechniciansText(builder.toString().replaceAll(", $", ""));
    }

    void loadServiceTechnicians() {
        // Selects users linked through the user-role table to the role with id
        // Constants.USERROLE_ST, leaving out the current user.
        Single<List<String>> technicians = rxDataStore.select(User.class)
                .join(User_Role.class).on(User.ID.eq(User_Role.USER_ID))
                .join(Role.class).on(User_Role.ROLE_ID.eq(Role.ID))
                .where(Role.ID.eq(Constants.USERROLE_ST).and(User.ID.notEqual(user.getId())))
                .get()
                .observable()
                .toList()
                .map(technicianUsers -> {
                    // Stored as a side effect so that dialog indexes, which follow this same
                    // order, map back to users.
                    serviceTechnicians = technicianUsers;
                    return technicianUsers;
                })
                .toObservable()
                .flatMapIterable(users -> users)
                .map(technician -> technician.getFirstName() + " " + technician.getLastName())
                .toList();
        getMvpView().showServiceTechniciansDialog(technicians);
    }

    void createTicket(String clientLocationId) {
        // The loading dialog is shown before the request, and both outcome branches hide it again.
        getMvpView().showLoading(true, resourceProvider.getString(R.string.create_ticket));
        Disposable disposable = client.createTicket(user.getId(), clientLocationId)
                .map(dataStore::upsert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticket -> {
                    getMvpView().showLoading(false, null);
                    assignServiceTechnicians(ticket.getId());
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, null);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        compositeDisposable.add(disposable);
    }

    private void assignServiceTechnicians(String ticketId) {
        getMvpView().showLoading(true, resourceProvider.getString(R.string.assigning_tickets));
        // Assignments go out as separate requests merged by flatMap, so they may overlap and
        // finish in any order.
        Disposable disposable = Observable.just(selectedTechnicians)
                .flatMapIterable(users -> users)
                .flatMap(technician -> client.assignServiceTechnician(ticketId, technician.getId()))
                .filter(Response::isSuccessful)
                .toList()
                .toObservable()
                .map(successfulResponses -> {
                    // Only successful responses are counted: with three picked and two succeeding,
                    // 2 differs from 3 and the stream fails. With nobody picked both counts are 0
                    // and the ticket is still reloaded.
                    if (successfulResponses.size() != selectedTechnicians.size()) {
                        throw Exceptions.propagate(new Exception("One or more service technicians couldn't be assigned to the ticket"));
                    }
                    return successfulResponses;
                })
                .flatMap(successfulResponses -> client.findTicket(ticketId))
                .map(dataStore::upsert)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ticket -> {
                    getMvpView().showLoading(false, null);
                    EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                    // Signals other listeners that a ticket has been created.
                    EventBus.getDefault().post(new OnTicketCreatedEvent());
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, null);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Callbacks the presenter makes into the fragment; the headquarter and technician streams are
     * handed over unsubscribed.
     */
    interface TicketsCreateView extends MvpView {
        void observeClientHeadquarters(Single<List<ClientHeadquarter>> headquarters);

        void showServiceTechniciansDialog(Single<List<String>> technicians);

        void setServiceTechniciansText(String supportingServiceTechnicians);

        void showLoading(boolean show, String message);
    }
}
