/*
 * Binds the four TextViews of a related-belt row to the adapter ViewHolder's fields, and clears
 * them again on unbind.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BarcodeMultipleBeltsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BarcodeMultipleBeltsAdapter.ViewHolder target;

  public BarcodeMultipleBeltsAdapter$ViewHolder_ViewBinding(BarcodeMultipleBeltsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or the
    // view is not a TextView.
    target.line = Utils.findRequiredViewAsType(source, R.id.tv_related_line, "field 'line'", TextView.class);
    target.belt = Utils.findRequiredViewAsType(source, R.id.tv_related_belt, "field 'belt'", TextView.class);
    target.app = Utils.findRequiredViewAsType(source, R.id.tv_related_application, "field 'app'", TextView.class);
    // tv_barcode_number is also used in the single-belt dialog layout, but lookups are scoped to
    // source, the row view, so the two do not clash.
    target.barcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode_number, "field 'barcode'", TextView.class);
  }

  @Override
  public void unbind() {
    BarcodeMultipleBeltsAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.belt = null;
    target.app = null;
    target.barcode = null;
  }
}
