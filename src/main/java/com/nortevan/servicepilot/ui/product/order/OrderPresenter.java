/*
 * Backs the belt order dialog. On attach it gives the view two database queries to subscribe to:
 * one for the belt with the given id and one for the user's headquarter row. showDialog forwards
 * the user's order and quote permissions to the view. orderOrRequestQuote sends an order or a
 * quote request for the same belt through the web client and keeps a loading state up while it
 * runs. The outcome goes out as a success or error Message on the default EventBus, not through a
 * view method, and the subscription is tracked in the inherited compositeDisposable.
 */
package com.nortevan.servicepilot.ui.product.order;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.HttpStatus;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import timber.log.Timber;

public class OrderPresenter extends BasePresenter<OrderPresenter.OrderView> {

    /**
     * Fixed at construction; the local belt query and both server requests use this id.
     */
    private final String beltId;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final WebPortalClient client;
    /**
     * Read when each call runs, so permission and headquarter changes on this object are seen at
     * the next dialog or attach.
     */
    private final User user;
    private final IResourceProvider resourceProvider;

    /**
     * The view receives streams rather than results, so it decides when to subscribe and when to
     * dispose of them.
     */
    interface OrderView extends MvpView {

        void observeBelt(Observable<Belt> beltObservable);
        void observeHabasitHeadquarter(Observable<HabasitHeadquarter> habasitHeadquarterObservable);
        void showDialog(boolean orderPermission, boolean quotePermission);
        /**
         * When hiding, the presenter passes 0 as the resource, so the view should not read it when
         * show is false.
         */
        void showLoading(boolean show, int resource);
    }

    public OrderPresenter(String beltId, ReactiveEntityStore<Persistable> rxDataStore, WebPortalClient client, User user, IResourceProvider resourceProvider) {
        this.beltId = beltId;
        this.rxDataStore = rxDataStore;
        this.client = client;
        this.user = user;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(OrderView mvpView) {
        super.attachView(mvpView);
        getMvpView().observeBelt(beltQuery());
        getMvpView().observeHabasitHeadquarter(habasitHeadquarterQuery());
    }

    private Observable<Belt> beltQuery() {
        // observable() emits each matching row and then completes, so an unknown beltId gives an
        // empty stream rather than an error.
        return rxDataStore.select(Belt.class)
                .where(Belt.ID.eq(beltId))
                .get()
                .observable();
    }

    void showDialog() {
        // For example, a user with order permission but no quote permission produces
        // showDialog(true, false).
        getMvpView().showDialog(user.isBeltOrderPermission(), user.isBeltQuotePermission());
    }

    /**
     * requestOrder picks both the endpoint and the loading label: true calls beltOrderRequest with
     * place_order, and false calls beltQuoteRequest with request_quote. The other four arguments
     * go to either call unchanged.
     */
    public void orderOrRequestQuote(int quantity, boolean installationRequired, String reference, String remark, boolean requestOrder) {
        Observable<Response<Void>> observable;
        if (requestOrder) {
            getMvpView().showLoading(true, R.string.place_order);
            observable =  client.beltOrderRequest(beltId, quantity, installationRequired, reference, remark);
        } else {
            getMvpView().showLoading(true, R.string.request_quote);
            observable = client.beltQuoteRequest(beltId, quantity, installationRequired, reference, remark);
        }

        // The delay holds each response back by LOADING_DIALOG_DELAY units of the dialog time
        // unit, so the loading state stays up at least that long. Errors skip this delay and go
        // straight to the error handler.
        Disposable disposable = observable
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The loading state is hidden before the message is posted, in both outcomes.
                    getMvpView().showLoading(false, 0);
                    // Only a status equal to HttpStatus.OK counts as success. Any other code that
                    // arrives as a normal response posts the register_request_failed message.
                    if (response.code() != HttpStatus.OK) {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    } else {
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                    }
                } , e -> {
                    // Network and parsing exceptions end up here. The loading state is cleared on
                    // this path too, so a failure cannot leave it showing.
                    Timber.e(e);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Emits the user's own headquarter row, whose terms the order dialog links.
     */
    private Observable<HabasitHeadquarter> habasitHeadquarterQuery() {
        // user.getHabasitHeadquarter() is dereferenced while the query is built, so it must be
        // non-null when attachView runs.
        return rxDataStore.select(HabasitHeadquarter.class)
                .where(HabasitHeadquarter.ID.eq(user.getHabasitHeadquarter().getId()))
                .get().observable();
    }
}
