/*
 * Serves the service-request screen with two operations: looking up the emergency phone number of
 * the current user's headquarter in the local store, and sending a request through the web portal
 * client. Send results are not returned to the caller. Instead, the view's loading state is
 * cleared and an EventBus Message reports success for an OK status, or an error for any other
 * status or a failure. The store, client and user are fixed at construction.
 */
package com.nortevan.servicepilot.ui.main.servicerequest;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.HttpStatus;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ServiceRequestPresenter extends BasePresenter<ServiceRequestPresenter.ServiceRequestView> {

    /**
     * This is the only view call the presenter makes, always with false and 0, to hide loading.
     */
    public interface ServiceRequestView extends MvpView {
        void showLoading(boolean showLoading, int messageId);
    }

    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final WebPortalClient client;
    private final User user;

    public ServiceRequestPresenter(ReactiveEntityStore<Persistable> rxDataStore, WebPortalClient client, User user) {
        this.rxDataStore = rxDataStore;
        this.client = client;
        this.user = user;
    }

    @Override
    public void attachView(ServiceRequestView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Runs the query synchronously on the calling thread and returns "" when the user's headquarter
     * is not stored.
     */
    public String getEmergencyPhoneNumber(){
        // Filters by the id of the user's headquarter and takes the first match, if there is one.
        HabasitHeadquarter habasitHeadquarter = rxDataStore.select(HabasitHeadquarter.class)
                .where(HabasitHeadquarter.ID.eq(user.getHabasitHeadquarter().getId())).get().firstOrNull();
        if (habasitHeadquarter != null)
            return habasitHeadquarter.getEmergencyPhoneNumber();
        return "";
    }

    public void sendServiceRequest(String plannedDeliveryDate, String customerReference, String remark){
        // The request runs on the io scheduler and its result is handled on the main thread after
        // a delay of LOADING_DIALOG_DELAY in the loading-dialog time unit.
        Disposable disposable = client.sendServiceRequest(plannedDeliveryDate, customerReference, remark)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            getMvpView().showLoading(false, 0);
                            // Any status other than OK is reported as a failure, including other
                            // success codes.
                            if (response.code() != HttpStatus.OK)
                                EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.activity_could_not_be_sent));
                            else
                                EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.activity_initiated));
                        }
                        , e -> {
                            // delay holds back only successful responses, so a failure reaches
                            // this handler without waiting.
                            Timber.e(e);
                            getMvpView().showLoading(false, 0);
                            EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                        }
                );
        // Added to the inherited compositeDisposable, which holds the subscription so it can be
        // disposed.
        compositeDisposable.add(disposable);
    }

}
