/*
 * Tests the service request form of the newuser customer, opened through the drawer before each
 * test, with the activity controller kept so a test can pause the screen. fillAndSend types the
 * reference and remark, sets the planned date and time through their pickers from one Calendar,
 * and presses send. A request 49 hours ahead must reach the portal with that moment, the texts,
 * the user and the synced default language. One a day ahead is urgent, so the form offers the
 * emergency call instead and the portal gets no request.
 */
package com.nortevan.servicepilot.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;

import java.util.Calendar;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The service request form of a customer of the Rotterdam headquarters. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest extends PortalTest {
    /**
     * Kept so a test can pause the activity while a sent request is still in flight.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void openForm() {
        TestSupport.application().getApplicationComponent().authenticationManager().acceptTermsOfUse("newuser").blockingFirst();
        TestSupport.loginAndSync("newuser");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.drawer_servicerequest));
        // The form's fragment is attached asynchronously after the drawer selection; the send view
        // appearing marks it as ready.
        TestSupport.await(() -> activity.findViewById(R.id.send) != null);
    }

    /** Fills the form through its pickers, with the day and time of the given moment, and sends it. */
    private void fillAndSend(Calendar day) {
        ((TextInputLayout) activity.findViewById(R.id.customer_reference_til)).getEditText().setText("PO-9000");
        ((TextInputLayout) activity.findViewById(R.id.remark_til)).getEditText().setText("Two belts squeak");
        activity.findViewById(R.id.planned_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months count from 0 like the picker's, so the fields pass over unchanged.
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date set by the positive button reach the form before the time picker is
        // opened.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.planned_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // HOUR_OF_DAY is the 24-hour value, matching the %tH used to check the datetime of the
        // request.
        timePicker.updateTime(day.get(Calendar.HOUR_OF_DAY), day.get(Calendar.MINUTE));
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.send).performClick();
    }

    /**
     * 49 hours ahead is not urgent: the chosen time counts, not only the day. Leaving the screen
     * before the sent request's result is shown drops that result instead of crashing.
     */
    @Test
    public void requestReachesServerAndTheScreenIsLeft() {
        Calendar day = Calendar.getInstance();
        // The other test sends 24 hours ahead and gets the urgent dialog, so together the two
        // tests place the urgency limit between 24 and 49 hours.
        day.add(Calendar.HOUR_OF_DAY, 49);
        fillAndSend(day);
        // The request must be on the portal before the pause, so that idleWithoutCrash lets its
        // result reach the paused screen.
        TestSupport.await(() -> portal.requests("service").size() == 1);
        controller.pause();
        TestSupport.idleWithoutCrash(1500);
        Map<String, Object> request = portal.requests("service").get(0);
        // The expected datetime is day-month-year plus 24-hour hours and minutes of the chosen
        // moment; seconds are dropped.
        assertEquals(String.format("%1$td-%1$tm-%1$tY %1$tH:%1$tM", day), request.get("datetime"));
        assertEquals("PO-9000", request.get("reference"));
        assertEquals("Two belts squeak", request.get("content"));
        assertEquals("newuser", request.get("_user"));
        // the sync made the headquarter's first language the default for such requests
        assertEquals("nl-nl", request.get("_language"));
    }

    @Test
    public void urgentRequestIsNotSentAndCallsEmergencyNumber() {
        // Counted first so the final check holds whatever requests the portal already had.
        final int sent = portal.requests("service").size();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        fillAndSend(day);
        // An urgent request does not go out; pressing send shows this dialog instead, whose
        // positive button asks to call the emergency number.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without CALL_PHONE, the confirmation only shows the denial toast and starts nothing.
        assertEquals(activity.getString(R.string._permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(TestSupport.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The same dialog is confirmed again, now with the permission granted.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The call may start after asynchronous work, so the test waits for it instead of reading
        // it at once.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+31 10 000 20 99", call.getData().toString());
        // No request reached the portal through either confirmation.
        assertEquals(sent, portal.requests("service").size());
    }
}
