/*
 * Runs the sync flow for SyncView. synchronize clears the user's local database, then runs
 * SyncManager.synchronize on the io scheduler and delivers the SyncResult on the main thread. A
 * true result moves on to the next screen. A false result or an error shows the failure text and
 * the error options, and an error also removes the long-session token expiration date preference.
 * onSyncResult shows the message of each posted SyncResult event as progress text.
 */
package com.nortevan.servicepilot.ui.synchronization;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.SyncManager;
import com.nortevan.servicepilot.data.model.SyncResult;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SyncPresenter extends BasePresenter<SyncPresenter.SyncView> {

    private final SyncManager syncManager;
    private final IPreferenceHelper preferenceHelper;
    private final AuthenticationManager authenticationManager;

    interface SyncView extends MvpView {
        void updateSyncText(int message);
        void onSyncError();
        void navigateToNext();
        void navigateToAuthentication();
    }

    public SyncPresenter(SyncManager syncManager, IPreferenceHelper userPreferenceHelper, AuthenticationManager authenticationManager) {
        this.syncManager = syncManager;
        this.preferenceHelper = userPreferenceHelper;
        this.authenticationManager = authenticationManager;
    }

    void synchronize() {
        Timber.i("Starting synchronization");
        // The value from clearUserDatabase is ignored. Synchronization starts only after the clear
        // emits, and an error from the clear skips synchronization and lands in the error handler.
        Disposable disposable =  syncManager.clearUserDatabase()
                .flatMap(aBoolean -> syncManager.synchronize())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(syncResult -> {
                    // A false result reports the same register_request_failed text as an exception
                    // does.
                    if (syncResult.isResult()) {
                        Timber.i("Sync completed");
                        getMvpView().navigateToNext();
                    } else {
                        getMvpView().updateSyncText(R.string.register_request_failed);
                        getMvpView().onSyncError();
                    }
                }, e -> {
                    Timber.e(e);
                    getMvpView().updateSyncText(R.string.register_request_failed);
                    getMvpView().onSyncError();
                    // Only the error path removes this key, through
                    // persistIn("application-preferences"); a false result leaves it in place.
                    preferenceHelper.persistIn("application-preferences").remove("pref-long-session-token-expiration-date").apply();
                });
        compositeDisposable.add(disposable);
    }

    void logout() {
        // Logout runs before navigation, so the authentication screen opens after the manager's
        // logout call returns.
        authenticationManager.logout();
        getMvpView().navigateToAuthentication();
    }

    /**
     * EventBus calls this by reflection, hence the unused warning is suppressed. MAIN mode
     * delivers it on the main thread whatever thread posted the event.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncResult(SyncResult result) {
        getMvpView().updateSyncText(result.getMessage());
    }

}
