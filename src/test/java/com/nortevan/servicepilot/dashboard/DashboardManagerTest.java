/*
 * Fixes Joda's clock on 10 February 2027 and checks how the dashboard manager resolves the
 * last-quarter selection: from 1 October 2026 through the last millisecond of 31 December 2026. It
 * also checks that the belts-installed cutoff of last quarter is that same end, that the
 * year-to-date cutoff is the fixed now, and that the comparison labels give the quarter one year
 * back as the second part.
 */
package com.nortevan.servicepilot.dashboard;

import static org.junit.Assert.assertEquals;

import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.main.DataSelection;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Interval;
import org.junit.After;
import org.junit.Test;

/**
 * The last quarter seen from the first quarter of a year lies in the year before, and its last
 * day belongs to it as a whole.
 */
public class DashboardManagerTest {

    /**
     * Restores the system clock after each test, so the fixed time does not leak into tests that
     * run later in the same JVM.
     */
    @After
    public void systemTime() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    @Test
    public void lastQuarterInFebruaryIsTheFourthQuarterOfTheYearBefore() {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2027, 2, 10, 12, 0).getMillis());
        DashboardManager manager = new DashboardManager();

        Interval interval = manager.getDateTimeForDataSelection(DataSelection.LAST_QUARTER, 0);
        assertEquals(new DateTime(2026, 10, 1, 0, 0), interval.getStart());
        assertEquals(new DateTime(2026, 12, 31, 23, 59, 59, 999), interval.getEnd());
        assertEquals(new DateTime(2026, 12, 31, 23, 59, 59, 999), manager.getDateTimeForBeltsInstalledDataSelection(DataSelection.LAST_QUARTER, 0));
        assertEquals(DateTime.now(), manager.getDateTimeForBeltsInstalledDataSelection(DataSelection.YEAR_TO_DATE, 0));

        DashboardManager.DashboardDateLabelRange labels = manager.getLabelsForBarChartIntervalComparison(DataSelection.LAST_QUARTER, interval, 1);
        assertEquals("Q4 2026", labels.getPart1());
        assertEquals("Q4 2025", labels.getPart2());
    }
}
