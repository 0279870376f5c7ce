/*
 * Drives the login flow for a LoginView. It covers password login followed by a user-data fetch,
 * auto-login while the stored session expiry is in the future, the terms-of-use fetch and accept
 * steps, and the jump to registration. Each request subscribes on the io scheduler, delivers on
 * the main thread and is added to compositeDisposable. Errors go out as Message events on the
 * default EventBus rather than through the view. The two terms usernames record requests that have
 * not answered yet, and attachView issues them again.
 */
package com.nortevan.servicepilot.ui.authentication;

import androidx.annotation.NonNull;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.model.user.ApiTermOfUse;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.util.UiConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

public class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {


    /*
     * This ensures that setLastAuthenticatedUser will only be called when the view
     * is first attached to the presenter, and not on every attach afterwards.
     * This prevents the function from resetting the field after a user has input it.
     */
    private boolean hasSetLastAuthenticatedUser = false;

    /*
     * The user whose terms of use are still being fetched or accepted. Detaching disposes the
     * request, so the next attach starts it again.
     */
    private String termsOfUseUsername;
    /**
     * This plays the same role as termsOfUseUsername for the accept request, and that request's
     * first notification clears it.
     */
    private String acceptTermsOfUseUsername;

    private final AuthenticationManager authenticationManager;
    private final IPreferenceHelper preferenceHelper;
    private final IResourceProvider resourceProvider;

    LoginPresenter(AuthenticationManager authenticationManager,
                   IPreferenceHelper preferenceHelper,
                   IResourceProvider resourceProvider) {
        this.authenticationManager = authenticationManager;
        this.preferenceHelper = preferenceHelper;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(@NonNull LoginView mvpView) {
        // super.attachView runs before the steps below, each of which reaches the view through
        // getMvpView.
        super.attachView(mvpView);
        if (!hasSetLastAuthenticatedUser) {
            setLastAuthenticatedUser();
            hasSetLastAuthenticatedUser = true;
        }

        // Unlike the username fill, this runs on every attach, so each resume repeats the
        // auto-login while the stored expiry is still in the future.
        if (shouldAutoLogin()) {
            autoLogin();
        }
        if (termsOfUseUsername != null) {
            getTermsOfUseForUser(termsOfUseUsername);
        }
        if (acceptTermsOfUseUsername != null) {
            acceptTermsOfUseForUser(acceptTermsOfUseUsername);
        }
    }

    private void setLastAuthenticatedUser() {
        // With no stored user, the default empty string is set and the username field stays empty.
        getMvpView().setLastAuthenticatedUser(preferenceHelper.getString("pref-string-last-authenticated-user", ""));
    }

    void login(String username, String password) {
        getMvpView().showLoading(true, resourceProvider.getString(R.string.log_in));
        // Success is held back by LOADING_DIALOG_DELAY units of LOADING_DIALOG_DELAY_TIMEUNIT, so
        // the loading dialog stays up at least that long. Errors are not delayed.
        final Disposable disposable = authenticationManager.login(username, password)
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getMvpView().showLoading(false, "");
                    // A successful login continues with getUserData, which reopens the loading
                    // dialog for the second request before navigating.
                    if (result.isResult()) {
                        getUserData();
                    } else {
                        // A terms-of-use failure opens the terms dialog in the language from the
                        // result, and the result message is still posted as an error.
                        if (result.termsOfUseExceptionThrown()) {
                            getMvpView().displayTermsOfUseDialog(result.getLanguage());
                        }
                        EventBus.getDefault().post(new Message(Message.MessageType.ERROR, result.getMessage()));
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, "");
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.error_try_again));
                });

        compositeDisposable.add(disposable);
    }

    void getTermsOfUseForUser(String username) {
        // The username is recorded before subscribing, so an attach that comes before any answer
        // calls this again for the same user.
        termsOfUseUsername = username;
        final Disposable disposable = authenticationManager.fetchTermsOfUseForUser(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(notification -> termsOfUseUsername = null)
                .subscribe(terms -> getMvpView().displayTermsOfUseItems(terms), throwable -> Timber.e(throwable));

        compositeDisposable.add(disposable);
    }

    void acceptTermsOfUseForUser(String username) {
        acceptTermsOfUseUsername = username;
        final Disposable disposable = authenticationManager.acceptTermsOfUse(username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEach(notification -> acceptTermsOfUseUsername = null)
                .subscribe(acceptTermsOfUseResponse -> {
                    // An unsuccessful response is dropped silently. The view only hears about
                    // success, which triggers the second login.
                    if (acceptTermsOfUseResponse.isSuccessful()) {
                        getMvpView().userAcceptedTermsOfUse();
                    }
                }, throwable -> Timber.e(throwable));

        compositeDisposable.add(disposable);
    }

    void registerClick() {
        // The REGISTER value is posted on the default EventBus for whichever subscriber switches
        // the screen.
        EventBus.getDefault().post(AuthenticationActivity.NavigationMode.REGISTER);
    }

    private boolean shouldAutoLogin() {
        // With no stored expiry, the default 0 maps to the 1970 epoch, which is before now, so
        // there is no auto-login. An expiry one hour ahead returns true.
        final long sessionExpirationMillis = preferenceHelper.getLong("pref-long-session-token-expiration-date", 0L);
        return new DateTime(sessionExpirationMillis).isAfter(DateTime.now());
    }

    private void autoLogin() {
        // This is called with loading false, so with LoginFragment the message appears only if no
        // dialog has been created yet; otherwise the call just dismisses one.
        getMvpView().showLoading(false, String.format(resourceProvider.getString(R.string.attemping_to_auto_login_user),
                preferenceHelper.getString("pref-string-last-authenticated-user", "")));
        // User data is fetched without a login call. Success goes to navigateToNext, and failure
        // posts auto_login_failed.
        final Disposable disposable = authenticationManager.fetchUserData()
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    getMvpView().showLoading(false, "");
                    getMvpView().navigateToNext();
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, "");
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.auto_login_failed));
                });

        compositeDisposable.add(disposable);
    }

    private void getUserData() {
        // The request and handling are the same as in autoLogin, but loading is true so the dialog
        // always opens. Its failure also reports auto_login_failed.
        getMvpView().showLoading(true, String.format(resourceProvider.getString(R.string.retrieving_user_data_for_user),
                preferenceHelper.getString("pref-string-last-authenticated-user", "")));
        final Disposable disposable = authenticationManager.fetchUserData()
                .delay(UiConstants.LOADING_DIALOG_DELAY, UiConstants.LOADING_DIALOG_DELAY_TIMEUNIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    getMvpView().showLoading(false, "");
                    getMvpView().navigateToNext();
                }, throwable -> {
                    Timber.e(throwable);
                    getMvpView().showLoading(false, "");
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.auto_login_failed));
                });

        compositeDisposable.add(disposable);
    }

    /**
     * These are the callbacks the presenter drives, and LoginFragment implements them.
     */
    interface LoginView extends MvpView {
        void showLoading(boolean loading, String message);

        void setLastAuthenticatedUser(String user);

        void navigateToNext();

        void displayTermsOfUseDialog(String baseLanguage);

        void displayTermsOfUseItems(List<ApiTermOfUse> terms);

        void userAcceptedTermsOfUse();
    }
}
