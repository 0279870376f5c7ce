/*
 * Builds a filtered query over locally stored belt logs and hands the result to the attached view,
 * and separately asks the web portal client to send a cockpit report built from the same kinds of
 * filters. The query path is synchronous and runs on the caller's thread. The report path runs its
 * network call on the io scheduler and hides the loading dialog on the main thread. It then posts
 * a success or error Message on the default EventBus. Both methods call getMvpView() directly, so
 * they expect a view to be attached when they run.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.text.TextUtils;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.DateTimeUtils;
import com.nortevan.servicepilot.util.HttpStatus;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.query.Result;
import io.requery.query.WhereAndOr;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.reactivex.ReactiveResult;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

public class CockpitResultPresenter extends BasePresenter<CockpitResultPresenter.BeltHistoryView>
{
    private final WebPortalClient client;
    private final ReactiveEntityStore<Persistable> rxDataStore;

    public CockpitResultPresenter(ReactiveEntityStore<Persistable> dataStore, WebPortalClient client)
    {
        this.rxDataStore = dataStore;
        this.client = client;
    }

    /**
     * Each filter argument that is non-null and non-empty adds one AND condition. A null or empty
     * argument leaves its filter out, so passing all empty strings matches every log whose belt
     * exists. Date arguments must follow the dd-MM-yyyy pattern.
     */
    void filterBeltLogs(String clientLocationId, String beltStateId, String beltStateDiagnoseId,
                        String createdAtFrom, String createdAtTo)
    {
        // The and() calls below are applied to this same query object and their return values are
        // discarded, so conditions accumulate here before the orderBy call.
        final WhereAndOr<ReactiveResult<BeltLog>> query = rxDataStore.select(BeltLog.class)
                .leftJoin(Belt.class).on(Belt.ID.eq(BeltLog.BELT_ID))
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .where(BeltLog.BELT_ID.eq(Belt.ID)
                );

        if (clientLocationId != null && !TextUtils.isEmpty(clientLocationId))
        {
            // The location filter is checked against the ClientLocation row reached through the
            // log's belt, not against a column of BeltLog itself.
            query.and(ClientLocation.ID.eq(clientLocationId));
        }
        if (beltStateId != null && !TextUtils.isEmpty(beltStateId))
        {
            query.and(BeltLog.BELT_STATE_ID.eq(beltStateId));
        }
        if (beltStateDiagnoseId != null && !TextUtils.isEmpty(beltStateDiagnoseId))
        {
            query.and(BeltLog.BELT_STATE_DIAGNOSE_ID.eq(beltStateDiagnoseId));
        }

        // Both date bounds are inclusive: from is greaterThanOrEqual the start of its day and to is
        // lessThanOrEqual the end of its day.
        if (createdAtFrom != null && !TextUtils.isEmpty(createdAtFrom))
        {
            DateTime from = DateTimeUtils.formatToDateTime(createdAtFrom, "dd-MM-yyyy");
            query.and(BeltLog.CREATED_AT.greaterThanOrEqual(from));
        }

        if (createdAtTo != null && !TextUtils.isEmpty(createdAtTo))
        {
            // millisOfDay().withMaximumValue() keeps the date and sets the time of day to its last
            // millisecond, 86,399,999 ms after midnight. A log created at any time on the "to" day
            // therefore still passes lessThanOrEqual.
            DateTime to = DateTimeUtils.formatToDateTime(createdAtTo, "dd-MM-yyyy").millisOfDay().withMaximumValue();
            query.and(BeltLog.CREATED_AT.lessThanOrEqual(to));
        }

        // Newest logs come first; the Result is handed over as is, not copied into a list here.
        final Result<BeltLog> result = query.orderBy(BeltLog.CREATED_AT.desc()).get();

        getMvpView().setQuery(result);
    }

    /**
     * The date strings are passed to the client unparsed, unlike in filterBeltLogs. The loading
     * dialog is shown before the request is built and is hidden in both the success and the error
     * callback.
     */
    public void sendRequest(String clientLocationId, String beltStateId, String beltStateDiagnoseId,
                            String createdOnFrom, String createdOnTo)
    {
        getMvpView().showLoading(true, R.string.sending_request);

        // On success, the response is delayed by LOADING_DIALOG_DELAY units of
        // LOADING_DIALOG_DELAY_TIMEUNIT. An error is passed on without this delay.
        Disposable disposable = client.sendCockpitReport(clientLocationId, beltStateId, beltStateDiagnoseId, createdOnFrom, createdOnTo)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(serverResponse -> {
                    getMvpView().showLoading(false, 0);

                    // Any response whose code differs from HttpStatus.OK is reported with the same
                    // generic error message as a thrown exception.
                    if (serverResponse.code() != HttpStatus.OK)
                    {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                    }
                    else
                    {
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.report_sent));
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });
        // The subscription is stored in the inherited compositeDisposable so the presenter keeps a
        // handle to the running request.
        compositeDisposable.add(disposable);
    }

    /**
     * View contract: setQuery receives the finished belt log result, and showLoading toggles a
     * dialog whose text is a string resource id, with 0 passed when hiding.
     */
    interface BeltHistoryView extends MvpView
    {
        void setQuery(Result<BeltLog> query);

        void showLoading(boolean show, int message);
    }
}
