/*
 * Drives the signing of a ticket from the ticket screen through the signature screen to the
 * portal's resolve request. The first test types a remark, opens the sign screen from the menu,
 * draws one stroke with synthetic touch events and sends it. It then pauses the screen while the
 * request runs, to check that the answer is only acted on after resume. Afterwards it checks the
 * request body, the portal's ticket status and that handing the result back closes the ticket
 * screen and removes the ticket locally. The second test sends without drawing and expects a
 * dialog and no request.
 */
package com.nortevan.servicepilot.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.ticket.TicketActivity;
import com.nortevan.servicepilot.ui.ticket.sign.TicketSignActivity;
import com.nortevan.servicepilot.util.UiConstants;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TicketSignTest extends PortalTest {

    /**
     * Builds a single-pointer event at view coordinates, using the current uptime as both down
     * time and event time, and dispatches it straight to the view without going through the
     * window.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void signedTicketIsResolvedOnTheServer() {
        TestSupport.loginAndSync("tech");
        EntityDataStore<Persistable> store = TestSupport.application().getUserComponent().entityDataStore();
        Ticket ticket = store.select(Ticket.class).where(Ticket.ID.eq("1")).get().first();
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class,
                TicketActivity.createIntent(TestSupport.application(), ticket)).setup().get();
        // Runs pending main-looper work so the ticket screen's fragments exist before the remark
        // field is looked up.
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.ticket_remark_from_st)).setText("All belts fine");
        shadowOf(activity).clickMenuItem(R.id.sign);

        // The sign menu item started the sign screen for a result; building it from the recorded
        // intent gives it the same extras the ticket screen sent.
        ActivityController<TicketSignActivity> controller = Robolectric.buildActivity(TicketSignActivity.class,
                shadowOf(activity).peekNextStartedActivityForResult().intent).setup();
        TicketSignActivity sign = controller.get();
        View pad = sign.findViewById(R.id.signature_pad);
        // Down, move and up form one stroke so the pad holds a signature; without one, send only
        // shows the dialog checked in the other test.
        touch(pad, MotionEvent.ACTION_DOWN, 10, 10);
        touch(pad, MotionEvent.ACTION_MOVE, 60, 40);
        touch(pad, MotionEvent.ACTION_UP, 120, 30);
        ((EditText) sign.findViewById(R.id.ticket_sign_remark)).setText("Thanks");
        shadowOf(sign).clickMenuItem(R.id.send);
        // the user leaves the screen while the request runs: its answer waits for the return
        controller.pause();
        TestSupport.await(() -> portal.requests("resolve").size() == 1);
        // Runs the main looper for twice the loading-dialog delay, so any delayed dialog step has
        // come due, and the paused sign screen must still be open afterwards.
        TestSupport.idleWithoutCrash(2 * UiConstants.LOADING_DIALOG_DELAY);
        assertFalse(sign.isFinishing());
        controller.resume();
        // After resume the held answer is delivered and the screen finishes.
        TestSupport.await(sign::isFinishing);

        List<Map<String, Object>> resolved = portal.requests("resolve");
        assertEquals(1, resolved.size());
        // The customer remark comes from the sign screen and the plain remark from the ticket
        // screen, both in the same request.
        assertEquals("Thanks", resolved.get(0).get("customer_remark"));
        assertEquals("All belts fine", resolved.get(0).get("remark"));
        assertEquals("3", portal.record("ticket", "1").get("status"));

        ShadowActivity shadow = shadowOf(sign);
        // Robolectric does not pass results between activities, so the sign screen's result code
        // and data are handed to the ticket screen against its recorded request.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadow.getResultCode(), shadow.getResultIntent());
        assertTrue(activity.isFinishing());
        // Once resolved, the ticket is gone from the local store.
        assertNull(store.select(Ticket.class).where(Ticket.ID.eq("1")).get().firstOrNull());
    }

    @Test
    public void unsignedTicketIsNotSent() {
        TestSupport.loginAndSync("tech");
        Ticket ticket = TestSupport.application().getUserComponent().entityDataStore()
                .select(Ticket.class).where(Ticket.ID.eq("2")).get().first();
        TicketSignActivity sign = Robolectric.buildActivity(TicketSignActivity.class,
                TicketSignActivity.createIntent(TestSupport.application(), ticket)).setup().get();
        // Ticket "2" is sent with nothing drawn on the pad.
        shadowOf(sign).clickMenuItem(R.id.send);
        ShadowLooper.idleMainLooper();
        assertEquals(sign.getString(R.string.signature_required),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        // Only requests naming ticket "2" count, so requests the portal holds for other tickets do
        // not affect the check.
        assertTrue(portal.requests("resolve").stream().noneMatch(r -> "2".equals(r.get("ticket_id"))));
        assertFalse(sign.isFinishing());
    }
}
