/*
 * Connects ProductInfoFragment's view fields to views found by id under a given root, and routes
 * clicks on the order, replacement and belt doctor areas to the fragment's handlers. The
 * constructor does every lookup and sets every listener at once. unbind reverses this by nulling
 * every field and removing the three listeners, and it may be called only once.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.nortevan.servicepilot.R;

public class ProductInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ProductInfoFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View orderClickView;

  private View replacementClickView;

  private View beltDoctorClickView;

  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under the root or the view has a different type; the
    // quoted text names the field in that error.
    target.barcode = Utils.findRequiredViewAsType(source, R.id.tv_product_info_barcode, "field 'barcode'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.tv_product_info_line, "field 'line'", TextView.class);
    target.beltNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_info_beltnumber, "field 'beltNumber'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.tv_product_info_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_product_info_type, "field 'type'", TextView.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.tv_product_info_length, "field 'length'", TextView.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.tv_product_info_width, "field 'width'", TextView.class);
    target.layoutExtraFields = Utils.findRequiredViewAsType(source, R.id.ll_extra_product_info_fields, "field 'layoutExtraFields'", LinearLayout.class);
    target.joiningMethod = Utils.findRequiredViewAsType(source, R.id.tv_product_info_joining_method, "field 'joiningMethod'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, R.id.tv_product_info_course, "field 'course'", TextView.class);
    target.profile = Utils.findRequiredViewAsType(source, R.id.tv_product_info_profile, "field 'profile'", TextView.class);
    target.holes = Utils.findRequiredViewAsType(source, R.id.tv_product_info_holes, "field 'holes'", TextView.class);
    target.cleats = Utils.findRequiredViewAsType(source, R.id.tv_product_info_cleats, "field 'cleats'", TextView.class);
    target.sidewalls = Utils.findRequiredViewAsType(source, R.id.tv_product_info_sidewalls, "field 'sidewalls'", TextView.class);
    target.currentStateTime = Utils.findRequiredViewAsType(source, R.id.tv_product_statetime_current, "field 'currentStateTime'", TextView.class);
    target.requiredStateTime = Utils.findRequiredViewAsType(source, R.id.tv_product_statetime_required, "field 'requiredStateTime'", TextView.class);
    target.predictedStateTime = Utils.findRequiredViewAsType(source, R.id.tv_product_statetime_predicted_date, "field 'predictedStateTime'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc_belt_lifetime, "field 'pieChart'", PieChart.class);
    target.overdueExclamationMark = Utils.findRequiredViewAsType(source, R.id.tv_product_info_belt_lifetime_overdue, "field 'overdueExclamationMark'", TextView.class);
    target.beltStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_beltstatus_status, "field 'beltStatus'", TextView.class);
    target.beltAvailability = Utils.findRequiredViewAsType(source, R.id.tv_product_beltstatus_belt_availability, "field 'beltAvailability'", TextView.class);
    target.beltDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_product_beltstatus_belt_diagnose, "field 'beltDiagnose'", TextView.class);
    // Click targets are first found without a type so the error text can name both the field and
    // the handler, then cast to the field's type as a separate step.
    view = Utils.findRequiredView(source, R.id.rl_product_order, "field 'orderButton' and method 'onProductOrderClick'");
    target.orderButton = Utils.castView(view, R.id.rl_product_order, "field 'orderButton'", RelativeLayout.class);
    orderClickView = view;
    // The debouncing listener suppresses a repeat click that arrives before it re-enables itself,
    // so a fast double tap does not start the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener reaches the fragment through the constructor parameter rather than the
        // target field, so clearing target alone would not stop it; unbind must detach it.
        target.onProductOrderClick();
      }
    });
    // Same pattern as the order area: the view is kept for unbind, cast into its field, and its
    // clicks are routed to the replacement handler.
    view = Utils.findRequiredView(source, R.id.rl_product_replacement, "field 'replaceButton' and method 'onProductReplacementClick'");
    target.replaceButton = Utils.castView(view, R.id.rl_product_replacement, "field 'replaceButton'", RelativeLayout.class);
    replacementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProductReplacementClick();
      }
    });
    // Same pattern again, routing clicks to the belt doctor handler.
    view = Utils.findRequiredView(source, R.id.rl_product_belt_doctor, "field 'beltDoctorButton' and method 'onProductBeltDoctorClick'");
    target.beltDoctorButton = Utils.castView(view, R.id.rl_product_belt_doctor, "field 'beltDoctorButton'", RelativeLayout.class);
    beltDoctorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProductBeltDoctorClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProductInfoFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.line = null;
    target.beltNumber = null;
    target.name = null;
    target.type = null;
    target.length = null;
    target.width = null;
    target.layoutExtraFields = null;
    target.joiningMethod = null;
    target.course = null;
    target.profile = null;
    target.holes = null;
    target.cleats = null;
    target.sidewalls = null;
    target.currentStateTime = null;
    target.requiredStateTime = null;
    target.predictedStateTime = null;
    target.pieChart = null;
    target.overdueExclamationMark = null;
    target.beltStatus = null;
    target.beltAvailability = null;
    target.beltDiagnose = null;
    target.orderButton = null;
    target.replaceButton = null;
    target.beltDoctorButton = null;

    // Listeners are cleared through the saved views because the fragment's button fields were
    // nulled just above.
    orderClickView.setOnClickListener(null);
    orderClickView = null;
    replacementClickView.setOnClickListener(null);
    replacementClickView = null;
    beltDoctorClickView.setOnClickListener(null);
    beltDoctorClickView = null;
  }
}
