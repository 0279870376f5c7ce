package com.nortevan.servicepilot.data.manager;

import com.github.mikephil.charting.data.BarEntry;
import com.nortevan.servicepilot.di.ActivityScope;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Interval;

/**
 * Computes the date ranges and axis labels for the dashboard period comparisons. Every calculation
 * starts from the current device time.
 */
@ActivityScope
public class DashboardManager {

    /**
     * Returns an {@link Interval} for a given {@link DataSelection} enum and
     * a {@code yearsBack} offset.
     *
     * The {@link Interval} contains the start and end {@link DateTime} objects for
     * the given {@link DataSelection} decreased by {@code yearsBack}.
     *
     * @param dataSelection represents the period for which data should be selected
     * @param yearsBack represents the amount of years that should be decreased
     * @return the start and end {@link DateTime}s of the {@link Interval}
     */
    public Interval getDateTimeForDataSelection(DataSelection dataSelection, int yearsBack) {
        DateTime start = DateTime.now();
        DateTime end = start;

        switch (dataSelection) {
            case LAST_MONTH:
                // Called in March: start is the 1st of February at midnight, and end is the last
                // moment of February's last day, so that whole day is inside the interval.
                start = start.minusMonths(1).dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
                end = start.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
                break;

            case LAST_QUARTER:
                // Finds the quarter that ended before the current one. Called in May: May minus
                // three months is February, and ceil(2 / 3.0) gives quarter 1.
                int quarterOfYear = (int) Math.ceil(start.minusMonths(3).getMonthOfYear() / 3d);

                // first month of the quarter, in the year of three months ago
                start = start.minusMonths(3).withMonthOfYear((quarterOfYear - 1) * 3 + 1).dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
                // Quarter 1 runs from January 1st at midnight to the end of March 31st: three
                // months forward, one day back, then clamped to the month's last day.
                end = start.plusMonths(3).minusDays(1).dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
                break;

            case YEAR_TO_DATE:
                // End stays at now, time of day included, so this interval ends at the call
                // instant.
                start = start.monthOfYear().withMinimumValue().dayOfMonth().withMinimumValue().withTimeAtStartOfDay();

                break;

            case LAST_YEAR:
                start = start.minusYears(1).monthOfYear().withMinimumValue().dayOfMonth().withMinimumValue().withTimeAtStartOfDay();
                // End is the last moment of December 31st of the previous year.
                end = start.monthOfYear().withMaximumValue().dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();

                break;

            // Leaves start and end both at now, which gives a zero-length interval.
            default: break;
        }

        // Both ends shift by the same number of years, so the interval keeps its length, apart
        // from leap-day clamping.
        start = start.minusYears(yearsBack);
        end = end.minusYears(yearsBack);

        return new Interval(start, end);
    }

    /**
     * Returns one cut-off instant instead of a range: the end of the last day of the chosen period
     * (for year to date, now), shifted back by yearsBack.
     */
    public DateTime getDateTimeForBeltsInstalledDataSelection(DataSelection dataSelection, int yearsBack) {
        DateTime cutOff = DateTime.now();

        switch (dataSelection) {
            case LAST_MONTH:
                cutOff = cutOff.minusMonths(1).dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
                break;

            case LAST_QUARTER:
                int quarterOfYear = (int) Math.ceil(cutOff.minusMonths(3).getMonthOfYear() / 3d);
                // Gives the last month of that quarter. Called in May, quarter 1 gives month 3, so
                // the result is the end of March 31st.
                int lastMonthOfQuarter = quarterOfYear * 3;

                cutOff = cutOff.minusMonths(3).withMonthOfYear(lastMonthOfQuarter).dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();
                break;

            case YEAR_TO_DATE:
                // For year to date the cut-off is now.
                break;

            case LAST_YEAR:
                cutOff = cutOff.minusYears(1).monthOfYear().withMaximumValue().dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue();

                break;

            default: break;
        }

        return cutOff.minusYears(yearsBack);
    }

    /**
     * Returns a {@link DashboardDateLabelRange} with the labels that need to be placed underneath the BarChart
     * comparison for the given {@code dataSelection} and {@code yearsBack} offset
     *
     * @param dataSelection the period for which data should be selected
     * @param interval has the start and end date configured for the {@code dataSelection}
     *                 and a {@code yearsBack} offset
     * @param yearsBack represents the amount of years that should be decreased
     * @return {@link DashboardDateLabelRange} with the labels that need to be placed underneath the BarChart
     */
    public DashboardDateLabelRange getLabelsForBarChartIntervalComparison(DataSelection dataSelection, Interval interval, int yearsBack) {
        String leftLabel = "";
        String rightLabel = "";

        DateTime now = DateTime.now();

        switch (dataSelection) {
            case LAST_MONTH:
                // The left label shows the interval start. The right label moves that start a
                // further yearsBack years.
                leftLabel = DateTimeUtils.formatToPattern(interval.getStart(), "MMM yyyy");
                rightLabel = DateTimeUtils.formatToPattern(interval.getStart().minusYears(yearsBack), "MMM yyyy");

                break;

            case LAST_QUARTER:
                // Uses the same quarter rule as getDateTimeForDataSelection, and the interval's year.
                int quarter = (int) Math.ceil(now.minusMonths(3).getMonthOfYear() / 3d);
                leftLabel = "Q" + quarter + " " + DateTimeUtils.formatToPattern(interval.getStart(), "yyyy");
                rightLabel = "Q" + quarter + " " + DateTimeUtils.formatToPattern(interval.getStart().minusYears(yearsBack), "yyyy");

                break;

            case YEAR_TO_DATE:
                // capitalize uppercases only the first character, so "jan" becomes "Jan".
                leftLabel = StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getStart(), "MMM")) + " - " + StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getEnd(), "MMM")) + " " + DateTimeUtils.formatToPattern(interval.getStart(), "yyyy");
                rightLabel = StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getStart().minusYears(yearsBack), "MMM")) + " - " + StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getEnd().minusYears(yearsBack), "MMM")) + " " + DateTimeUtils.formatToPattern(interval.getStart().minusYears(yearsBack), "yyyy");

                break;

            case LAST_YEAR:
                // Interval end is the end of December 31st, so one second earlier stays in the
                // same year. Interval start is January 1st, so one second earlier gives the year
                // before. In this case the right label names the previous year.
                leftLabel = StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getStart(), "MMM")) + " - " + StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getEnd(), "MMM")) + " " + DateTimeUtils.formatToPattern(interval.getEnd().minusSeconds(1), "yyyy");
                rightLabel = StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getStart(), "MMM")) + " - " + StringUtils.capitalize(DateTimeUtils.formatToPattern(interval.getEnd(), "MMM")) + " " + DateTimeUtils.formatToPattern(interval.getStart().minusSeconds(1), "yyyy");

                break;

            default:
                break;
        }

        return new DashboardDateLabelRange(leftLabel, rightLabel);
    }

    /**
     * Returns a {@link DashboardDateLabelRange} with the labels that need to be placed underneath the BarChart
     * comparison for the given {@code dataSelection} and {@code yearsBack} offset
     *
     * @param dataSelection the period for which data should be selected
     * @param dateTime represents the date at which data selection starts for the given {@code dataSelection}
     * @param yearsBack represents the amount of years that should be decreased
     * @return {@link DashboardDateLabelRange} with the labels that need to be placed underneath the BarChart
     */
    public DashboardDateLabelRange getLabelsForBarChartDateComparison(DataSelection dataSelection, DateTime dateTime, int yearsBack) {
        String leftLabel = "";
        String rightLabel = "";

        DateTime now = DateTime.now();

        switch (dataSelection) {
            case LAST_MONTH:
                leftLabel = DateTimeUtils.formatToPattern(dateTime, "MMM yyyy");
                rightLabel = DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "MMM yyyy");

                break;

            case LAST_QUARTER:
                int quarter = (int) Math.ceil(now.minusMonths(3).getMonthOfYear() / 3d);
                leftLabel = "Q" + quarter + " " + DateTimeUtils.formatToPattern(now.minusMonths(3), "yyyy");
                rightLabel = "Q" + quarter + " " + DateTimeUtils.formatToPattern(now.minusMonths(3).minusYears(yearsBack), "yyyy");

                break;

            case YEAR_TO_DATE:
                // Both months come from the single dateTime, which gives a label like "Mar - Mar
                // 2020".
                leftLabel = DateTimeUtils.formatToPattern(dateTime, "MMM") + " - " + DateTimeUtils.formatToPattern(dateTime, "MMM") + " " + DateTimeUtils.formatToPattern(dateTime, "yyyy");
                rightLabel = DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "MMM") + " - " + DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "MMM") + " " + DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "yyyy");

                break;

            case LAST_YEAR:
                // If dateTime is midnight on January 1st, subtracting one second moves the year
                // label back by one.
                leftLabel = DateTimeUtils.formatToPattern(dateTime, "MMM") + " - " + DateTimeUtils.formatToPattern(dateTime, "MMM") + " " + DateTimeUtils.formatToPattern(dateTime.minusSeconds(1), "yyyy");
                rightLabel = DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "MMM") + " - " + DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack), "MMM") + " " + DateTimeUtils.formatToPattern(dateTime.minusYears(yearsBack).minusSeconds(1), "yyyy");

                break;

            default:
                break;
        }

        return new DashboardDateLabelRange(leftLabel, rightLabel);
    }

    /**
     * Returns a placeholder {@link List} of {@link BarEntry}s that can be used to populate the
     * BarChart if there are no results coming from the API
     *
     * @return a placeholder {@link List} of {@link BarEntry}s
     */
    public List<BarEntry> generateEmptyBarChartData() {
        List<BarEntry> barEntries = new ArrayList<>();

        // The entry stacks two values of 50, so the placeholder bar splits evenly.
        BarEntry rightBarEntry = new BarEntry(1f, new float[] { 50, 50 });

        barEntries.add(rightBarEntry);

        return barEntries;
    }

    /**
     * part1 holds the left label and part2 the right label, in constructor order.
     */
    public static class DashboardDateLabelRange {
        private final String part1;
        private final String part2;

        public DashboardDateLabelRange(String part1, String part2) {
            this.part1 = part1;
            this.part2 = part2;
        }

        public String getPart1() {
            return part1;
        }

        public String getPart2() {
            return part2;
        }
    }
}
