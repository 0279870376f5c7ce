/*
 * Shows share-of-wallet charts for one client headquarter: a horizontal bar, two comparison bar
 * charts and a percentage panel with an arrow. The headquarter id travels from newInstance through
 * the argument bundle to the injected ShareOfWalletPresenter in onActivityCreated. Picking a
 * period in the segmented group calls presenter.generateData, and the presenter hands back Singles
 * that this fragment subscribes to on the io scheduler and renders on the main thread. The
 * presenter is attached only while the fragment is resumed.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.DataSelection;
import com.nortevan.servicepilot.ui.main.MainComponent;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShareOfWalletFragment extends BaseFragment<MainComponent> implements ShareOfWalletPresenter.ShareOfWalletView, RadioGroup.OnCheckedChangeListener
{
    /**
     * Views bound by ButterKnife from the inflated layout; they are used only after the layout is
     * inflated and bound.
     */
    @BindView(R.id.bc_share_of_wallet)
    HorizontalBarChart horizontalBarChart;
    @BindView(R.id.rl_arrow_layout)
    RelativeLayout arrowLayout;
    @BindView(R.id.ll_compare_periods)
    LinearLayout comparePeriodsLayout;
    @BindView(R.id.ll_chart_no_data)
    LinearLayout noDataLayout;
    @BindView(R.id.segmented_group)
    SegmentedGroup segmentedGroup;
    @BindView(R.id.bc_dashboard_compare_share_of_wallet_1)
    BarChart barChart1;
    @BindView(R.id.bc_dashboard_compare_share_of_wallet_2)
    BarChart barChart2;
    @BindView(R.id.tv_compare_label)
    TextView compareLabel;
    @BindView(R.id.tv_compare_percentage)
    TextView comparePercentage;
    @BindView(R.id.iv_arrow)
    ImageView arrowImage;
    @BindView(R.id.tv_compare_bc1_label)
    TextView barChart1Label;
    @BindView(R.id.tv_compare_bc2_label)
    TextView barChart2Label;
    @BindView(R.id.tv_arrow_label)
    TextView arrowLabel;

    /**
     * Filled through getComponent().inject(this) in inject().
     */
    @Inject
    ShareOfWalletPresenter presenter;

    /**
     * Bundle key under which newInstance stores the headquarter id for onActivityCreated to read.
     */
    public static final String ARG_CLIENT_HQ_ID = "arg-client_headquarter-id";

    /**
     * The headquarter must be non-null because its id is read here; the fragment keeps only the id
     * string, not the entity.
     */
    public static ShareOfWalletFragment newInstance(ClientHeadquarter clientHeadquarter)
    {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_CLIENT_HQ_ID, clientHeadquarter.getId());
        ShareOfWalletFragment shareOfWalletFragment = new ShareOfWalletFragment();
        shareOfWalletFragment.setArguments(bundle);

        return shareOfWalletFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_dashboard_share_of_wallet, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is non-null only when arguments were set, as newInstance does.
        presenter.setClientHeadquarterId(getArguments().getString(ARG_CLIENT_HQ_ID));
        // Registered after the id reaches the presenter, so no onCheckedChanged call can ask for
        // data before the presenter knows the headquarter.
        segmentedGroup.setOnCheckedChangeListener(this);

        // HorizontalBarChart
        horizontalBarChart.setMinOffset(0);
        // The horizontal chart is drawn as a bare bar with no offsets, axes, legend, description
        // or touch; both value axes start at zero so the bar fills from the left edge.
        horizontalBarChart.setExtraLeftOffset(0);
        horizontalBarChart.setExtraRightOffset(0);
        horizontalBarChart.getAxisLeft().setSpaceTop(0);
        horizontalBarChart.getAxisLeft().setSpaceBottom(0);
        horizontalBarChart.getAxisLeft().setAxisMinimum(0);
        horizontalBarChart.getAxisLeft().setEnabled(false);
        horizontalBarChart.getAxisRight().setEnabled(false);
        horizontalBarChart.getAxisRight().setAxisMinimum(0);
        horizontalBarChart.getXAxis().setEnabled(false);
        horizontalBarChart.setTouchEnabled(false);
        horizontalBarChart.getLegend().setEnabled(false);
        horizontalBarChart.setDescription(null);
        horizontalBarChart.setDrawValueAboveBar(false);

        // BarChart 1
        barChart1.setViewPortOffsets(10, 0, 10, 0);
        // Chart 1 hides labels, grid lines and axis lines but leaves its axes enabled; the side
        // viewport offsets of 10 keep the bar away from the edges.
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

        // BarChart 2
        barChart2.setViewPortOffsets(10, 0, 10, 0);
        // Chart 2 repeats chart 1's setup and also disables the x axis and both value axes
        // outright.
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
        barChart2.getXAxis().setEnabled(false);
        barChart2.getAxisRight().setEnabled(false);
        barChart2.getAxisLeft().setEnabled(false);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Attaching here and detaching in onPause keeps presenter callbacks to the time the
        // fragment is resumed.
        presenter.attachView(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject()
    {
        getComponent().inject(this);
    }

    @OnClick(R.id.bt_compare)
    public void onCompareClick(@NonNull Button button)
    {
        // Started before the visibility change so the layout change is animated.
        TransitionManager.beginDelayedTransition((ViewGroup) getView());

        // The button label follows the panel: close-comparison while it is open, compare while it
        // is hidden.
        if (comparePeriodsLayout.getVisibility() == View.GONE) {
            comparePeriodsLayout.setVisibility(View.VISIBLE);
            button.setText(R.string.close_comparison);
        } else {
            comparePeriodsLayout.setVisibility(View.GONE);
            button.setText(R.string.compare);
        }
    }


    @Override
    public void observeBarChart1Data(@NonNull Single<BarDataSet> data)
    {
        // bindToLifecycle from the base fragment ties the subscription to this fragment's
        // lifecycle; the work runs on the io scheduler and the result is applied on the main
        // thread, where views may be changed.
        data.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(barDataSet -> {
                    // The same dataset drives both chart 1 and the horizontal bar, each through
                    // its own BarData wrapper, so both show the current period.
                    barChart1.setData(new BarData(barDataSet));
                    barChart1.invalidate();
                    horizontalBarChart.setData(new BarData(barDataSet));
                    horizontalBarChart.invalidate();
                });
    }

    @Override
    public void observeBarChart2Data(@NonNull Single<BarDataSet> data)
    {
        data.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(barDataSet -> {
                    // Chart 2 alone receives the comparison period.
                    barChart2.setData(new BarData(barDataSet));
                    barChart2.invalidate();
                });
    }

    @Override
    public void observeComparisonData(@NonNull Single<ShareOfWalletPresenter.ComparisonResult> data)
    {
        data.compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comparisonResult -> {
                    arrowImage.setImageResource(comparisonResult.getArrowDrawable());
                    compareLabel.setText(comparisonResult.getIncreased());
                    comparePercentage.setText(comparisonResult.getPercentageDifference());
                    // The arrow panel and the no-data panel are never both visible; showNoDataView
                    // picks one of them.
                    arrowLayout.setVisibility(comparisonResult.isShowNoDataView() ? View.GONE : View.VISIBLE);
                    noDataLayout.setVisibility(comparisonResult.isShowNoDataView() ? View.VISIBLE : View.GONE);
                });
    }

    @Override
    public void setDataSelection(@NonNull DataSelection dataSelection)
    {
        // Checking a different button fires onCheckedChanged, which in turn asks the presenter for
        // data; any selection not matched here falls back to last month.
        switch (dataSelection) {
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

    @Override
    public void setComparisonLabels(@NonNull String barChart1Label, @NonNull String barChart2Label) {
        this.barChart1Label.setText(barChart1Label);
        this.barChart2Label.setText(barChart2Label);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
    {
        // Reads the id from the checked view, which equals checkedId; any id not among the four
        // buttons loads last month.
        int id = radioGroup.findViewById(checkedId).getId();
        switch (id) {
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
}
