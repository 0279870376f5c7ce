/*
 * Counts a client headquarter's belts created up to two cutoff dates for a chosen period and turns
 * the pair into display text for BeltsInstalledView. generateData gets the two cutoffs from
 * DashboardManager with offsets 0 and 1, and formats a label pair for each. It saves the period
 * code to preferences, pushes the labels to the view and builds two count Singles. compare zips
 * these into one ComparisonResult Single for the view to subscribe to. attachView reads the same
 * preference key to restore the period, and clientHeadquarterId must be set before generateData
 * builds its queries.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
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

import org.joda.time.DateTime;

public class BeltsInstalledPresenter extends BasePresenter<BeltsInstalledPresenter.BeltsInstalledView> {

    public interface BeltsInstalledView extends MvpView {
        void setDateRange1(String part1, String part2);

        void setDateRange2(String part1, String part2);

        void setDataSelection(DataSelection dataSelection);

        /**
         * Receives the zipped Single; the view decides threading and lifetime when it subscribes.
         */
        void observeComparison(Single<ComparisonResult> singleComparisonResult);
    }
    
    private final IPreferenceHelper preferenceHelper;
    private final DashboardManager dashboardManager;
    private final ReactiveEntityStore<Persistable> rxDataStore;
    private final IResourceProvider resourceProvider;


    /**
     * Null until setClientHeadquarterId is called. createCountQuery reads it when each query is
     * built.
     */
    private String clientHeadquarterId;

    public BeltsInstalledPresenter(DashboardManager dashboardManager, ReactiveEntityStore<Persistable> rxDataStore, IPreferenceHelper preferenceHelper, IResourceProvider resourceProvider) {

        this.dashboardManager = dashboardManager;
        this.rxDataStore = rxDataStore;
        this.preferenceHelper = preferenceHelper;
        this.resourceProvider = resourceProvider;
    }


    @Override
    public void attachView(BeltsInstalledView mvpView) {
        super.attachView(mvpView);
        // Same key that generateData writes. When nothing is stored, the LAST_MONTH code is used.
        String selectedDataSelectionCode = preferenceHelper.getString("pref-string-ui-total-belts-selection", DataSelection.LAST_MONTH.getCode());
        DataSelection dataSelection = DataSelection.lookupByCode(selectedDataSelectionCode);
        // getMvpView is non-null here because super.attachView has just stored the view.
        getMvpView().setDataSelection(dataSelection);
    }

    public void setClientHeadquarterId(String clientHeadquarterId) {
        this.clientHeadquarterId = clientHeadquarterId;
    }

    public void generateData(DataSelection dataSelection) {
        // Offset 0 feeds date range 1 and count1, and offset 1 feeds date range 2 and count2, so
        // the two are compared in that order.
        DateTime cutoff1 = dashboardManager.getDateTimeForBeltsInstalledDataSelection(dataSelection, 0);
        DateTime cutoff2 = dashboardManager.getDateTimeForBeltsInstalledDataSelection(dataSelection, 1);

        DashboardManager.DashboardDateLabelRange labelRange1 = getLabelsForDataSelection(dataSelection, cutoff1);
        DashboardManager.DashboardDateLabelRange labelRange2 = getLabelsForDataSelection(dataSelection, cutoff2);

        // Persist data selection for 'Belts Installed'
        preferenceHelper.persistIn("user-preferences")
                .putString("pref-string-ui-total-belts-selection", dataSelection.getCode())
                .apply();

        // Update UI labels
        getMvpView().setDateRange1(labelRange1.getPart1(), labelRange1.getPart2());
        // Calls the view directly, so generateData is expected only while a view is attached, as
        // it is when called from the fragment's checked-change listener.
        getMvpView().setDateRange2(labelRange2.getPart1(), labelRange2.getPart2());

        // Save queries
        final Single<Integer> countQuery1 = createCountQuery(cutoff1);

        final Single<Integer> countQuery2 = createCountQuery(cutoff2);

        // Consume queries and return class with query results included
        compare(countQuery1, countQuery2);
    }

    /**
     * LAST_MONTH gives a full month name plus four-digit year. LAST_QUARTER gives "Q" plus
     * ceil(month / 3.0), where month 8 gives ceil(2.67) = 3 and so "Q3". Both the quarter number
     * and the year follow dateTime.
     */
    public DashboardManager.DashboardDateLabelRange getLabelsForDataSelection(DataSelection dataSelection, DateTime dateTime) {
        // Both parts start empty, so any DataSelection not listed in the switch produces two empty
        // labels.
        String part1 = "";
        String part2 = "";
        switch (dataSelection) {
            case LAST_MONTH:
                part1 = DateTimeUtils.formatToPattern(dateTime, "MMMM");
                part2 = DateTimeUtils.formatToPattern(dateTime, "yyyy");
                break;
            case LAST_QUARTER:
                int thisQuarter = (int) Math.ceil(dateTime.getMonthOfYear() / 3.0);
                part1 = "Q" + thisQuarter;
                part2 = DateTimeUtils.formatToPattern(dateTime, "yyyy");
                break;
            case YEAR_TO_DATE:
                // TODO: YEAR_TO_DATE
                part1 = DateTimeUtils.formatToPattern(dateTime, "MMMM");
                part2 = DateTimeUtils.formatToPattern(dateTime, "yyyy");
                break;
            case LAST_YEAR:
                // TODO: LAST_YEAR
                part1 = DateTimeUtils.formatToPattern(dateTime, "MMMM");
                part2 = DateTimeUtils.formatToPattern(dateTime, "yyyy");
                break;
        }

        return new DashboardManager.DashboardDateLabelRange(part1, part2);
    }

    /**
     * Counts Belt rows linked through ClientLocation to the headquarter with clientHeadquarterId,
     * where CREATED_AT is at or before cutoff. The bound is inclusive and there is no lower bound,
     * so the result is the running total up to the cutoff, not the number created within the
     * period. The where on the headquarter id drops rows whose left joins found no match.
     */
    private Single<Integer> createCountQuery(DateTime cutoff) {
        return rxDataStore.count(Belt.class)
                .leftJoin(ClientLocation.class).on(ClientLocation.ID.eq(Belt.CLIENT_LOCATION_ID))
                .leftJoin(ClientHeadquarter.class).on(ClientHeadquarter.ID.eq(ClientLocation.CLIENT_HEADQUARTER_ID))
                .where(ClientHeadquarter.ID.eq(clientHeadquarterId))
                .and(Belt.CREATED_AT.lessThanOrEqual(cutoff))
                .get()
                .single();
    }

    /**
     * Immutable result holding ready-to-show text for the fragment. count1 comes from the offset-0
     * cutoff, count2 from the offset-1 cutoff, and arrowDrawable is a drawable resource id.
     */
    protected static class ComparisonResult {

        private final int count1;
        private final int count2;
        private final String increased;
        private final String difference;
        private final String percentageDifference;
        private final int arrowDrawable;

        public ComparisonResult(int count1, int count2, String increased, String difference,
                                String percentageDifference, int arrowDrawable) {
            this.count1 = count1;
            this.count2 = count2;
            this.increased = increased;
            this.difference = difference;
            this.percentageDifference = percentageDifference;
            this.arrowDrawable = arrowDrawable;
        }

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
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

    /**
     * Single.zip emits once both counts have arrived, and fails if either query fails. For
     * example, count1 = 12 and count2 = 10 give "+2", the increase text, the up arrow and "20%".
     * count1 = 8 and count2 = 10 give "-2", the decrease text, the down arrow and "20%".
     */
    private void compare(Single<Integer> queryResultCount1, Single<Integer> queryResultCount2) {
        Single<ComparisonResult> compareResult =
                Single.zip(queryResultCount1, queryResultCount2, (count1, count2) -> {
                    String increased = "";
                    String difference = "";
                    String percentageDifference = "";
                    // This default is replaced in both branches below.
                    int arrowDrawable = R.drawable.icon_green_arrow_up;

                    // Determine Increase/Decrease
                    difference = String.valueOf(count1 - count2);
                    // A difference of zero counts as an increase, shown as "+0" with the up arrow.
                    if (count1 - count2 >= 0) {
                        difference = "+" + difference;
                        increased = resourceProvider.getString(R.string.increase);
                        arrowDrawable = R.drawable.icon_green_arrow_up;
                    } else {
                        increased = resourceProvider.getString(R.string.decrease);
                        arrowDrawable = R.drawable.icon_green_arrow_down;
                    }

                    // Determine Percent(%) Increase/Decrease
                    if (count2 != 0) {
                        // Math.abs keeps the percentage non-negative, since the direction is
                        // carried by the increase text and the arrow. The int cast truncates, so 1
                        // of 3 gives 33.33 and then "33%".
                        double percentage = ((double) Math.abs(count1 - count2) / count2) * 100;
                        percentageDifference = String.valueOf((int) percentage) + "%";
                    } else {
                        percentageDifference = resourceProvider.getString(R.string.na);
                    }

                    return new ComparisonResult(count1, count2, increased, difference, percentageDifference, arrowDrawable);
                });


        // The view receives the Single without a subscription and decides when and on which
        // threads the counts are read.
        getMvpView().observeComparison(compareResult);
    }
}
