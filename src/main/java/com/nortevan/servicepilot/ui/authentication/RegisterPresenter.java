/*
 * Drives the registration screen through two RxJava calls to RegistrationManager: one fills the
 * form's headquarter choices and one sends the filled-in form. Both run on the io scheduler,
 * deliver on the main thread and join compositeDisposable. Both also show loading before the call
 * and hide it in each callback. Registration outcomes reach the user as Message events on the
 * default EventBus.
 */
package com.nortevan.servicepilot.ui.authentication;

import androidx.annotation.StringRes;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.manager.RegistrationManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Loads the headquarters (each with its languages) for the registration form and sends the
 * account request.
 */
public class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {

    private final RegistrationManager registrationManager;

    RegisterPresenter(RegistrationManager registrationManager) {
        this.registrationManager = registrationManager;
    }

    /**
     * On an error the view offers to retry.
     */
    void fetchHeadquarters() {
        getMvpView().showLoading(true, R.string.loading_headquarters);
        final Disposable disposable = registrationManager.fetchHeadquarters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(headquarters -> {
                    // Loading is hidden in both the success and the error callback, so the dialog
                    // is closed whichever way the call ends.
                    getMvpView().showLoading(false, 0);
                    getMvpView().showHeadquarters(headquarters);
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    getMvpView().showRetryDialog();
                });

        compositeDisposable.add(disposable);
    }

    /**
     * The form values go out in the order of WebPortalService.register: locale, full name, client
     * name, country id, email, phone number. A sent request leads back to the login screen.
     */
    void register(String locale, String fullName, String clientName, String countryId, String phoneNumber, String email) {
        getMvpView().showLoading(true, R.string.sending_request);
        // The argument order changes here: email goes before phoneNumber, while this method takes
        // phoneNumber first. The delay holds back only a response, by LOADING_DIALOG_DELAY; with
        // Rx's default, an error passes on at once.
        final Disposable disposable = registrationManager.register(locale, fullName, clientName, countryId, email, phoneNumber)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    getMvpView().showLoading(false, 0);
                    // A response outside 200 to 299 still lands here: loading is hidden and an
                    // error message posted, but the view stays on the form.
                    if (response.isSuccessful()) {
                        EventBus.getDefault().post(new Message(Message.MessageType.SUCCESS, R.string.request_success));
                        getMvpView().returnToLogin();
                    } else {
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.register_request_failed));
                    }
                }, throwable -> {
                    // Network or conversion failures come here instead of the response branch and
                    // get the generic try-again message.
                    Timber.e(throwable);
                    getMvpView().showLoading(false, 0);
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });

        compositeDisposable.add(disposable);
    }

    /**
     * showLoading receives 0 as the message id whenever loading is hidden.
     */
    interface RegisterView extends MvpView {
        void showLoading(boolean loading, @StringRes int message);

        void showRetryDialog();

        void showHeadquarters(List<ApiHabasitHeadquarter> headquarters);

        void returnToLogin();
    }
}
