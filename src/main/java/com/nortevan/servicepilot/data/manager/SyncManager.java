/*
 * Mirrors the server's reference and user data into the local requery database and reports
 * progress over the default EventBus. synchronize builds one chain of fetches in which each step
 * upserts the previous response, posts a SyncResult naming the next step, and then starts the next
 * fetch. The user's first role decides whether extra technician or account manager steps are
 * appended. Every result at the end triggers setting the default document language.
 * clearUserDatabase empties every table listed in sqlite_master except the two SQLite bookkeeping
 * tables.
 */
package com.nortevan.servicepilot.data.manager;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.model.SyncResult;
import com.nortevan.servicepilot.util.Constants;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SyncManager {

    private final EntityDataStore<Persistable> dataStore;

    private final WebPortalClient client;

    private final User user;

    private final IPreferenceHelper preferenceHelper;

    public SyncManager(WebPortalClient client, EntityDataStore<Persistable> dataStore, User user, IPreferenceHelper preferenceHelper) {
        this.client = client;
        this.dataStore = dataStore;
        this.user = user;
        this.preferenceHelper = preferenceHelper;
    }

    private void clearUserPreferences() {
        preferenceHelper
            .persistIn("user-preferences")
            .clear()
            .apply();
    }

    public Observable<List<String>> clearUserDatabase() {
        // The table list is queried when this method is called, not on subscription, because
        // Observable.just receives an already computed list.
        return Observable.just(dataStore.raw("SELECT name FROM sqlite_master WHERE type=?", "table").toList())
            .flatMapIterable(tuples -> tuples)
            .map(tuple -> tuple.get(0).toString())
            .filter(s -> !s.equals("android_metadata"))
            .filter(s -> !s.equals("sqlite_sequence"))
            .map(s -> {
                Timber.i("Deleting all records from table %s", s);
                // Deletes rows only and keeps the tables. The emitted list holds the names of the
                // cleared tables.
                dataStore.raw(String.format("DELETE FROM %s", s));
                return s;
            })
            .toList()
            .toObservable();
    }

    public Observable<SyncResult> synchronize() {
        // This first progress event is posted as soon as synchronize is called, before anything
        // subscribes to the returned Observable.
        EventBus.getDefault().post(new SyncResult(true, R.string.synchronize_habasit_headquarters));

        // Each persist step posts the string for the fetch that follows it: the headquarters
        // response is saved with the current-user message, and then the current user is fetched.
        // persist handles the single current user; every other response is a collection.
        Observable<SyncResult> resultObservable = client.fetchHabasitHeadquarters()
            .map(persistCollection(R.string.synchronize_current_user))
            .flatMap(result -> client.fetchCurrentUser())
            .map(persist(R.string.synchronize_belt_states))
            .flatMap(result -> client.fetchBeltStates())
            .map(persistCollection(R.string.synchronize_belt_log_types))
            .flatMap(result -> client.fetchBeltLogTypes())
            .map(persistCollection(R.string.synchronize_ticket_types))
            .flatMap(result -> client.fetchTicketTypes())
            .map(persistCollection(R.string.synchronize_ticket_statuses))
            .flatMap(result -> client.fetchTicketStatuses())
            .map(persistCollection(R.string.synchronize_client_headquarters))
            .flatMap(result -> client.fetchClientHeadquarters())
            .map(persistCollection(R.string.synchronize_client_locations))
            .flatMap(result -> client.fetchClientLocations())
            .map(persistCollection(R.string.synchronize_belts))
            .flatMap(result -> client.fetchBelts())
            .map(persistCollection(R.string.synchronize_belt_logs))
            .flatMap(result -> client.fetchBeltLogs())
            .map(persistCollection(R.string.synchronize_tickets))
            .flatMap(result -> client.fetchTickets())
            .map(persistCollection(R.string.synchronize_tickets))
            .flatMap(result -> client.fetchTickets())
            .map(persistCollection(R.string.almost_done));

        // if role is service technician, fetch belt tasks and service technicians
        if (user.getRoles().get(0).getId().equals(Constants.USERROLE_ST)) {
            // Only the first role in the user's list is checked, and its id picks which extra
            // steps are chained after the base sequence.
            resultObservable = synchronizeServiceTechnician(resultObservable);
        }

        // if role is account manager, fetch belt supplier changes
        if (user.getRoles().get(0).getId().equals(Constants.USERROLE_AM)) {
            resultObservable = synchronizeAccountManager(resultObservable);
        }

        // setDefaults runs on every SyncResult that reaches the end of the chain, after all
        // appended steps.
        return resultObservable.map(setDefaults());
    }

    private Observable<SyncResult> synchronizeServiceTechnician(Observable<SyncResult> resultObservable) {
        // Technician steps run after the base chain: belt tasks first, then users with the
        // technician role, both reported with the almost-done message.
        return resultObservable
            .flatMap(result -> client.fetchBeltTasks())
            .map(persistCollection(R.string.almost_done))
            .flatMap(result -> client.fetchUsersByRole(Constants.USERROLE_ST))
            .map(persistCollection(R.string.almost_done));
    }

    private Observable<SyncResult> synchronizeAccountManager(Observable<SyncResult> resultObservable) {
        return resultObservable
            .flatMap(result -> client.fetchBeltSupplierChanges())
            .map(persistCollection(R.string.almost_done));
    }

    private Function<SyncResult, SyncResult> setDefaults() {
        return syncResult -> {
            setDefaultDocumentLanguage();

            return syncResult;
        };
    }

    private void setDefaultDocumentLanguage() {
        // Needs the user's headquarter row, which the first step of synchronize upserts.
        HabasitHeadquarter headquarter = dataStore.select(HabasitHeadquarter.class).where(HabasitHeadquarter.ID.eq(user.getHabasitHeadquarter().getId())).get().first();

        String defaultLanguage;

        if (headquarter.getLanguages() == null || headquarter.getLanguages().isEmpty()) {
            // Falls back to "en-us" when the headquarter lists no languages; otherwise the code of
            // the first listed language is used.
            defaultLanguage = "en-us";
        }
        else {
            defaultLanguage = headquarter.getLanguages().get(0).getCode();
        }

        // Checked across all preference files before the writes below, so it reflects only what
        // was stored before this sync. The user file is then always overwritten.
        boolean noLanguageStored = preferenceHelper.getString("pref-document-language-preference", "").isEmpty();

        preferenceHelper
            .persistIn("user-preferences")
            .putString("pref-document-language-preference", defaultLanguage)
            .apply();

        // The application file is written only when no file held a value, so an existing
        // application-level choice survives.
        if (noLanguageStored) {
            preferenceHelper
                .persistIn("application-preferences")
                .putString("pref-document-language-preference", defaultLanguage)
                .apply();
        }
    }

    private <T extends Persistable, F extends MapToPersistable<T>> Function<F, SyncResult> persist(int stringId) {
        return r -> {
            dataStore.upsert(r.mapToPersistable());

            SyncResult result = new SyncResult(true, stringId);
            EventBus.getDefault().post(result);

            return result;
        };
    }

    private <T extends Persistable, F extends MapToPersistable<T>> Function<Collection<F>, SyncResult> persistCollection(int stringId) {
        return r -> {
            for (MapToPersistable<T> p : r) {
                dataStore.upsert(p.mapToPersistable());
            }

            SyncResult result = new SyncResult(true, stringId);
            EventBus.getDefault().post(result);

            return result;
        };
    }
}
