/*
 * Tests the tabs of the ticket screen for ticket "1" after a technician login and sync. Together
 * the tests cover the info tab and saving the remark, adding a belt task by barcode scan, adding a
 * log entry, editing an existing belt task and the related-belt offer for a scanned code. Setup
 * opens the ticket screen before each test. Child screens are built from the recorded intent with
 * next, and their results are handed back with back, since Robolectric does not make that round
 * trip on its own. The tests click save before reading rows back from the store.
 */
package com.nortevan.servicepilot.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.ui.ticket.TicketActivity;
import com.nortevan.servicepilot.ui.ticket.TicketBeltTaskFragment;
import com.nortevan.servicepilot.ui.ticket.TicketInfoFragment;
import com.nortevan.servicepilot.ui.ticket.TicketLogFragment;
import com.nortevan.servicepilot.ui.ticket.barcode.TicketBarcodeActivity;
import com.nortevan.servicepilot.ui.ticket.belttask.BeltTaskActivity;
import com.nortevan.servicepilot.ui.ticket.ticketlog.TicketLogActivity;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TicketTest extends PortalTest {
    private EntityDataStore<Persistable> store;
    /**
     * Kept so a test can drive the ticket screen's lifecycle, as the remark test does with pause
     * and resume.
     */
    private ActivityController<TicketActivity> controller;
    private TicketActivity activity;

    @Before
    public void openTicket() {
        TestSupport.loginAndSync("tech");
        store = TestSupport.application().getUserComponent().entityDataStore();
        Ticket ticket = store.select(Ticket.class).where(Ticket.ID.eq("1")).get().first();
        controller = Robolectric.buildActivity(TicketActivity.class,
                TicketActivity.createIntent(TestSupport.application(), ticket)).setup();
        activity = controller.get();
        // Idles the main looper so the tab fragments are attached before tests look them up.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first attached fragment of the given class; when none is attached it throws an
     * AssertionError naming the class, so a missing tab fails the test with a readable message.
     */
    private <F extends Fragment> F tab(Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Starts the activity that the ticket screen started last, and returns it once it finished. */
    private <A extends Activity> A next(Class<A> type) {
        ShadowLooper.idleMainLooper();
        // Peeking keeps the intent queued, so back can later take the same request to pair it with
        // the child's result.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished activity's result back to the ticket screen. */
    private void back(Activity finished) {
        ShadowLooper.idleMainLooper();
        ShadowActivity shadow = shadowOf(finished);
        // Delivers the child's result code and data as the answer to the ticket screen's pending
        // request, then idles again so its handling runs before the next step.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private void save() {
        shadowOf(activity).clickMenuItem(R.id.save);
    }

    private Ticket stored() {
        // Reloads ticket "1" and refreshes it, so values written by save are read from the
        // database rather than from an entity already in memory.
        Ticket ticket = store.select(Ticket.class).where(Ticket.ID.eq("1")).get().first();
        store.refresh(ticket);
        return ticket;
    }

    @Test
    public void infoShowsLocationAndRemarkIsSaved() {
        View info = tab(TicketInfoFragment.class).getView();
        assertEquals("Ittigen bakery", ((TextView) info.findViewById(R.id.tv_task_info_location_name)).getText().toString());
        assertEquals("Alpine Foods AG", ((TextView) info.findViewById(R.id.tv_task_info_client_name)).getText().toString());
        assertEquals("u.keller@alpinefoods.example", ((TextView) info.findViewById(R.id.tv_task_info_location_email)).getText().toString());

        EditText remark = activity.findViewById(R.id.ticket_remark_from_st);
        remark.setText("Belts cleaned");
        activity.findViewById(R.id.all_belts_checked).performClick();
        save();
        assertEquals("Belts cleaned", stored().getRemarkFromST());
        assertTrue(stored().isAllBeltsChecked());

        // A remark typed before a pause is still there after it.
        remark.setText("Belts replaced");
        // Pausing and resuming the same controller must not reset the remark field.
        controller.pause().resume();
        assertEquals("Belts replaced", remark.getText().toString());
    }

    @Test
    public void scannedBeltGetsBeltTask() {
        View tasks = tab(TicketBeltTaskFragment.class).getView();
        // Creating a belt task starts at the barcode screen, which next expects as the recorded
        // start.
        tasks.findViewById(R.id.create_belt_task).performClick();
        TicketBarcodeActivity barcode = next(TicketBarcodeActivity.class);
        // Feeds a scan result under ZXing's request code with the "SCAN_RESULT" extra, the way the
        // scanner would return it, so no camera is needed.
        barcode.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "BC1002"));
        MaterialDialog found = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("BC1002", ((TextView) found.findViewById(R.id.tv_barcode_number)).getText().toString());
        found.findViewById(R.id.bt_open_product).performClick();
        // back hands the barcode screen's result to the ticket screen, which then starts the belt
        // task screen that next expects.
        back(barcode);

        BeltTaskActivity beltTask = next(BeltTaskActivity.class);
        ((Spinner) beltTask.findViewById(R.id.belt_task_spinner_belt_status)).setSelection(2);
        // Lets the status selection's listener run before a diagnose is picked.
        ShadowLooper.idleMainLooper();
        ((Spinner) beltTask.findViewById(R.id.belt_task_spinner_belt_diagnose)).setSelection(5);
        // Picking diagnose position 5 opens a dialog for a custom diagnosis, and idling makes it
        // the latest dialog.
        ShadowLooper.idleMainLooper();
        MaterialDialog custom = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) custom.getCustomView().findViewById(R.id.et_custom_belt_diagnostic)).setText("Glued splice");
        custom.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        beltTask.findViewById(R.id.belt_task_save).performClick();
        back(beltTask);
        // The ticket already had one belt task, as the edit test shows, so adding one more gives 1
        // + 1 = 2 rows.
        assertEquals(2, ((RecyclerView) tasks.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        save();
        BeltTask task = store.select(BeltTask.class).where(BeltTask.TICKET_ID.eq("1")).and(BeltTask.BELT_ID.eq("2")).get().first();
        // Status position 2 is stored as state id "2", diagnose position 5 as diagnose id "7", and
        // the typed text is kept with the task.
        assertEquals("2", task.getBeltState().getId());
        assertEquals("7", task.getBeltStateDiagnose().getId());
        assertEquals("Glued splice", task.getCustomStateDiagnose());
    }

    @Test
    public void logEntryIsAdded() {
        View logs = tab(TicketLogFragment.class).getView();
        logs.findViewById(R.id.create_ticket_log).performClick();
        TicketLogActivity log = next(TicketLogActivity.class);
        ((EditText) log.findViewById(R.id.et_ticket_log_date)).setText("05 March 2021");
        ((EditText) log.findViewById(R.id.et_ticket_log_preparation_time)).setText("07:30");
        ((EditText) log.findViewById(R.id.et_ticket_log_arrival)).setText("08:15");
        ((EditText) log.findViewById(R.id.et_ticket_log_departure)).setText("11:00");
        ((EditText) log.findViewById(R.id.et_ticket_log_travel_time)).setText("00:45");
        ((EditText) log.findViewById(R.id.et_ticket_log_kilometers)).setText("42");
        // The date and time fields are filled as plain text rather than through pickers before the
        // entry is created.
        log.findViewById(R.id.bt_ticket_log_create).performClick();
        back(log);
        // The ticket starts without log entries, so a single row means exactly the new one.
        assertEquals(1, ((RecyclerView) logs.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        save();
        TicketLog stored = store.select(TicketLog.class).where(TicketLog.TICKET_ID.eq("1")).get().first();
        // The kilometre text is stored unchanged as a string.
        assertEquals("42", stored.getDistance());
        assertEquals("08:15", stored.getArrivalTime());
    }

    @Test
    public void tappedBeltTaskIsEditedInPlace() {
        RecyclerView list = (RecyclerView) tab(TicketBeltTaskFragment.class).getView().findViewById(R.id.recyclerView);
        // Tapping the first row opens the belt task screen for that existing task rather than the
        // barcode screen.
        list.getChildAt(0).performClick();
        BeltTaskActivity beltTask = next(BeltTaskActivity.class);
        ((Spinner) beltTask.findViewById(R.id.belt_task_spinner_belt_status)).setSelection(3);
        ShadowLooper.idleMainLooper();
        ((Spinner) beltTask.findViewById(R.id.belt_task_spinner_belt_diagnose)).setSelection(2);
        beltTask.findViewById(R.id.belt_task_save).performClick();
        back(beltTask);
        // Still one row: the edit replaced the task instead of adding another.
        assertEquals(1, list.getAdapter().getItemCount());

        save();
        // The edited task is read by id "4" and refreshed so the saved values are compared.
        BeltTask task = store.select(BeltTask.class).where(BeltTask.ID.eq("4")).get().first();
        store.refresh(task);
        assertEquals("3", task.getBeltState().getId());
        assertEquals("8", task.getBeltStateDiagnose().getId());
    }

    @Test
    public void scannedChildBeltOffersItsSiblings() {
        tab(TicketBeltTaskFragment.class).getView().findViewById(R.id.create_belt_task).performClick();
        TicketBarcodeActivity barcode = next(TicketBarcodeActivity.class);
        barcode.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "BC1008"));
        MaterialDialog found = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The dialog for code "BC1008" shows "BC1002" in its m-number view; the related list fills
        // asynchronously, hence the wait.
        assertEquals("BC1002", ((TextView) found.findViewById(R.id.tv_barcode_m_number)).getText().toString());
        RecyclerView related = (RecyclerView) found.findViewById(R.id.rv_scan_related);
        TestSupport.await(() -> related.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list at a fixed 400 by 800 size makes it bind a row, so
        // getChildAt(0) has a view to click.
        related.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        related.layout(0, 0, 400, 800);
        related.getChildAt(0).performClick();
        // Tapping the related belt finishes the barcode screen with that belt's id "8" as its
        // result extra.
        assertTrue(barcode.isFinishing());
        assertEquals("8", shadowOf(barcode).getResultIntent().getStringExtra(TicketBarcodeActivity.EXTRA_BELT_ID));
    }
}
