/*
 * Drives the tickets screen as the tech user, for whom MainActivity opens TicketsFragment first.
 * Before each test, the two child pages of that fragment are found by type: the overview list and
 * the create form inside the view pager. One test creates a ticket with two supporting
 * technicians, then checks the list, the portal's ticket and assigned-technician records, and the
 * local entity store. The other opens and then cancels the first listed ticket. list() lays out
 * the overview's RecyclerView on every call so its view holders can be looked up.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import static com.nortevan.servicepilot.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nortevan.servicepilot.PortalTest;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.ticket.TicketActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tickets as a service technician: the drawer's first entry opens the tickets, whose overview
 * and create form work on the synced store and the portal.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsTest extends PortalTest {

    private MainActivity activity;
    private TicketsOverviewFragment overview;
    private TicketsCreateFragment create;
    private TicketsFragment tickets;

    @Before
    public void openTickets() {
        TestSupport.loginAndSync("tech");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // No drawer selection is made; the test waits until the default fragment in the container
        // is the tickets fragment.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container) instanceof TicketsFragment);
        tickets = (TicketsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container);
        // Both pages must be attached before the loop looks them up, or overview or create would
        // stay null.
        await(() -> tickets.getChildFragmentManager().getFragments().size() == 2);
        for (Object f : tickets.getChildFragmentManager().getFragments()) {
            if (f instanceof TicketsOverviewFragment) overview = (TicketsOverviewFragment) f;
            if (f instanceof TicketsCreateFragment) create = (TicketsCreateFragment) f;
        }
    }

    private RecyclerView list() {
        return layout(overview.getView().findViewById(R.id.tickets_overview_recycler));
    }

    private static RecyclerView layout(RecyclerView list) {
        // A fixed 1080 by 4000 pixel measure and layout makes the list create view holders, which
        // findViewHolderForAdapterPosition needs; the tall height leaves room for several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The number of listed tickets, once the overview's query has delivered. */
    private int listed() {
        // Waits for at least one row, so the method never returns 0; an overview that stays empty
        // is left to await.
        await(() -> list().getAdapter().getItemCount() > 0);
        return list().getAdapter().getItemCount();
    }

    @Test
    public void createdTicketWithTwoTechniciansIsListedAndOnTheServer() {
        int listed = listed();
        // Page 1 of the pager is the create form; after creation the pager must be back on page 0.
        tickets.ticketsViewPager.setCurrentItem(1);
        create.customerSpinner.setSelection(1); // Rhein Logistics GmbH
        // Choosing a customer reloads the location spinner; the wait holds until it offers one
        // location and has it selected.
        await(() -> create.locationSpinner.getCount() == 1 && create.locationSpinner.getSelectedItemPosition() == 0);

        create.supportingServiceTechnicians.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getItems().size()); // tech2 and tech3, not the user
        // The dialog's list gets the same fixed layout, so both of its rows have view holders to
        // click.
        RecyclerView items = layout(dialog.getRecyclerView());
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The chosen names appear in the field in list order, joined by a comma and a space.
        assertEquals(dialog.getItems().get(0) + ", " + dialog.getItems().get(1), create.supportingServiceTechnicians.getText().toString());

        create.createTicketButton.performClick();
        // The overview picks up the new ticket by itself; the wait ends when the count is one
        // higher.
        await(() -> list().getAdapter().getItemCount() == listed + 1);
        assertEquals(0, tickets.ticketsViewPager.getCurrentItem());

        // From here on, this local tickets hides the field of the same name; it holds the portal's
        // ticket records, with the created one last.
        List<Map<String, Object>> tickets = portal.records("ticket");
        Map<String, Object> created = tickets.get(tickets.size() - 1);
        assertEquals("3", String.valueOf(created.get("client_location")));
        // The leading technician is set on the ticket's own record, while the supporting ones are
        // separate assigned-service-technician records referenced by id.
        assertEquals("1", String.valueOf(created.get("leading_service_technician")));
        List<?> assigned = (List<?>) created.get("assigned_service_technicians");
        assertEquals(2, assigned.size());
        assertEquals("2", String.valueOf(portal.record("assigned-service-technician", String.valueOf(assigned.get(0))).get("user")));
        assertEquals("6", String.valueOf(portal.record("assigned-service-technician", String.valueOf(assigned.get(1))).get("user")));
        // The created ticket also reaches the local store, under the id the portal gave it.
        assertTrue(TestSupport.application().getUserComponent().entityDataStore()
                .findByKey(Ticket.class, String.valueOf(created.get("id"))) != null);
    }

    @Test
    public void cancelledTicketLeavesTheListAndIsCancelledOnTheServer() {
        int listed = listed();
        RecyclerView list = list();
        // tapping a row's start button opens the ticket
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tickets_start).performClick();
        // Opening goes through an intent for TicketActivity, which is captured here rather than
        // run.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), next.getComponent().getClassName());

        // The id is read before cancelling so the removed row can be told apart afterwards.
        String id = ((TicketsAdapter) list.getAdapter()).get(0).getId();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tickets_cancel).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the dialog cancels the ticket, and the list shrinks by one.
        await(() -> list().getAdapter().getItemCount() == listed - 1);

        assertTrue(!id.equals(((TicketsAdapter) list().getAdapter()).get(0).getId()));
        // The ticket stays on the portal as a record; only its status changes.
        assertEquals("4", String.valueOf(portal.record("ticket", id).get("status")));
    }
}
