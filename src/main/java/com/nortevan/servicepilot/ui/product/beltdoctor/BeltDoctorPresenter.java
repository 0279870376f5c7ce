/*
 * Sends a belt's remark and optional photo to the web portal, either as an advice request or as a
 * log entry, and reports the outcome to the view. Each request shows the loading dialog and runs
 * the client call on the io scheduler, holding the reply for a fixed delay. Back on the main
 * thread it hides the dialog, posts a success or error Message on the default EventBus, and on
 * success tells the view to close. The view must be attached before either request is called,
 * because getMvpView is used at once.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.HttpStatus;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BeltDoctorPresenter extends BasePresenter<BeltDoctorPresenter.BeltDoctorView> {

    /**
     * The belt every request is sent for; it stays fixed for the presenter's lifetime.
     */
    private final String beltId;
    private final EntityDataStore<Persistable> dataStore;
    private final WebPortalClient client;

    public BeltDoctorPresenter(String beltId, EntityDataStore dataStore,
                               WebPortalClient client) {
        this.beltId = beltId;
        this.dataStore = dataStore;
        this.client = client;
    }

    @Override
    public void attachView(BeltDoctorView mvpView) {
        super.attachView(mvpView);
    }

    public void askAdviceRequest(String remark, File file) {
        // The dialog opens before subscribing, and every outcome branch below hides it again.
        getMvpView().showLoading(true, R.string.sending_request);
        // Runs on the io scheduler and delivers on the main thread; the reply is held back
        // LOADING_DIALOG_DELAY units of LOADING_DIALOG_DELAY_TIMEUNIT before the dialog closes.
        Disposable disposable = client.askAdviceRequest(beltId, remark, file)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getMvpView().showLoading(false, 0);
                    // Only an exact OK status counts as success. A 201 reply, for example, takes
                    // the else branch and posts register_request_failed without closing the
                    // screen.
                    if (response.code() == HttpStatus.OK) {
                        EventBus.getDefault().post(
                                new Message(Message.MessageType.SUCCESS, R.string.request_success));
                        getMvpView().requestSent();
                    } else {
                        EventBus.getDefault().post(
                                new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    }
                }, throwable -> {
                    // Stream errors, such as a failed network call, end here and show the generic
                    // try-again message instead.
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(
                            new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        // The subscription is kept in the base presenter's compositeDisposable with its other
        // subscriptions.
        compositeDisposable.add(disposable);
    }

    public void createLogRequest(String remark, File file) {
        getMvpView().showLoading(true, R.string.sending_request);
        // The log returned by the portal is upserted into the local data store before the delay,
        // so the subscriber receives the stored entity rather than the raw reply.
        Disposable disposable = client.createLogRequest(beltId, remark, file)
                .map(dataStore::upsert)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(log -> {
                    getMvpView().showLoading(false, 0);
                    if (log != null) {
                        EventBus.getDefault().post(
                                new Message(Message.MessageType.SUCCESS, R.string.request_success));
                        getMvpView().requestSent();
                    } else {
                        EventBus.getDefault().post(
                                new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(
                            new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        compositeDisposable.add(disposable);
    }


    /**
     * Callbacks the presenter needs from its screen: show or hide the loading dialog with a string
     * resource id, which is ignored when hiding, and react to a successful send.
     */
    interface BeltDoctorView extends MvpView {
        void showLoading(boolean show, int message);

        void requestSent();
    }
}
