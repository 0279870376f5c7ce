/*
 * Holds the settings logic behind SettingsView. It saves the chosen document language and report
 * period into preference stores, builds the query for the languages of the user's headquarter, and
 * reloads the current user from the web portal. attachView and reloadUser both reach the screen
 * through getMvpView(). The view reads stored values back through the getters to preselect its
 * spinners.
 */
package com.nortevan.servicepilot.ui.main.settings;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.event.Message;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.manager.UserManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.ui.main.DataSelection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SettingsPresenter extends BasePresenter<SettingsPresenter.SettingsView> {

    /**
     * Only its headquarter id is used, to pick which languages to load.
     */
    private final User user;
    private final IPreferenceHelper preferenceHelper;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final UserManager userManager;
    private final WebPortalClient client;

    public SettingsPresenter(User user, IPreferenceHelper preferenceHelper,
            ReactiveEntityStore<Persistable> rxDataStore, UserManager userManager, WebPortalClient client) {
        this.user = user;
        this.preferenceHelper = preferenceHelper;
        this.rxDataStore = rxDataStore;
        this.userManager = userManager;
        this.client = client;
    }

    @Override
    public void attachView(SettingsView view) {
        super.attachView(view);
        // The query is only built here; the view subscribes to it and chooses the threads.
        getMvpView().observeLanguages(loadDocumentLanguages());
    }

    private Observable<List<Language>> loadDocumentLanguages() {
        // Emits one language list for each headquarter row whose id equals the user's headquarter
        // id.
        return rxDataStore.select(HabasitHeadquarter.class)
                .where(HabasitHeadquarter.ID.eq(user.getHabasitHeadquarter().getId()))
                .get()
                .observable()
                .map(HabasitHeadquarter::getLanguages);
    }

    void onReplacementPeriodSelected(int position) {
        // Starts as last month, so any position outside 0 to 3 still stores a valid period.
        DataSelection selection = DataSelection.LAST_MONTH;
        switch (position) {
            case 0:
                selection = DataSelection.LAST_MONTH;
                break;
            case 1:
                selection = DataSelection.LAST_QUARTER;
                break;
            case 2:
                selection = DataSelection.YEAR_TO_DATE;
                break;
            case 3:
                selection = DataSelection.LAST_YEAR;
                break;
            default:
                break;
        }

        // One choice drives three keys. Position 2, for example, writes the year-to-date code for
        // replacements, total belts and share of wallet alike.
        preferenceHelper
                .persistIn("user-preferences")
                .putString("pref-string-ui-replacements-selection", selection.getCode())
                .putString("pref-string-ui-total-belts-selection", selection.getCode())
                .putString("pref-string-ui-share-of-wallet-selection", selection.getCode())
                .apply();
    }

    void onDocumentLanguageSelected(String language) {
        // The same code goes to both the user and the application preference stores, under one
        // key.
        preferenceHelper
                .persistIn("user-preferences")
                .putString("pref-document-language-preference", language)
                .apply();
        preferenceHelper
                .persistIn("application-preferences")
                .putString("pref-document-language-preference", language)
                .apply();
    }

    /**
     * With nothing stored, the last-month code is the default, so the spinner opens on that
     * period.
     */
    int getReplacementPeriodFromPrefs() {
        // The spinner lists the periods in the order in which DataSelection declares them.
        return DataSelection.lookupByCode(preferenceHelper.getString("pref-string-ui-replacements-selection",
                DataSelection.LAST_MONTH.getCode())).ordinal();
    }

    String getDocumentLanguageFromPrefs() {
        // Falls back to an empty code when nothing has been stored.
        return preferenceHelper.getString("pref-document-language-preference", "");
    }

    void reloadUser() {
        // The loading dialog is shown before the request and hidden on both success and failure.
        getMvpView().showLoading(true, R.string.reloading_user_data);
        client
                .fetchCurrentUser()
                .map(ApiUser::mapToPersistable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // Here user is the freshly fetched and mapped one, not the field.
                    // terminateUser runs before initializeUser with it, and then the sync screen
                    // opens.
                    getMvpView().showLoading(false, 0);
                    if (user != null) {
                        userManager.terminateUser();
                        userManager.initializeUser(user);
                        getMvpView().navigateToSyncScreen();
                    }
                }, throwable -> {
                    getMvpView().showLoading(false, 0);
                    // Failure is reported through an EventBus message instead of through the view,
                    // and is also logged.
                    EventBus.getDefault().post(new Message(Message.MessageType.ERROR, R.string.unable_to_reload_user_data));
                    Timber.e(throwable);
                });
    }

    /**
     * Implemented by the settings fragment. showLoading takes a string resource id, and 0 is
     * passed when hiding.
     */
    public interface SettingsView extends MvpView {

        void observeLanguages(Observable<List<Language>> listObservable);

        void navigateToSyncScreen();

        void showLoading(boolean show, int message);

    }

}
