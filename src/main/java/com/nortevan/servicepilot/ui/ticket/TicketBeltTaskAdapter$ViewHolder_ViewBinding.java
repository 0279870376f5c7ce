/*
 * Fills a belt task row holder's three text fields from its row view and clears them again on
 * unbind; the holder's constructor starts this through ButterKnife.bind.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

/**
 * Binds one row's views by id. findRequiredView throws if the row layout lacks an id, and castView
 * throws if the view has another type.
 */
public class TicketBeltTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketBeltTaskAdapter.ViewHolder target;

  /**
   * The source is the inflated row, so the ids are searched only within that row.
   */
  public TicketBeltTaskAdapter$ViewHolder_ViewBinding(TicketBeltTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_row_belt_task_barcode, "field 'barcode'");
    target.barcode = Utils.castView(view, R.id.tv_row_belt_task_barcode, "field 'barcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_row_belt_task_state, "field 'state'");
    target.state = Utils.castView(view, R.id.tv_row_belt_task_state, "field 'state'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_row_belt_task_diagnose, "field 'diagnose'");
    target.diagnose = Utils.castView(view, R.id.tv_row_belt_task_diagnose, "field 'diagnose'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketBeltTaskAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; the holder's fields are nulled only after the target
    // reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.state = null;
    target.diagnose = null;
  }
}
