/*
 * Runs the sync screen after a login against a local web portal that a test may stop and that is
 * restarted on the same port after each test. Helpers log in, fetch user data, and compare sorted
 * sets of record ids held by the portal with those in the user's requery store. A successful sync
 * must remove old rows, store each downloaded kind with its relations and open the main screen. A
 * stopped portal must bring up error options whose retry syncs once the portal is back and whose
 * log out returns to authentication and clears the session.
 */
package com.nortevan.servicepilot.sync;

import static com.nortevan.servicepilot.TestSupport.application;
import static com.nortevan.servicepilot.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltSupplierChange;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItem;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.synchronization.SyncActivity;
import com.nortevan.servicepilot.util.Constants;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import webportal.WebPortal;

/** The sync screen after a login, against the portal stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyncActivityTest extends PortalTest {

    /**
     * Read once before any test runs, so every restart reuses the same port.
     */
    private static int port;

    @BeforeClass
    public static void rememberPort() {
        port = portal.port();
    }

    /** A test may stop the portal; each test starts with a fresh one on the same port. */
    @After
    public void restartPortal() throws Exception {
        portal.stop();
        // Reassigns the shared portal field, so later tests and the helpers here reach the new
        // instance.
        portal = WebPortal.start(port);
    }

    private static void login(String username) {
        assertTrue(application().getApplicationComponent().authenticationManager().login(username, "secret").blockingFirst().isResult());
    }

    private static void loginAndFetchUser(String username) {
        login(username);
        // Waits for the first user-data emission, so the sync screen starts with the user already
        // fetched; the emitted value itself is not checked.
        application().getApplicationComponent().authenticationManager().fetchUserData().blockingFirst();
    }

    private static EntityDataStore<Persistable> store() {
        return application().getUserComponent().entityDataStore();
    }

    private static Set<String> portalIds(String kind, WebPortal portal) {
        // String.valueOf turns the portal's raw id values into text so they compare with local
        // string ids; the TreeSet ignores order and duplicates on both sides.
        Set<String> ids = new TreeSet<>();
        portal.records(kind).forEach(r -> ids.add(String.valueOf(r.get("id"))));
        return ids;
    }

    private static <T extends Persistable> Set<String> localIds(Class<T> type, Function<T, String> id) {
        Set<String> ids = new TreeSet<>();
        // Reads every row of the given type and maps each one to text with the supplied getter.
        store().select(type).get().forEach(e -> ids.add(id.apply(e)));
        return ids;
    }

    /** Clicks and runs the main looper, where ButterKnife's debouncer enables the next click. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean started(ShadowActivity activity, Class<?> next) {
        // Peeking leaves the intent queued for later reads, and it is null while nothing has been
        // started yet.
        Intent intent = activity.peekNextStartedActivity();
        return intent != null && intent.getComponent().getClassName().equals(next.getName());
    }

    @Test
    public void syncClearsTheStoreStoresTheDownloadsAndOpensMain() {
        loginAndFetchUser("tech");
        // A row the portal does not have, inserted before the sync; the count of zero checked
        // later shows that the sync emptied the store first.
        BeltState stale = new BeltState();
        stale.setId("stale");
        store().insert(stale);

        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The sync runs in the background; the main screen being started marks its end, so the
        // test polls for that intent.
        await(() -> started(shadow, MainActivity.class));

        // Exactly the downloaded belt and ticket ids are stored, no more and no fewer.
        assertEquals(portalIds("belt", portal), localIds(Belt.class, Belt::getId));
        assertEquals(portalIds("ticket", portal), localIds(Ticket.class, Ticket::getId));
        // item 1 is the item of belts 1 and 4, and the equivalent item of belts 3 and 5
        HabasitItem item = store().findByKey(HabasitItem.class, "1");
        assertEquals(new TreeSet<>(Arrays.asList("1", "4")), item.getBelt().stream().map(Belt::getId).collect(Collectors.toCollection(TreeSet::new)));
        assertEquals(new TreeSet<>(Arrays.asList("3", "5")), item.getBeltEquivalent().stream().map(Belt::getId).collect(Collectors.toCollection(TreeSet::new)));
        assertEquals(0, store().count(BeltState.class).where(BeltState.ID.eq("stale")).get().value().intValue());
        // the service technician's part
        assertTrue(store().count(BeltTask.class).get().value() > 0);
        // More than one user row means the sync stored users besides the one logged in.
        assertTrue(store().count(User.class).get().value() > 1);
        // the progress texts came through EventBus
        assertEquals(activity.getString(R.string.almost_done), ((TextView) activity.findViewById(R.id.tv_sync)).getText().toString());
    }

    @Test
    public void accountManagerSyncStoresBeltSupplierChanges() {
        loginAndFetchUser("manager");
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        await(() -> started(shadowOf(activity), MainActivity.class));
        // A manager's sync additionally stores belt supplier changes, which the technician runs do
        // not check.
        assertTrue(store().count(BeltSupplierChange.class).get().value() > 0);
    }

    @Test
    public void serverFailureOffersRetryThatSyncs() throws Exception {
        loginAndFetchUser("tech");
        // With the portal stopped every sync request fails, so the screen must reach its error
        // state.
        portal.stop();

        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        View options = activity.findViewById(R.id.ll_error_options);
        await(() -> options.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.register_request_failed), ((TextView) activity.findViewById(R.id.tv_sync)).getText().toString());

        // The new portal starts fresh, so the test logs in again before pressing retry.
        portal = WebPortal.start(port);
        login("tech");
        click(activity.findViewById(R.id.btn_retry));
        // Retry hides the error options at once, before the second sync has finished.
        assertEquals(View.GONE, options.getVisibility());
        await(() -> started(shadowOf(activity), MainActivity.class));
        assertTrue(store().count(Belt.class).get().value() > 0);
    }

    @Test
    public void serverFailureOffersLogOut() {
        loginAndFetchUser("tech");
        portal.stop();

        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class).setup().get();
        View options = activity.findViewById(R.id.ll_error_options);
        await(() -> options.getVisibility() == View.VISIBLE);
        click(activity.findViewById(R.id.btn_logout));

        // Log out from the error state must start authentication, drop the user component and
        // leave the session token at the empty default.
        assertTrue(started(shadowOf(activity), AuthenticationActivity.class));
        assertNull(application().getUserComponent());
        assertEquals("", application().getApplicationComponent().preferenceHelper().getString(Constants.PREF_SESSION_TOKEN, ""));
    }
}
