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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J20: the customer's service request form. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest extends PortalTest {
    private MainActivity activity;

    @Before
    public void openForm() {
        TestSupport.loginAndSync("customer");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = activity.findViewById(R.id.navigation);
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.drawer_servicerequest));
        TestSupport.await(() -> activity.findViewById(R.id.send) != null);
    }

    /** Fills the form through its pickers, the date daysAhead days from now, and sends it. */
    private void fillAndSend(int daysAhead) {
        ((TextInputLayout) activity.findViewById(R.id.customer_reference_til)).getEditText().setText("PO-9000");
        ((TextInputLayout) activity.findViewById(R.id.remark_til)).getEditText().setText("Two belts squeak");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        activity.findViewById(R.id.planned_date).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.planned_time).performClick();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(9, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.send).performClick();
    }

    @Test
    public void requestReachesServer() {
        fillAndSend(5);
        TestSupport.await(() -> portal.requests("service").size() == 1);
        Map<String, Object> request = portal.requests("service").get(0);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 5);
        assertEquals(String.format("%1$td-%1$tm-%1$tY 09:30", day), request.get("datetime"));
        assertEquals("PO-9000", request.get("reference"));
        assertEquals("Two belts squeak", request.get("content"));
        assertEquals("customer", request.get("_user"));
    }

    @Test
    public void urgentRequestIsNotSentAndCallsEmergencyNumber() {
        final int sent = portal.requests("service").size();
        fillAndSend(1);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string._permission_denied), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).peekNextStartedActivity());

        shadowOf(TestSupport.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+41 61 000 10 99", call.getData().toString());
        assertEquals(sent, portal.requests("service").size());
    }
}
