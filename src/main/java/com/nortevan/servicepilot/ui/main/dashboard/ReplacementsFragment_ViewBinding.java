/*
 * Connects ReplacementsFragment's view fields and its compare button to the views inside a given
 * root. The constructor looks up each field by id, and each view must exist and be of the stated
 * type. It then routes clicks on the compare button to onCompareClick. unbind reverses this,
 * nulling every field and removing the click listener, and may run only once per binding.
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
import com.github.mikephil.charting.charts.PieChart;
import com.nortevan.servicepilot.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ReplacementsFragment_ViewBinding implements Unbinder {
  private ReplacementsFragment target;

  /**
   * Holds the compare button so unbind can remove the listener set on it.
   */
  private View view7f080064;

  /**
   * Each description string, such as "field 'pieChart'", names the member in the exception thrown
   * when its view is missing or of another type.
   */
  public ReplacementsFragment_ViewBinding(final ReplacementsFragment target, View source) {
    this.target = target;

    View view;
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc_dashboard_replacements, "field 'pieChart'", PieChart.class);
    target.legendDataFrom = Utils.findRequiredViewAsType(source, R.id.legend_data_from, "field 'legendDataFrom'", TextView.class);
    target.legendDataTo = Utils.findRequiredViewAsType(source, R.id.legend_data_to, "field 'legendDataTo'", TextView.class);
    target.legendPlanned = Utils.findRequiredViewAsType(source, R.id.legend_planned, "field 'legendPlanned'", TextView.class);
    target.legendUnplanned = Utils.findRequiredViewAsType(source, R.id.legend_unplanned, "field 'legendUnplanned'", TextView.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_chart_no_data, "field 'noDataLayout'", LinearLayout.class);
    target.arrowLayout = Utils.findRequiredViewAsType(source, R.id.rl_arrow_layout, "field 'arrowLayout'", RelativeLayout.class);
    target.comparePeriodsLayout = Utils.findRequiredViewAsType(source, R.id.ll_compare_periods, "field 'comparePeriodsLayout'", LinearLayout.class);
    target.barChart1 = Utils.findRequiredViewAsType(source, R.id.bc_dashboard_compare_replacements_1, "field 'barChart1'", BarChart.class);
    target.barChart2 = Utils.findRequiredViewAsType(source, R.id.bc_dashboard_compare_replacements_2, "field 'barChart2'", BarChart.class);
    target.barChart1Label = Utils.findRequiredViewAsType(source, R.id.tv_compare_bc1_label, "field 'barChart1Label'", TextView.class);
    target.barChart2Label = Utils.findRequiredViewAsType(source, R.id.tv_compare_bc2_label, "field 'barChart2Label'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowImage'", ImageView.class);
    target.arrowLabel = Utils.findRequiredViewAsType(source, R.id.tv_arrow_label, "field 'arrowLabel'", TextView.class);
    target.compareLabel = Utils.findRequiredViewAsType(source, R.id.tv_compare_label, "field 'compareLabel'", TextView.class);
    target.comparePercentage = Utils.findRequiredViewAsType(source, R.id.tv_compare_percentage, "field 'comparePercentage'", TextView.class);
    // The compare button is not stored on the fragment. It is found here only to receive the click
    // listener, and kept in view7f080064 for unbind.
    view = Utils.findRequiredView(source, R.id.bt_compare, "method 'onCompareClick'");
    view7f080064 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. castParam hands the clicked view over as a Button, failing with a message naming
    // onCompareClick if it is not one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCompareClick(Utils.castParam(p0, "doClick", 0, "onCompareClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    ReplacementsFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segmentedGroup = null;
    target.pieChart = null;
    target.legendDataFrom = null;
    target.legendDataTo = null;
    target.legendPlanned = null;
    target.legendUnplanned = null;
    target.noDataLayout = null;
    target.arrowLayout = null;
    target.comparePeriodsLayout = null;
    target.barChart1 = null;
    target.barChart2 = null;
    target.barChart1Label = null;
    target.barChart2Label = null;
    target.arrowImage = null;
    target.arrowLabel = null;
    target.compareLabel = null;
    target.comparePercentage = null;

    // The listener is detached as well, since it still refers to the fragment through target.
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
  }
}
