/*
 * Tests the settings screen for a technician. Two period choices are written to user preferences
 * before the main screen is built, and the screen must show one of them and leave the other
 * untouched. It then waits for the language spinner to load, picks a language other than the
 * stored document language and a new period, and checks that both are written back. Finally the
 * force-synchronization view must start the sync screen with a newly built user component for the
 * same user.
 */
package com.nortevan.servicepilot.sync;

import static com.nortevan.servicepilot.TestSupport.application;
import static com.nortevan.servicepilot.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.google.android.material.navigation.NavigationView;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.di.component.UserComponent;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.synchronization.SyncActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings screen stores the document language and the period, and reloads the user. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest extends PortalTest {

    @Test
    public void choicesAreStoredAndReloadLeadsToSync() {
        TestSupport.loginAndSync("tech");
        final UserComponent component = application().getUserComponent();
        final IPreferenceHelper preferences = component.preferenceHelper();
        // Seeds two period choices in the "user-preferences" store before the activity exists, so
        // the settings screen has to read them when it is created.
        preferences.persistIn("user-preferences")
                .putString("pref-string-ui-replacements-selection", DataSelection.LAST_YEAR.getCode())
                .putString("pref-string-ui-total-belts-selection", DataSelection.LAST_QUARTER.getCode()).apply();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onNavigationItemSelected(((NavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.drawer_settings));
        shadowOf(Looper.getMainLooper()).idle();

        // The assertion below compares the spinner position with the enum ordinal, so the spinner
        // lists periods in DataSelection's declaration order.
        Spinner period = activity.findViewById(R.id.spinner_replacement_period);
        // the stored periods are shown and kept until the user chooses
        assertEquals(DataSelection.LAST_YEAR.ordinal(), period.getSelectedItemPosition());
        assertEquals(DataSelection.LAST_QUARTER.getCode(), preferences.getString("pref-string-ui-total-belts-selection", ""));

        Spinner languages = activity.findViewById(R.id.spinner_language);
        // The languages load asynchronously, so the test polls until the adapter holds three
        // entries before reading any of them.
        await(() -> languages.getCount() == 3);
        Set<String> codes = new HashSet<>();
        // Ends up as the last index whose code differs from the stored document language, so
        // selecting it must change the stored value.
        int other = -1;
        for (int i = 0; i < languages.getCount(); i++) {
            String code = ((Language) languages.getItemAtPosition(i)).getCode();
            codes.add(code);
            if (!code.equals(preferences.getString("pref-document-language-preference", ""))) {
                other = i;
            }
        }
        // the languages of the user's headquarters, Basel
        assertEquals(new HashSet<>(Arrays.asList("de-de", "en-us", "fr-fr")), codes);
        languages.setSelection(other);
        // Position 2 must store YEAR_TO_DATE's code, as the check below expects, again following
        // the enum order.
        period.setSelection(2);
        // Selection listeners run through the main looper, so it is idled before the preferences
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(((Language) languages.getItemAtPosition(other)).getCode(), preferences.getString("pref-document-language-preference", ""));
        assertEquals(DataSelection.YEAR_TO_DATE.getCode(), preferences.getString("pref-string-ui-replacements-selection", ""));

        activity.findViewById(R.id.tv_force_synchronization).performClick();
        // The reload finishes asynchronously; peeking waits for a start intent without taking it
        // from the queue, so the next assertion can still read it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SyncActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The user component must be a new instance, not the one captured at the start, yet it
        // still belongs to "tech".
        assertNotSame(component, application().getUserComponent());
        assertEquals("tech", application().getUserComponent().user().getUsername());
    }
}
