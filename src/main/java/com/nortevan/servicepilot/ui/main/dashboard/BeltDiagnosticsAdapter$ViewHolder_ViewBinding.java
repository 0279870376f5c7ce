/*
 * Connects a BeltDiagnosticsAdapter.ViewHolder to the ten views of one belt diagnostics row and
 * later disconnects them. Two of these are LinearLayout sections and eight are TextViews. The
 * constructor finds each one by id under the root view and casts it to the declared type, so a
 * missing id or a wrong widget type fails when the holder is created. In unbind, the target
 * reference is cleared before the fields, so a repeated call is rejected instead of silently
 * clearing nothing.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BeltDiagnosticsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeltDiagnosticsAdapter.ViewHolder target;

  public BeltDiagnosticsAdapter$ViewHolder_ViewBinding(BeltDiagnosticsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These two layouts are whole sections that the adapter shows or hides together. The remaining
    // eight lookups are single text fields.
    target.diagnoseDateLayout = Utils.findRequiredViewAsType(source, R.id.ll_diagnose_date_layout, "field 'diagnoseDateLayout'", LinearLayout.class);
    target.diagnoseLayout = Utils.findRequiredViewAsType(source, R.id.ll_diagnose_layout, "field 'diagnoseLayout'", LinearLayout.class);
    target.diagnosticsDate = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_date, "field 'diagnosticsDate'", TextView.class);
    target.diagnosticsTime = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_time, "field 'diagnosticsTime'", TextView.class);
    target.barcode = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_barcode, "field 'barcode'", TextView.class);
    target.application = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_application, "field 'application'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_line, "field 'line'", TextView.class);
    target.belt = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_belt, "field 'belt'", TextView.class);
    target.currentStatus = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_current_status, "field 'currentStatus'", TextView.class);
    target.diagnose = Utils.findRequiredViewAsType(source, R.id.tv_row_belt_diagnostics_belt_diagnose, "field 'diagnose'", TextView.class);
  }

  @Override
  public void unbind() {
    BeltDiagnosticsAdapter.ViewHolder target = this.target;
    // A binding can be unbound only once. The second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diagnoseDateLayout = null;
    target.diagnoseLayout = null;
    target.diagnosticsDate = null;
    target.diagnosticsTime = null;
    target.barcode = null;
    target.application = null;
    target.line = null;
    target.belt = null;
    target.currentStatus = null;
    target.diagnose = null;
  }
}
