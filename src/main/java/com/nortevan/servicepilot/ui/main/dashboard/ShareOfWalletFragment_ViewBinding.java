/*
 * Copies views from an inflated layout into fields of ShareOfWalletFragment and routes clicks on
 * the compare button to its onCompareClick method, in the Butter Knife binding style. The
 * constructor looks up each view by id and casts it to the field's type, so it throws if a view is
 * missing or has the wrong type. unbind later nulls those fields and removes the click listener,
 * so the fragment stops holding views. unbind may run only once after construction.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.nortevan.servicepilot.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ShareOfWalletFragment_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the fragment's fields; setting it to null marks the binding as
     * cleared.
     */
    private ShareOfWalletFragment target;

    /**
     * Only this view is stored, because unbind has to remove its click listener; the other views
     * live only in the fragment's fields.
     */
    private View compareButton;

    public ShareOfWalletFragment_ViewBinding(final ShareOfWalletFragment target, View source) {
        this.target = target;

        // The quoted description goes into the exception message when the id is not found or the
        // view cannot be cast.
        target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
        target.horizontalBarChart = Utils.findRequiredViewAsType(source, R.id.bc_share_of_wallet, "field 'horizontalBarChart'", HorizontalBarChart.class);
        target.comparePeriodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_compare_periods, "field 'comparePeriodsLayout'", LinearLayout.class);
        target.barChart1 = Utils.findRequiredViewAsType(source, R.id.bc_dashboard_compare_share_of_wallet_1, "field 'barChart1'", BarChart.class);
        target.barChart2 = Utils.findRequiredViewAsType(source, R.id.bc_dashboard_compare_share_of_wallet_2, "field 'barChart2'", BarChart.class);
        target.barChart1Label = Utils.findRequiredViewAsType(source, R.id.tv_compare_bc1_label, "field 'barChart1Label'", TextView.class);
        target.barChart2Label = Utils.findRequiredViewAsType(source, R.id.tv_compare_bc2_label, "field 'barChart2Label'", TextView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart_no_data, "field 'noDataLayout'", LinearLayout.class);
        target.arrowLayout = Utils.findRequiredViewAsType(source, R.id.rl_arrow_layout, "field 'arrowLayout'", RelativeLayout.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowImage'", ImageView.class);
        target.arrowLabel = Utils.findRequiredViewAsType(source, R.id.tv_arrow_label, "field 'arrowLabel'", TextView.class);
        target.compareLabel = Utils.findRequiredViewAsType(source, R.id.tv_compare_label, "field 'compareLabel'", TextView.class);
        target.comparePercentage = Utils.findRequiredViewAsType(source, R.id.tv_compare_percentage, "field 'comparePercentage'", TextView.class);
        compareButton = Utils.findRequiredView(source, R.id.bt_compare, "method 'onCompareClick'");
        // The debouncing listener drops rapid repeat clicks, so onCompareClick is not called
        // several times for one burst of taps.
        compareButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam casts the clicked view to Button and throws with these names in its
                // message if the view is not a Button.
                target.onCompareClick(Utils.castParam(view, "doClick", 0, "onCompareClick", 0, Button.class));
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is taken because this.target is cleared before the fragment's fields are
        // nulled through it.
        ShareOfWalletFragment target = this.target;
        // A second call to unbind fails here instead of running on a null target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segmentedGroup = null;
        target.horizontalBarChart = null;
        target.comparePeriodsLayout = null;
        target.barChart1 = null;
        target.barChart2 = null;
        target.barChart1Label = null;
        target.barChart2Label = null;
        target.noDataLayout = null;
        target.arrowLayout = null;
        target.arrowImage = null;
        target.arrowLabel = null;
        target.compareLabel = null;
        target.comparePercentage = null;

        // Removing the listener drops the button's reference to the anonymous listener, which
        // captures the fragment.
        compareButton.setOnClickListener(null);
        compareButton = null;
    }
}
