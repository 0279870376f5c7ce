/*
 * Logs in as the seed's manager, syncs, opens the main activity at the dashboard and compares what
 * it shows with values counted here from the same seed file. Seed dates are written as "@N", an
 * offset in days from the portal's start, so the start time is recorded just before the portal
 * starts and every date is rebuilt from it. Helpers select seed records by field, gather a
 * headquarters' belts through its locations and count belts created up to a cutoff; each test then
 * awaits the view values that the app computes in the background.
 */
package com.nortevan.servicepilot.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.TestSupport;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.ui.adapter.BaseQueryAdapter;
import com.nortevan.servicepilot.ui.main.MainActivity;
import com.nortevan.servicepilot.ui.main.dashboard.DashBoardFragment;

import java.io.FileReader;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import webportal.WebPortal;

/**
 * The dashboard of an account manager after a sync, checked against stubs/webportal/seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    private static WebPortal portal;
    private static JsonObject seed;
    private static LocalDateTime start;

    @BeforeClass
    public static void startPortal() throws Exception {
        // Taken before the portal starts, so offsets resolve to the same days the portal uses
        // unless a day boundary falls between the two moments.
        start = LocalDateTime.now();
        portal = TestSupport.startPortal();
        seed = JsonParser.parseReader(new FileReader(WebPortal.DEFAULT_SEED)).getAsJsonObject();
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }

    /** The seed's records of a kind whose field equals the value. */
    private static List<JsonObject> where(String kind, String field, JsonElement value) {
        List<JsonObject> records = new ArrayList<>();
        // Gson compares elements by type and value, so a string value never matches a numeric
        // field; a record that lacks the field yields null and is skipped.
        for (JsonElement record : seed.getAsJsonArray(kind)) {
            if (value.equals(record.getAsJsonObject().get(field))) {
                records.add(record.getAsJsonObject());
            }
        }
        return records;
    }

    /** The seed's belts of a client headquarters, through their locations. */
    private static List<JsonObject> belts(int headquarterId) {
        List<JsonObject> belts = new ArrayList<>();
        // The id is parsed into a JSON number so it matches a numeric client_headquarter; each
        // location's own id element is then matched against the belts' client_location.
        for (JsonObject location : where("client-location", "client_headquarter", JsonParser.parseString(String.valueOf(headquarterId)))) {
            belts.addAll(where("belt", "client_location", location.get("id")));
        }
        return belts;
    }

    /** "@N" is N days from the portal's start. */
    private static LocalDateTime date(JsonObject record, String field) {
        // Drops the leading character and adds the rest as days: "@-30" gives thirty days before
        // the start, and "@0" gives the start itself.
        return start.plusDays(Long.parseLong(record.get(field).getAsString().substring(1)));
    }

    private static int createdUpTo(List<JsonObject> belts, LocalDateTime cutoff) {
        int count = 0;
        for (JsonObject belt : belts) {
            // A belt created exactly at the cutoff counts, because only creation strictly after it
            // is left out.
            count += date(belt, "created_at").isAfter(cutoff) ? 0 : 1;
        }
        return count;
    }

    private static MainActivity startDashboard() {
        TestSupport.loginAndSync("manager");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the dashboard fragment must be in place and its
        // installed-belts count must have been filled in.
        TestSupport.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.ll_fragment_container) instanceof DashBoardFragment
                && text(activity.findViewById(R.id.ll_fragment_container), R.id.tv_dashboard_stats_installed_belts).length() > 0);
        return activity;
    }

    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Returns empty text when the id is not yet in the tree, so awaits can poll before the
        // view exists.
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void installedBeltsAndTheComparisonForAPeriodMatchTheSeed() {
        MainActivity activity = startDashboard();
        // Headquarters 1 is the manager's starting selection; its total belt count must appear as
        // installed belts.
        List<JsonObject> belts = belts(1);
        assertEquals("Alpine Foods AG", activity.getTitle().toString());
        assertEquals(String.valueOf(belts.size()), text(activity.findViewById(R.id.ll_fragment_container), R.id.tv_dashboard_stats_installed_belts));

        // last year: the belts at the end of last year, against those a year earlier
        View installed = activity.findViewById(R.id.ll_container_total_belts_installed);
        installed.findViewById(R.id.btn_last_year).performClick();
        // Example: with a start in 2027, the cutoffs are the last instant of 2026 and the last
        // instant of 2025.
        LocalDateTime endOfLastYear = LocalDate.of(start.getYear() - 1, 12, 31).atTime(LocalTime.MAX);
        int count1 = createdUpTo(belts, endOfLastYear);
        int count2 = createdUpTo(belts, endOfLastYear.minusYears(1));
        TestSupport.await(() -> text(installed, R.id.tv_count_1).equals(String.valueOf(count1))
                && text(installed, R.id.tv_count_2).equals(String.valueOf(count2)));
        // The label is the signed difference, "+2" for 5 against 3 and "-2" for 3 against 5, with
        // "+0" for equal counts. The percentage is the absolute change times 100 divided by the
        // earlier count with integer division: 5 against 3 gives 66%, and an earlier count of 0
        // gives N/A.
        assertEquals((count1 >= count2 ? "+" : "") + (count1 - count2), text(installed, R.id.tv_arrow_label));
        assertEquals(count2 == 0 ? "N/A" : Math.abs(count1 - count2) * 100 / count2 + "%", text(installed, R.id.tv_compare_percentage));

        // replacements of last month (the default period, its last day included), planned and unplanned
        LocalDateTime from = start.toLocalDate().withDayOfMonth(1).minusMonths(1).atStartOfDay();
        LocalDateTime to = start.toLocalDate().withDayOfMonth(1).minusDays(1).atTime(LocalTime.MAX);
        float[] replacements = new float[2];
        for (JsonObject belt : belts) {
            for (JsonObject log : where("belt-log", "belt", belt.get("id"))) {
                if (log.has("planned") && !date(log, "created_at").isBefore(from) && !date(log, "created_at").isAfter(to)) {
                    // Logs without a planned field are ignored; index 0 holds planned and index 1
                    // unplanned replacements, the order of the pie entries checked below.
                    replacements[log.get("planned").getAsBoolean() ? 0 : 1]++;
                }
            }
        }
        PieChart pie = activity.findViewById(R.id.pc_dashboard_replacements);
        TestSupport.await(() -> pie.getData() != null);
        assertEquals(replacements[0], pie.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(replacements[1], pie.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void headquartersWithoutDataShowsTheNoDataView() {
        MainActivity activity = startDashboard();
        // The options menu lists headquarters by item id; item 3 must carry the name of the third
        // headquarters.
        assertEquals("Polder Packaging BV", shadowOf(activity).getOptionsMenu().findItem(3).getTitle().toString());

        // Choosing it must switch the dashboard to that headquarters, whose belt count must appear
        // while both charts show their no-data views.
        shadowOf(activity).clickMenuItem(3);

        View wallet = activity.findViewById(R.id.ll_container_share_of_wallet);
        View replacements = activity.findViewById(R.id.ll_container_replacements);
        TestSupport.await(() -> text(activity.findViewById(R.id.ll_fragment_container), R.id.tv_dashboard_stats_installed_belts).equals(String.valueOf(belts(3).size()))
                && wallet.findViewById(R.id.ll_chart_no_data).getVisibility() == View.VISIBLE
                && replacements.findViewById(R.id.ll_chart_no_data).getVisibility() == View.VISIBLE);
        assertEquals("Polder Packaging BV", activity.getTitle().toString());
        // Without data there is nothing to compare, so the wallet's arrow layout must be hidden.
        assertEquals(View.GONE, wallet.findViewById(R.id.rl_arrow_layout).getVisibility());
    }

    @Test
    public void diagnosticsListHoldsTheBeltsWhoseStateIsNotGood() {
        MainActivity activity = startDashboard();
        TreeSet<String> expected = new TreeSet<>();
        for (JsonObject belt : belts(1)) {
            // Each belt's status record is found by the belt's status_data id and the first match
            // is used; belts whose state is anything other than 1 are expected in the list.
            if (where("belt-status-data", "id", belt.get("status_data")).get(0).get("state").getAsInt() != 1) {
                expected.add(belt.get("barcode").getAsString());
            }
        }

        // Clicking the inspection stat opens a material dialog whose list fills asynchronously.
        activity.findViewById(R.id.ll_dashboard_stats_inspection).performClick();

        RecyclerView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        TestSupport.await(() -> list.getAdapter().getItemCount() == expected.size());
        // Barcodes are compared as sorted sets, so the order of the list does not matter; the
        // unchecked cast reads the belt behind each adapter position.
        TreeSet<String> shown = new TreeSet<>();
        for (int i = 0; i < expected.size(); i++) {
            shown.add(((BaseQueryAdapter<Belt, ?>) list.getAdapter()).get(i).getBarcode());
        }
        assertEquals(expected, shown);
    }
}
