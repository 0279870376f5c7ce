/*
 * Builds the data behind a replacements dashboard for one client headquarter, counting belt log
 * entries split into planned and unplanned for a chosen period and for the period it is compared
 * with. generateData turns a DataSelection into two intervals, saves the choice, and hands the
 * view a set of RxJava Singles: a pie, two stacked bars and a comparison result, all built from
 * requery count queries. The presenter never subscribes itself; the view decides threading and
 * subscription. clientHeadquarterId must be set before generateData, because every query filters
 * on it, and a view must be attached, because generateData calls getMvpView without a check.
 * attachView restores the last saved selection to the view.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.util.DateTimeUtils;

import io.reactivex.Single;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import timber.log.Timber;

public class ReplacementsPresenter extends BasePresenter<ReplacementsPresenter.ReplacementsView>
{
    /**
     * Source of every count query, which joins BeltLog through Belt and ClientLocation up to
     * ClientHeadquarter.
     */
    @NonNull
    private final ReactiveEntityStore<Persistable> rxDataStore;
    @NonNull
    private final DashboardManager dashboardManager;
    @NonNull
    private final IPreferenceHelper preferenceHelper;
    @NonNull
    private final IResourceProvider resourceProvider;

    /**
     * Headquarter whose belts are counted; null until setClientHeadquarterId runs. It is read when
     * each query is built, so changing it affects only queries built afterwards.
     */
    private String clientHeadquarterId;

    public ReplacementsPresenter(@NonNull DashboardManager dashboardManager,
                                 @NonNull ReactiveEntityStore<Persistable> rxDataStore,
                                 @NonNull IPreferenceHelper preferenceHelper,
                                 @NonNull IResourceProvider resourceProvider)
    {
        this.dashboardManager = dashboardManager;
        this.rxDataStore = rxDataStore;
        this.preferenceHelper = preferenceHelper;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(ReplacementsView view)
    {
        super.attachView(view);

        // Falls back to LAST_MONTH's code when nothing was saved; generateData writes this same
        // key, so the view reopens on the last period the user chose.
        String dataSelectionCode = preferenceHelper.getString("pref-string-ui-replacements-selection", DataSelection.LAST_MONTH.getCode());
        getMvpView().setDataSelection(DataSelection.lookupByCode(dataSelectionCode));
    }

    public void setClientHeadquarterId(final String clientHeadquarterId)
    {
        this.clientHeadquarterId = clientHeadquarterId;
    }

    public void generateData(@NonNull DataSelection selection)
    {
        // Offset 0 gives the interval shown as the current period and offset 1 the interval it is
        // compared against; both come from DashboardManager for the same selection.
        Interval intervalCurrentPeriod = dashboardManager.getDateTimeForDataSelection(selection, 0);
        Interval intervalComparisonPeriod = dashboardManager.getDateTimeForDataSelection(selection, 1);
        DashboardManager.DashboardDateLabelRange labelsForComparison = dashboardManager.getLabelsForBarChartIntervalComparison(selection, intervalCurrentPeriod, 1);
        // The comparison panel counts only unplanned entries, while the pie and both bar charts
        // show planned and unplanned side by side.
        final boolean planned = false;

        // Saved before any query is built, so the choice is kept even if a later query fails.
        preferenceHelper.persistIn("user-preferences").putString("pref-string-ui-replacements-selection", selection.getCode()).apply();
        getMvpView().setDateRange(DateTimeUtils.formatToPattern(intervalCurrentPeriod.getStart(), "dd MMMM yyyy"), DateTimeUtils.formatToPattern(intervalCurrentPeriod.getEnd(), "dd MMMM yyyy"));
        // The pie and bar chart 1 cover the same current interval, so they show the same two
        // counts in different forms.
        getMvpView().observePieChartData(generatePieChartData(intervalCurrentPeriod.getStart(), intervalCurrentPeriod.getEnd()));
        getMvpView().observeBarChart1Data(generateBarChartData(intervalCurrentPeriod.getStart(), intervalCurrentPeriod.getEnd()));
        getMvpView().observeBarChart2Data(generateBarChartData(intervalComparisonPeriod.getStart(), intervalComparisonPeriod.getEnd()));
        getMvpView().setComparisonLabels(labelsForComparison.getPart1(), labelsForComparison.getPart2());
        // Each chart and the comparison build their own queries, so one call creates eight count
        // Singles: two for the pie, two for each bar chart and two for the comparison.
        getMvpView().observeComparisonData(
                compare(
                        createCountQuery(intervalCurrentPeriod.getStart(), intervalCurrentPeriod.getEnd(), planned),
                        createCountQuery(intervalComparisonPeriod.getStart(), intervalComparisonPeriod.getEnd(), planned)
                )
        );
    }

    /**
     * Zips the planned and unplanned counts for one interval into two slices, planned first,
     * tagged with 0 and 1 as entry data; for example 5 planned and 15 unplanned give slices of 5
     * and 15.
     */
    private Single<List<PieEntry>> generatePieChartData(@NonNull final DateTime start, @NonNull final DateTime end)
    {
        return Single.zip(
                createCountQuery(start, end, true),
                createCountQuery(start, end, false),
                (plannedSum, unplannedSum) -> {
                    List<PieEntry> pieEntries = new ArrayList<>();
                    pieEntries.add(new PieEntry(plannedSum, 0));
                    pieEntries.add(new PieEntry(unplannedSum, 1));

                    return pieEntries;
                });
    }

    /**
     * Counts BeltLog rows whose belt sits at a location under clientHeadquarterId, whose planned
     * flag matches, and whose creation time lies between start and end with both ends inclusive.
     * The joins are left joins, but the where clause on ClientHeadquarter.ID drops any row that
     * has no matching headquarter.
     */
    private Single<Integer> createCountQuery(@NonNull final DateTime start, @NonNull final DateTime end, @NonNull final Boolean planned)
    {
        return rxDataStore.count(BeltLog.class)
                .leftJoin(Belt.class).on(Belt.ID.eq(BeltLog.BELT_ID))
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .leftJoin(ClientHeadquarter.class).on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
                .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
                .and(
                        BeltLog.PLANNED.eq(planned)
                                .and(BeltLog.CREATED_AT.greaterThanOrEqual(start))
                                .and(BeltLog.CREATED_AT.lessThanOrEqual(end))
                )
                .get()
                .single();
    }

    /**
     * Packs both counts into one stacked bar at x = 0, with green and red set in the same order as
     * the stack values, planned then unplanned. For example 3 planned and 7 unplanned give a bar
     * of height 10 split 3 and 7. DefaultValueFormatter(0) prints each segment with no decimals.
     */
    private Single<BarDataSet> generateBarChartData(@NonNull final DateTime start, @NonNull final DateTime end)
    {
        return Single.zip(
                createCountQuery(start, end, true),
                createCountQuery(start, end, false),
                (plannedSum, unplannedSum) -> {
                    List<BarEntry> yVals = new ArrayList<>();
                    yVals.add(new BarEntry(0, new float[] { plannedSum, unplannedSum }));
                    BarDataSet barDataSet = new BarDataSet(yVals, "");
                    barDataSet.setHighlightEnabled(true);
                    barDataSet.setColors(new int[]{resourceProvider.getColor(R.color.chart_green), resourceProvider.getColor(R.color.chart_red)});
                    barDataSet.setValueTextColor(resourceProvider.getColor(R.color.white));
                    barDataSet.setValueTextSize(resourceProvider.getInteger(R.integer.bar_chart_value_text_size));
                    barDataSet.setValueFormatter(new DefaultValueFormatter(0));
                    return barDataSet;
                }
        ).onErrorReturn(throwable -> {
            Timber.e(throwable);
            BarDataSet barDataSet = new BarDataSet(dashboardManager.generateEmptyBarChartData(), "");
            barDataSet.setColors(new int[]{resourceProvider.getColor(R.color.bar_chart_disabled_grey1), resourceProvider.getColor(R.color.bar_chart_disabled_grey2)});
            barDataSet.setDrawValues(false);
            return barDataSet;
        });
    }

    /**
     * Zips the current and previous counts into display strings; a zero difference counts as an
     * increase and gets "+0", the increase text and the up arrow.
     */
    private Single<ComparisonResult> compare(@NonNull final Single<Integer> currentPeriodSingle, @NonNull final Single<Integer> lastPeriodSingle)
    {
        return Single.zip(
                currentPeriodSingle,
                lastPeriodSingle,
                (currentPeriodSum, lastPeriodSum) -> {
                    int difference = currentPeriodSum - lastPeriodSum;
                    String diffStr;
                    String increased;
                    // Defaults to the up arrow; only a negative difference switches it to the down
                    // arrow.
                    int arrowDrawable = R.drawable.icon_red_arrow_up;
                    if (difference >= 0) {
                        diffStr = "+" + difference;
                        increased = resourceProvider.getString(R.string.increase);
                    } else {
                        diffStr = String.valueOf(difference);
                        increased = resourceProvider.getString(R.string.decrease);
                        arrowDrawable = R.drawable.icon_red_arrow_down;
                    }

                    String percentageDiffStr;
                    boolean showNoDataView;

                    // The percentage is relative to the previous period and is truncated toward
                    // zero, using the absolute difference: current 12 against last 8 gives "+4"
                    // and "50%", and current 6 against last 9 gives "-3" and "33%". A previous
                    // count of zero leaves no base for the ratio, so the text becomes R.string.na
                    // and showNoDataView is set.
                    if (lastPeriodSum != 0)
                    {
                        int diffAbsValue = Math.abs(difference);
                        int percentageDiff = (int) (((double) diffAbsValue / lastPeriodSum) * 100);
                        percentageDiffStr = String.valueOf(percentageDiff) + "%";
                        showNoDataView = false;
                    }
                    else {
                        percentageDiffStr = resourceProvider.getString(R.string.na);
                        showNoDataView = true;
                    }

                    return new ComparisonResult(showNoDataView, increased, diffStr, percentageDiffStr, arrowDrawable);
                }
        );
    }

    /**
     * Callbacks the presenter drives; the observe methods receive Singles that have not been
     * subscribed, leaving threading and subscription to the implementer.
     */
    public interface ReplacementsView extends MvpView
    {
        void setDateRange(@NonNull String start, @NonNull String end);
        void setComparisonLabels(@NonNull String barChart1Label, @NonNull String barChart2Label);
        void setDataSelection(@NonNull DataSelection dataSelection);
        void observePieChartData(@NonNull Single<List<PieEntry>> data);
        void observeBarChart1Data(@NonNull Single<BarDataSet> data);
        void observeBarChart2Data(@NonNull Single<BarDataSet> data);
        void observeComparisonData(@NonNull Single<ComparisonResult> data);
    }

    /**
     * Immutable set of display values for the comparison panel: the signed difference text, the
     * percentage text, the increase or decrease label, and an arrow drawable resource id.
     */
    protected static class ComparisonResult
    {
        /**
         * True only when the previous period's count was zero, which is also when
         * percentageDifference holds the n/a text.
         */
        private final boolean showNoDataView;
        private final String increased;
        /**
         * Already formatted with its sign, such as "+4" or "-3", not a number.
         */
        private final String difference;
        private final String percentageDifference;
        private final int arrowDrawable;

        public ComparisonResult(boolean showNoDataView, String increased, String difference, String percentageDifference, int arrowDrawable) {
            this.showNoDataView = showNoDataView;
            this.increased = increased;
            this.difference = difference;
            this.percentageDifference = percentageDifference;
            this.arrowDrawable = arrowDrawable;
        }

        public boolean isShowNoDataView() {
            return showNoDataView;
        }

        public String getIncreased() {
            return increased;
        }

        public String getDifference() {
            return difference;
        }

        public String getPercentageDifference() {
            return percentageDifference;
        }

        public int getArrowDrawable() {
            return arrowDrawable;
        }
    }
}
