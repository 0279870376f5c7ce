/*
 * Looks up the fragment's spinner and recycler view in its inflated layout and clears both fields
 * again on unbind.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BeltHistoryFragment_ViewBinding implements Unbinder {
  private BeltHistoryFragment target;

  public BeltHistoryFragment_ViewBinding(BeltHistoryFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no view with this id or that view has another type, so the
    // layout and these ids must stay in step.
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_products_belt_history_filter, "field 'filterSpinner'", Spinner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_logs, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BeltHistoryFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterSpinner = null;
    target.recyclerView = null;
  }
}
