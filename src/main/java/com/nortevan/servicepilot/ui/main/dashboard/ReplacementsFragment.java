/*
 * Shows a client headquarters' replacement statistics: a pie chart of planned versus unplanned
 * replacements, two bar charts comparing the current period with a comparison period, and an arrow
 * summary of the change. The fragment is a passive view for ReplacementsPresenter. It gives the
 * presenter the headquarters id from its arguments, attaches itself only while resumed, and
 * forwards each period picked in the segmented control to generateData. The presenter answers by
 * handing Singles to the observe methods, which do the work on the io scheduler and apply the
 * results to the views on the main thread. It also calls plain setters for the date range, the
 * comparison labels and the selected period.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.ui.main.MainComponent;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Listens to segmentedGroup itself, so a change of period, whether tapped or set through
 * setDataSelection, ends in onCheckedChanged.
 */
public class ReplacementsFragment extends BaseFragment<MainComponent>
        implements ReplacementsPresenter.ReplacementsView, RadioGroup.OnCheckedChangeListener {

    /**
     * Bundle key under which newInstance stores the headquarters id and onActivityCreated reads it
     * back.
     */
    public static final String ARG_CLIENT_HQ_ID = "arg-clientheadquarter-id";

    @BindView(R.id.segmented_group) SegmentedGroup segmentedGroup;
    @BindView(R.id.pc_dashboard_replacements) PieChart pieChart;
    @BindView(R.id.legend_data_from) TextView legendDataFrom;
    @BindView(R.id.legend_data_to) TextView legendDataTo;
    @BindView(R.id.legend_planned) TextView legendPlanned;
    @BindView(R.id.legend_unplanned) TextView legendUnplanned;
    @BindView(R.id.ll_chart_no_data) LinearLayout noDataLayout;
    @BindView(R.id.rl_arrow_layout) RelativeLayout arrowLayout;
    @BindView(R.id.ll_compare_periods) LinearLayout comparePeriodsLayout;
    @BindView(R.id.bc_dashboard_compare_replacements_1) BarChart barChart1;
    @BindView(R.id.bc_dashboard_compare_replacements_2) BarChart barChart2;
    @BindView(R.id.tv_compare_bc1_label) TextView barChart1Label;
    @BindView(R.id.tv_compare_bc2_label) TextView barChart2Label;
    @BindView(R.id.iv_arrow) ImageView arrowImage;
    @BindView(R.id.tv_arrow_label) TextView arrowLabel;
    @BindView(R.id.tv_compare_label) TextView compareLabel;
    @BindView(R.id.tv_compare_percentage) TextView comparePercentage;

    /**
     * Assigned when inject() passes this fragment to the component.
     */
    @Inject ReplacementsPresenter presenter;

    /**
     * Only the id string is stored, not the headquarters object, so the argument is a plain value
     * the Bundle can keep across fragment recreation.
     */
    public static ReplacementsFragment newInstance(ClientHeadquarter headquarter){
        Bundle args = new Bundle();

        args.putString(ARG_CLIENT_HQ_ID, headquarter.getId());

        ReplacementsFragment fragment = new ReplacementsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_dashboard_replacements, container, false);
    }

    /**
     * The id is handed over and the listener registered here, before onResume attaches the view. A
     * period the presenter selects through setDataSelection therefore already reaches
     * onCheckedChanged and starts loading.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.setClientHeadquarterId(getArguments().getString(ARG_CLIENT_HQ_ID));
        segmentedGroup.setOnCheckedChangeListener(this);

        configureCharts();
    }

    /**
     * Sets chart configuration.
     */
    private void configureCharts() {

        // Draws a transparent centre hole at 50% of the radius, which leaves room for the
        // percentage text set in setPlanningLabels. The translucent ring reaches 60%.
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT);
        pieChart.setHoleRadius(50);
        pieChart.setTransparentCircleRadius(60f);
        pieChart.setTouchEnabled(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationAngle(0);

        // The built-in legend is off because legendPlanned and legendUnplanned show the names and
        // counts instead.
        pieChart.getLegend().setEnabled(false);

        pieChart.setDescription(null);

        // Offsets of 10 left and right and 0 top and bottom let the bars fill the full height.
        // Labels, grid lines and axis lines are then hidden on every axis, so only the bars
        // remain.
        barChart1.setViewPortOffsets(10f,0f,10f,0f);
        barChart1.setTouchEnabled(false);
        barChart1.getLegend().setEnabled(false);
        barChart1.setDescription(null);
        barChart1.setDrawValueAboveBar(false);

        barChart1.getAxisLeft().setDrawLabels(false);
        barChart1.getAxisRight().setDrawLabels(false);
        barChart1.getXAxis().setDrawLabels(false);

        barChart1.getAxisLeft().setDrawGridLines(false);
        barChart1.getAxisRight().setDrawGridLines(false);
        barChart1.getXAxis().setDrawGridLines(false);

        barChart1.getAxisLeft().setDrawAxisLine(false);
        barChart1.getAxisRight().setDrawAxisLine(false);
        barChart1.getXAxis().setDrawAxisLine(false);

        barChart2.setViewPortOffsets(10f,0f,10f,0f);
        barChart2.setTouchEnabled(false);
        barChart2.getLegend().setEnabled(false);
        barChart2.setDescription(null);
        barChart2.setDrawValueAboveBar(false);

        barChart2.getAxisLeft().setDrawLabels(false);
        barChart2.getAxisRight().setDrawLabels(false);
        barChart2.getXAxis().setDrawLabels(false);

        barChart2.getAxisLeft().setDrawGridLines(false);
        barChart2.getAxisRight().setDrawGridLines(false);
        barChart2.getXAxis().setDrawGridLines(false);

        barChart2.getAxisLeft().setDrawAxisLine(false);
        barChart2.getAxisRight().setDrawAxisLine(false);
        barChart2.getXAxis().setDrawAxisLine(false);

        // Unlike barChart1, barChart2 also has all three axes disabled outright, not just their
        // labels, grid lines and lines.
        barChart2.getXAxis().setEnabled(false);
        barChart2.getAxisRight().setEnabled(false);
        barChart2.getAxisLeft().setEnabled(false);
    }

    @Override protected void inject() {
        getComponent().inject(this);
    }

    /**
     * The presenter holds this view only between onResume and onPause, so it must not call back
     * into the view outside that window.
     */
    @Override public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override public void observePieChartData(Single<List<PieEntry>> dataSingle) {

        // The Single is composed with bindToLifecycle, then subscribed on the io scheduler and
        // observed on the main thread, because the chart views may only be touched there. Errors
        // are only logged, so a failed load leaves the previous chart in place.
        dataSingle.compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    PieDataSet dataSet = new PieDataSet(result, "");
                    dataSet.setSliceSpace(0f);
                    dataSet.setSelectionShift(5f);
                    dataSet.setHighlightEnabled(true);

                    // The colours are given as resource ids and resolved against the activity.
                    // They are applied in entry order, so entry 0 (planned) is green and entry 1
                    // (unplanned) is red.
                    dataSet.setColors(new int[]{ R.color.chart_green, R.color.chart_red }, getActivity());
                    dataSet.setDrawValues(false);

                    PieData data = new PieData(dataSet);

                    pieChart.setData(data);
                    pieChart.setCenterTextSize(30f);
                    pieChart.setUsePercentValues(true);
                    // Passing null clears any previous highlight before the redraw. The one-second
                    // animation on both axes then replays on each new result.
                    pieChart.highlightValues(null);
                    pieChart.invalidate();

                    pieChart.animateXY(1000,1000);

                    // The centre text and legend counts are derived from the same list the chart
                    // shows, so they always match it.
                    setPlanningLabels(result);
                }, throwable -> Timber.e(throwable));
    }

    @Override public void observeBarChart1Data(Single<BarDataSet> dataSingle) {
        dataSingle.compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A new BarData wraps each emitted set, replacing whatever the chart showed
                    // before. invalidate forces the redraw.
                    barChart1.setData(new BarData(result));
                    barChart1.invalidate();
                }, Timber::e);
    }

    @Override public void observeBarChart2Data(Single<BarDataSet> dataSingle) {
        dataSingle.compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    barChart2.setData(new BarData(result));
                    barChart2.invalidate();
                }, Timber::e);
    }

    @Override
    public void observeComparisonData(Single<ReplacementsPresenter.ComparisonResult> dataResultSingle) {
        dataResultSingle.compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    arrowImage.setImageResource(result.getArrowDrawable());
                    arrowLabel.setText(result.getDifference());
                    compareLabel.setText(result.getIncreased());
                    comparePercentage.setText(result.getPercentageDifference());

                    // arrowLayout and noDataLayout are always set to opposite visibilities, so
                    // exactly one of the two shows.
                    arrowLayout.setVisibility(result.isShowNoDataView() ? View.GONE : View.VISIBLE);
                    noDataLayout.setVisibility(result.isShowNoDataView() ? View.VISIBLE : View.GONE);

                }, Timber::e);
    }

    /**
     * Expects at least two entries, planned first and unplanned second. The centre shows the
     * unplanned share, truncated by the int cast: planned 30 and unplanned 10 give 10/40*100 = 25,
     * so "25%". Planned 2 and unplanned 1 give 33.3, so "33%". The legend counts are truncated the
     * same way.
     */
    private void setPlanningLabels(List<PieEntry> data){
        float planned = data.get(0).getValue();
        float unplanned = data.get(1).getValue();

        pieChart.setCenterText(Integer.toString((int)(unplanned / (planned + unplanned) * 100f)) + "%");

        legendPlanned.setText(getString(R.string.planned) + " (" + (int) planned + ")");
        legendUnplanned.setText(getString(R.string.unplanned) + " (" + (int) unplanned + ")");
    }

    @Override public void setDateRange(String from, String to) {
        legendDataFrom.setText(from);
        legendDataTo.setText(to);
    }

    /**
     * RadioGroup.check only notifies the listener when the id differs from the one already
     * checked, so re-selecting the current period does not reload data. Any unmapped value falls
     * back to the last-month button.
     */
    @Override public void setDataSelection(DataSelection dataSelection) {
        switch (dataSelection){
            case LAST_MONTH:
                segmentedGroup.check(R.id.btn_last_month);
                break;
            case LAST_QUARTER:
                segmentedGroup.check(R.id.btn_last_quarter);
                break;
            case YEAR_TO_DATE:
                segmentedGroup.check(R.id.btn_year_to_date);
                break;
            case LAST_YEAR:
                segmentedGroup.check(R.id.btn_last_year);
                break;
            default:
                segmentedGroup.check(R.id.btn_last_month);
        }
    }

    @Override public void setComparisonLabels(String currentPeriodLabel, String comparisonPeriodLabel) {
        barChart1Label.setText(currentPeriodLabel);
        barChart2Label.setText(comparisonPeriodLabel);
    }

    /**
     * Maps the checked button to a DataSelection and asks the presenter to regenerate all charts
     * for it. Any other id requests LAST_MONTH, mirroring the default in setDataSelection.
     */
    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton selectedButton = group.findViewById(checkedId);

        switch (selectedButton.getId()){
            case R.id.btn_last_month:
                presenter.generateData(DataSelection.LAST_MONTH);
                break;
            case R.id.btn_last_quarter:
                presenter.generateData(DataSelection.LAST_QUARTER);
                break;
            case R.id.btn_year_to_date:
                presenter.generateData(DataSelection.YEAR_TO_DATE);
                break;
            case R.id.btn_last_year:
                presenter.generateData(DataSelection.LAST_YEAR);
                break;
            default:
                presenter.generateData(DataSelection.LAST_MONTH);

        }
    }

    /**
     * Toggles the comparison panel and swaps the button text to match, using the panel's current
     * visibility as the only state.
     */
    @OnClick(R.id.bt_compare)
    public void onCompareClick(Button button){
        // The transition must begin before the visibility change so that the change is animated
        // across the fragment's root view.
        TransitionManager.beginDelayedTransition((ViewGroup)getView());
        if (comparePeriodsLayout.getVisibility() == View.GONE){
            comparePeriodsLayout.setVisibility(View.VISIBLE);
            button.setText(R.string.close_comparison);
        } else {
            comparePeriodsLayout.setVisibility(View.GONE);
            button.setText(R.string.compare);
        }
    }
}
