/*
 * Builds data for a dashboard chart that compares, at two points in time, how many of one client
 * headquarters' belts carry the ownership flag and how many do not. attachView restores the saved
 * DataSelection and hands it to the view. setClientHeadquarterId must be called before
 * generateData, because generateData builds its queries from that field. generateData works out
 * two times and saves the selection. It builds lazy count Singles over the reactive store and zips
 * each pair into a stacked percentage bar set. It then zips the two sets into a ComparisonResult
 * and passes every Single, unsubscribed, to the view.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.belt.BeltSupplierChange;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.helper.IPreferenceHelper;
import com.nortevan.servicepilot.data.helper.IResourceProvider;
import com.nortevan.servicepilot.data.manager.DashboardManager;
import com.nortevan.servicepilot.ui.base.BasePresenter;
import com.nortevan.servicepilot.ui.base.MvpView;
import com.nortevan.servicepilot.ui.helper.PercentFormatter;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.util.DateTimeUtils;

import io.reactivex.Single;
import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ShareOfWalletPresenter extends BasePresenter<ShareOfWalletPresenter.ShareOfWalletView> {

    private final DashboardManager dashboardManager;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final IPreferenceHelper preferenceHelper;
    private final IResourceProvider resourceProvider;

    /**
     * Filter for all four queries; it is read when generateData builds them, not when the view
     * subscribes.
     */
    private String clientHeadquarterId;

    public ShareOfWalletPresenter(DashboardManager dashboardManager,
                                  ReactiveEntityStore<Persistable> rxDataStore,
                                  IPreferenceHelper preferenceHelper,
                                  IResourceProvider resourceProvider) {
        this.dashboardManager = dashboardManager;
        this.rxDataStore = rxDataStore;
        this.preferenceHelper = preferenceHelper;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public void attachView(ShareOfWalletView mvpView) {
        super.attachView(mvpView);

        // This key is the one generateData writes, so the last chosen selection comes back on
        // reattach; the first run falls back to last month.
        String dataSelectionCode = preferenceHelper.getString("pref-string-ui-share-of-wallet-selection", DataSelection.LAST_MONTH.getCode());
        DataSelection dataSelection = DataSelection.lookupByCode(dataSelectionCode);
        getMvpView().setDataSelection(dataSelection);
    }

    public void setClientHeadquarterId(String clientHeadquarterId) {
        this.clientHeadquarterId = clientHeadquarterId;
    }

    public void generateData(DataSelection dataSelection) {
        // Indexes 0 and 1 give the two compared moments; DashboardManager decides what each index
        // means for the selection.
        DateTime dateTime1 = dashboardManager.getDateTimeForBeltsInstalledDataSelection(dataSelection, 0);
        DateTime dateTime2 = dashboardManager.getDateTimeForBeltsInstalledDataSelection(dataSelection, 1);

        preferenceHelper.persistIn("user-preferences")
                .putString("pref-string-ui-share-of-wallet-selection", dataSelection.getCode())
                .apply();

        // These Singles are lazy: nothing is queried until the view subscribes. compare zips these
        // same Singles, so each subscription runs its own queries.
        Single<BarDataSet> barChartData1 = generateBarChartData(countHabasit(dateTime1), countOther(dateTime1));
        Single<BarDataSet> barChartData2 = generateBarChartData(countHabasit(dateTime2), countOther(dateTime2));

        getMvpView().observeBarChart1Data(barChartData1);
        getMvpView().observeBarChart2Data(barChartData2);

        // Both labels use the same day-month-year pattern as the charts they caption.
        getMvpView().setComparisonLabels(DateTimeUtils.formatToPattern(dateTime1, "dd-MM-yyyy"), DateTimeUtils.formatToPattern(dateTime2, "dd-MM-yyyy"));
        getMvpView().observeComparisonData(compare(barChartData1, barChartData2));
    }

    // Newest supplier change per belt before the given time, counted where the belt is owned by Habasit
    private Single<Long> countHabasit(DateTime dateTime) {
        // Rows are ordered newest first, and distinct keeps the first row seen for each belt, so
        // each belt counts once by its latest change before dateTime. For example, a belt flagged
        // at day 1 and unflagged at day 5, with dateTime at day 6, keeps only the day-5 row and is
        // not counted here.
        return rxDataStore.select(BeltSupplierChange.class)
                .leftJoin(Belt.class).on(Belt.ID.eq(BeltSupplierChange.BELT_ID))
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .leftJoin(ClientHeadquarter.class).on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
                .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
                .and(BeltSupplierChange.CREATED_AT.lessThan(dateTime))
                .orderBy(BeltSupplierChange.CREATED_AT.desc())
                .get().observable()
                .distinct(BeltSupplierChange::getBelt)
                .filter(BeltSupplierChange::isIsOwnedByHabasit)
                .count();
    }

    // Newest supplier change per belt before the given time, counted where the belt is owned by another supplier
    private Single<Long> countOther(DateTime dateTime) {
        // The query mirrors countHabasit with the filter inverted, so the two counts split the
        // same set of latest changes between them.
        return rxDataStore.select(BeltSupplierChange.class)
                .leftJoin(Belt.class).on(Belt.ID.eq(BeltSupplierChange.BELT_ID))
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .leftJoin(ClientHeadquarter.class).on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
                .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
                .and(BeltSupplierChange.CREATED_AT.lessThan(dateTime))
                .orderBy(BeltSupplierChange.CREATED_AT.desc())
                .get().observable()
                .distinct(BeltSupplierChange::getBelt)
                .filter(beltSupplierChange -> !beltSupplierChange.isIsOwnedByHabasit())
                .count();
    }

    private Single<BarDataSet> generateBarChartData(Single<Long> habasitCount, Single<Long> otherCount) {
        // zip waits for both counts and fails if either query fails.
        return Single.zip(habasitCount, otherCount, (habasit, other) -> {
            BarDataSet set;
            // With no belts at either time, the chart gets a grey placeholder with no value labels
            // instead of dividing by zero.
            if (habasit == 0 && other == 0) {
                set = new BarDataSet(dashboardManager.generateEmptyBarChartData(), "");
                set.setColors(new int[]{resourceProvider.getColor(R.color.bar_chart_disabled_grey1), resourceProvider.getColor(R.color.bar_chart_disabled_grey2)});
                set.setDrawValues(false);
            } else {
                double sum = habasit + other;
                // Each share is rounded on its own, so the two need not add up to 100. Counts 3
                // and 1 give 75 and 25, but 1 and 7 give 13 and 88, because 12.5 and 87.5 both
                // round up.
                int habasitPercentage = (int) Math.round(((habasit.doubleValue() / sum) * 100));
                int otherPercentage = (int) Math.round(((other.doubleValue() / sum) * 100));

                List<BarEntry> entries = new ArrayList<>();
                // A single stacked bar at x = 0: the first segment is the flagged share and the
                // second the rest, in the same order as the green and red colours below.
                entries.add(new BarEntry(0f, new float[]{habasitPercentage, otherPercentage}));

                set = new BarDataSet(entries, "");
                set.setHighlightEnabled(true);
                set.setColors(new int[]{
                        resourceProvider.getColor(R.color.chart_green),
                        resourceProvider.getColor(R.color.chart_red)
                });

                set.setValueTextColor(resourceProvider.getColor(R.color.white));
                set.setValueTextSize(resourceProvider.getInteger(R.integer.bar_chart_value_text_size));
                // The pattern has no decimal places, so the whole-number percentages show without
                // fractions.
                set.setValueFormatter(new PercentFormatter(new DecimalFormat("###,###,##0")));
            }
            return set;
        });
    }

    private Single<ComparisonResult> compare(Single<BarDataSet> data1, Single<BarDataSet> data2) {
        return Single.zip(data1, data2, (barDataSet, barDataSet2) -> {
            float dataSet1Value = 0;
            float dataSet2Value = 0;

            // Only the first stack value, the flagged percentage, is compared. The values stay 0
            // unless a set has exactly one entry.
            if (barDataSet.getEntryCount() == 1 || barDataSet2.getEntryCount() == 1) {
                dataSet1Value = barDataSet.getEntryForIndex(0).getYVals()[0];
                dataSet2Value = barDataSet2.getEntryForIndex(0).getYVals()[0];
            }

            // A zero on either side, whether from no data or from a real 0 % share, gives the
            // empty result with blank texts and drawable 0.
            if (dataSet1Value != 0.0f && dataSet2Value != 0.0f) {
                String increased;
                int arrowDrawable;
                boolean showNoDataView = false;
                // The inputs are whole percentages, so the truncating cast loses nothing. 60
                // against 45 gives 15, an increase with the up arrow; 45 against 60 gives -15, a
                // decrease with the down arrow, shown as 15%.
                int difference = (int) (dataSet1Value - dataSet2Value);

                // A difference of zero takes the increase branch. The next check then replaces its
                // percentage text.
                if (Math.signum(difference) >= 0) {
                    increased = resourceProvider.getString(R.string.increase);
                    arrowDrawable = R.drawable.icon_green_arrow_up;
                } else {
                    increased = resourceProvider.getString(R.string.decrease);
                    arrowDrawable = R.drawable.icon_green_arrow_down;
                    difference = Math.abs(difference);
                }

                String percentageDifference;
                // Equal shares show the "na" string and turn on the no-data view, while the
                // increase text and up arrow stay set.
                if (difference != 0) {
                    percentageDifference = difference + "%";
                } else {
                    percentageDifference = resourceProvider.getString(R.string.na);
                    showNoDataView = true;
                }

                return new ComparisonResult(showNoDataView, increased, percentageDifference, arrowDrawable);
            } else {
                return new ComparisonResult(true, "", "", 0);
            }
        });
    }

    /**
     * An immutable result of one comparison, handed to the view through observeComparisonData.
     */
    protected static class ComparisonResult {

        private final boolean showNoDataView;
        private final String increased;
        private final String percentageDifference;
        private final int arrowDrawable;

        public ComparisonResult(boolean showNoDataView, String increased, String percentageDifference, int arrowDrawable) {
            this.showNoDataView = showNoDataView;
            this.increased = increased;
            this.percentageDifference = percentageDifference;
            this.arrowDrawable = arrowDrawable;
        }

        public boolean isShowNoDataView() {
            return showNoDataView;
        }

        public String getIncreased() {
            return increased;
        }

        public String getPercentageDifference() {
            return percentageDifference;
        }

        public int getArrowDrawable() {
            return arrowDrawable;
        }
    }

    /**
     * Every data method receives an unsubscribed Single, so the view decides when and on which
     * scheduler the queries run.
     */
    public interface ShareOfWalletView extends MvpView {

        void setDataSelection(DataSelection dataSelection);

        void setComparisonLabels(String dateTime1, String dateTime2);

        void observeBarChart1Data(Single<BarDataSet> data);

        void observeBarChart2Data(Single<BarDataSet> data);

        void observeComparisonData(Single<ComparisonResult> resultSingle);
    }
}
