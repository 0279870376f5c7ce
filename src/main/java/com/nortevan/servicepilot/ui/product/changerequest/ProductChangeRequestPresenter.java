/*
 * Loads one belt from the local entity store for display and posts an edited change request for it
 * to the web portal. attachView hands the view an observable query by belt id. sendRequest shows a
 * loading dialog, serializes the six form values into JSON and calls the client. On the main
 * thread it then hides the dialog and posts a success or error Message on the default EventBus.
 * The request's subscription is added to compositeDisposable from the base class.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.event.Message;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ProductChangeRequestPresenter extends BasePresenter<ProductChangeRequestPresenter.ProductChangeRequestView> {
    private final String beltId;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final WebPortalClient client;

    public ProductChangeRequestPresenter(String beltId, ReactiveEntityStore<Persistable> rxDataStore, WebPortalClient client) {
        this.beltId = beltId;
        this.rxDataStore = rxDataStore;
        this.client = client;
    }

    @Override
    public void attachView(ProductChangeRequestView mvpView) {
        super.attachView(mvpView);
        // The query is handed over after super.attachView, so getMvpView returns the view just
        // attached. Each attach creates a new query observable, and the view decides how to
        // subscribe to it.
        getMvpView().observeBelt(beltQuery());
    }

    public void sendRequest(String line, String applicationName, String productBelt, String beltInUse,
                            String length, String width) {
        getMvpView().showLoading(true, R.string.sending_request);
        JSONObject jsonObject = new JSONObject();
        // All six values are strings, so length and width go out as JSON strings rather than
        // numbers. For example, a width field showing 800 is sent as "width":"800".
        try {
            jsonObject.put("client_process_name", line);
            jsonObject.put("client_application_name", applicationName);
            jsonObject.put("client_belt_name", productBelt);
            jsonObject.put("supplier_belt_name", beltInUse);
            jsonObject.put("length", length);
            jsonObject.put("width", width);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String requestBody = jsonObject.toString();
        // A response is held back by LOADING_DIALOG_DELAY units of the loading-dialog time unit
        // before reaching the main thread. Errors are not delayed.
        Disposable disposable = client.beltChangeRequest(beltId, requestBody)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getMvpView().showLoading(false, 0);
                    // Any code other than HttpStatus.OK, including other success codes, is
                    // reported as a failure. For example, a 201 posts register_request_failed.
                    if (response.code() != HttpStatus.OK) {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    } else {
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                    }

                }, throwable -> {
                    // Errors from the call also hide the dialog, but they post the generic
                    // try-again message instead of the request-failed one.
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        // Adding the subscription to compositeDisposable lets it be disposed together with the
        // presenter's other subscriptions.
        compositeDisposable.add(disposable);

    }

    /**
     * Selects belts whose ID equals beltId and emits each matching Belt. With no match nothing is
     * emitted, and the fields keep whatever the layout gave them.
     */
    private Observable<Belt> beltQuery() {
        return rxDataStore.select(Belt.class)
                .where(Belt.ID.eq(beltId))
                .get()
                .observable();
    }

    /**
     * Contract the activity implements. observeBelt receives the query to subscribe to, and
     * showLoading toggles the progress dialog with a string resource as its message.
     */
    interface ProductChangeRequestView extends MvpView {
        void observeBelt(Observable<Belt> beltObservable);

        void showLoading(boolean loading, int messageResId);
    }
}
