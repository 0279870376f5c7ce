/*
 * Wires the four text views of a belt-task row into a BeltTaskAdapter.ViewHolder and clears them
 * again. The constructor looks each view up by id in the row and fails if one is missing or has
 * the wrong type, and unbind nulls the same four fields.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BeltTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeltTaskAdapter.ViewHolder target;

  public BeltTaskAdapter$ViewHolder_ViewBinding(BeltTaskAdapter.ViewHolder target, View source) {
    this.target = target;

    target.barcode = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_barcode, "field 'barcode'", TextView.class);
    target.application = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_application, "field 'application'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_line, "field 'line'", TextView.class);
    target.belt = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_belt, "field 'belt'", TextView.class);
  }

  @Override
  public void unbind() {
    BeltTaskAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcode = null;
    target.application = null;
    target.line = null;
    target.belt = null;
  }
}
