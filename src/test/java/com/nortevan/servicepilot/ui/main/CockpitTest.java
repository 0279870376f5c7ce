/*
 * Drives the cockpit end to end as the customer user. After login and sync, the cockpit is opened
 * through the drawer callback, the location, belt status and diagnosis spinners and both date
 * fields are filled, and the search starts CockpitResultActivity with the filter in its intent.
 * That intent then feeds a new result activity, which must list exactly the one matching belt log.
 * Sending the report from its menu must post the picks as ids to the portal's cockpit requests,
 * even when the screen is paused before the reply is handled.
 */
package com.nortevan.servicepilot.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitResultActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The cockpit filter, its result list and the report. */
@RunWith(RobolectricTestRunner.class)
public class CockpitTest extends PortalTest {

    /**
     * Selects the entry whose string form equals text, then idles the main looper so the selection
     * listener runs before the next pick. A label the spinner does not offer fails the test with
     * an AssertionError instead of leaving the previous selection in place.
     */
    private static void pick(MainActivity activity, int spinnerId, String text) {
        Spinner spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " is not offered");
    }

    @Test
    public void filterListsLogsAndReportReachesServer() {
        TestSupport.loginAndSync("customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = main.findViewById(R.id.navigation);
        main.onNavigationItemSelected(navigation.getMenu().findItem(R.id.drawer_cockpit));
        // The drawer selection swaps the fragment in asynchronously, so the test waits until the
        // search button exists before touching any filter view.
        TestSupport.await(() -> main.findViewById(R.id.bt_report_search) != null);

        pick(main, R.id.spinner_location, "Ittigen bakery");
        pick(main, R.id.spinner_belt_status, "Attention");
        pick(main, R.id.spinner_belt_diagnose, "Mistracking");
        // from and to: the day the matching log was written, which both bounds include
        String written = String.valueOf(portal.record("belt-log", "12").get("created_at"));
        // Reads created_at as starting with yyyy-MM-dd and rearranges the three parts into the
        // dd-MM-yyyy form the date fields are given.
        String day = written.substring(8, 10) + "-" + written.substring(5, 7) + "-" + written.substring(0, 4);
        ((EditText) main.findViewById(R.id.cockpit_date_from)).setText(day);
        ((EditText) main.findViewById(R.id.cockpit_date_to)).setText(day);
        main.findViewById(R.id.bt_report_search).performClick();
        // The search shows no results itself; it starts the result screen, and only the target of
        // that intent is checked here.
        Intent filter = shadowOf(main).getNextStartedActivity();
        assertEquals(CockpitResultActivity.class.getName(), filter.getComponent().getClassName());

        // Building the result activity from the captured intent hands it the filter exactly as the
        // app would.
        ActivityController<CockpitResultActivity> controller = Robolectric.buildActivity(CockpitResultActivity.class, filter).setup();
        CockpitResultActivity result = controller.get();
        RecyclerView logs = result.findViewById(R.id.rv_product_logs);
        // The logs load asynchronously; waiting for a first item and then asserting exactly one
        // shows that the filter kept out every other log.
        TestSupport.await(() -> logs.getAdapter().getItemCount() > 0);
        assertEquals(1, logs.getAdapter().getItemCount());
        // Runs pending main-thread work so the first row is bound before its remark text is read
        // through getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tracking off to the left", ((TextView) logs.getChildAt(0).findViewById(R.id.tv_logboek_remark)).getText().toString());

        // leaving the screen before the sent report's result is shown drops that result instead of crashing
        shadowOf(result).clickMenuItem(R.id.send);
        // Waiting for the request on the portal makes sure the report went out before the pause;
        // idleWithoutCrash then lets its result arrive at the paused screen.
        TestSupport.await(() -> portal.requests("cockpit").size() == 1);
        controller.pause();
        TestSupport.idleWithoutCrash(1500);
        // The portal receives the picks as ids, not as the labels chosen above.
        Map<String, Object> report = portal.requests("cockpit").get(0);
        assertEquals("1", report.get("client_location_id"));
        assertEquals("2", report.get("state_id"));
        assertEquals("5", report.get("state_diagnose_id"));
    }
}
