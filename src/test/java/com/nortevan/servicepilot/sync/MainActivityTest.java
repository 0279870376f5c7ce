/*
 * Robolectric tests that drive the main screen's navigation drawer after a login and sync as a
 * given user. Helpers read the drawer menu's item ids in order, select an item by id through the
 * activity's own handler, and return the fragment in the content container once pending
 * main-looper work has run. The customer case checks the header name, the menu order, that each
 * entry swaps in its fragment, and that log out opens the authentication screen and clears the
 * session. The technician case checks its shorter menu and its tickets start page.
 */
package com.nortevan.servicepilot.sync;

import static com.nortevan.servicepilot.TestSupport.application;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.main.barcode.BarcodeFragment;
import com.nortevan.servicepilot.ui.main.cockpit.CockpitFragment;
import com.nortevan.servicepilot.ui.main.contact.ContactFragment;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment;
import com.nortevan.servicepilot.ui.main.servicerequest.ServiceRequestFragment;
import com.nortevan.servicepilot.ui.main.settings.SettingsFragment;
import com.nortevan.servicepilot.ui.main.tickets.TicketsFragment;
import com.nortevan.servicepilot.util.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's drawer by role, its navigation and log out. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends PortalTest {

    /**
     * Collects the drawer's item ids in menu order, so a list comparison checks both which entries
     * exist and the order they appear in.
     */
    private static List<Integer> entries(MainActivity activity) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            ids.add(menu.getItem(i).getItemId());
        }
        return ids;
    }

    private static Fragment shown(MainActivity activity) {
        // Fragment transactions are posted to the main looper, so idling it first makes the
        // look-up see the fragment committed by the last selection rather than the one before it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
    }

    private static void select(MainActivity activity, int id) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation)).getMenu();
        // Calls the navigation listener method directly instead of tapping, so the drawer never
        // has to be opened or animated.
        activity.onNavigationItemSelected(menu.findItem(id));
    }

    @Test
    public void customerDrawerNavigatesAndLogsOut() {
        // The login and sync run before the activity is built, so the activity finds a user
        // component and a filled store when it is created.
        TestSupport.loginAndSync("customer");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("customer", ((TextView) activity.findViewById(R.id.tv_drawer_header_name)).getText().toString());
        assertEquals(Arrays.asList(R.id.drawer_dashboard, R.id.drawer_barcode, R.id.drawer_servicerequest, R.id.drawer_contact,
                R.id.drawer_cockpit, R.id.drawer_settings, R.id.drawer_logout), entries(activity));
        assertTrue(shown(activity) instanceof DashBoardFragment);

        // Pairs of menu id and expected fragment class; the dashboard comes last, so the loop also
        // proves that going back to the start page replaces the settings fragment.
        Object[][] entries = {{R.id.drawer_barcode, BarcodeFragment.class}, {R.id.drawer_servicerequest, ServiceRequestFragment.class},
                {R.id.drawer_contact, ContactFragment.class}, {R.id.drawer_cockpit, CockpitFragment.class},
                {R.id.drawer_settings, SettingsFragment.class}, {R.id.drawer_dashboard, DashBoardFragment.class}};
        for (Object[] entry : entries) {
            select(activity, (Integer) entry[0]);
            assertEquals(entry[1], shown(activity).getClass());
        }

        select(activity, R.id.drawer_logout);
        // Log out must start the authentication screen, drop the user component and leave the
        // session token reading as the empty default passed to getString.
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(application().getUserComponent());
        assertEquals("", application().getApplicationComponent().preferenceHelper().getString(Constants.PREF_SESSION_TOKEN, ""));
    }

    @Test
    public void technicianDrawerOpensTickets() {
        TestSupport.loginAndSync("tech");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // A technician gets four entries and no dashboard, service request, contact or cockpit
        // entries.
        assertEquals(Arrays.asList(R.id.drawer_tickets, R.id.drawer_barcode, R.id.drawer_settings, R.id.drawer_logout), entries(activity));
        assertTrue(shown(activity) instanceof TicketsFragment);
    }
}
