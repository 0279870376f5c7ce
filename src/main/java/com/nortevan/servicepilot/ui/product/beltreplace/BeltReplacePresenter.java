/*
 * Sends a belt replacement request for one belt id through the web client, stores the returned
 * entity, and reports the outcome to the view and the event bus. replaceBeltRequest shows the
 * loading dialog, runs the network call and the upsert on the io scheduler, waits a fixed delay,
 * and then handles the result on the main thread. A non-null result posts a success message and
 * calls requestSent, and a null result posts a failure message. An error is logged and posts a
 * generic retry message. The subscription is kept in the inherited compositeDisposable.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class BeltReplacePresenter extends BasePresenter<BeltReplacePresenter.BeltRequestView> {

    private final String beltId;
    private final EntityDataStore<Persistable> dataStore;
    private final WebPortalClient client;

    public BeltReplacePresenter(String beltId, EntityDataStore dataStore, WebPortalClient client) {
        this.beltId = beltId;
        this.dataStore = dataStore;
        this.client = client;
    }

    @Override
    public void attachView(BeltRequestView mvpView) {
        super.attachView(mvpView);
    }

    public void replaceBeltRequest(String remark, boolean planned, File photo) {
        // Assumes a view is attached when called, since getMvpView is used directly.
        getMvpView().showLoading(true, R.string.sending_request);
        Disposable disposable = client.replaceBeltRequest(beltId, remark, planned, photo)
                .map(dataStore::upsert)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The dialog is closed before either outcome is reported.
                    getMvpView().showLoading(false, 0);
                    if (result != null) {
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                        getMvpView().requestSent();
                    } else {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    }

                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Callbacks the screen implements; the message in showLoading is a string resource id, and the
     * presenter passes 0 when hiding.
     */
    interface BeltRequestView extends MvpView {
        void showLoading(boolean show, int message);

        void requestSent();
    }
}
