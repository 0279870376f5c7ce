/*
 * Connects an AppointmentsAdapter.ViewHolder to the three text views of one appointment row and
 * later disconnects them. The constructor looks up each view by id under the given root view and
 * casts it to TextView. After that, unbind clears those same fields and can succeed only once per
 * binding.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class AppointmentsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AppointmentsAdapter.ViewHolder target;

  public AppointmentsAdapter$ViewHolder_ViewBinding(AppointmentsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup fails right away if the id is missing from the inflated layout
    // or the view is not a TextView. A layout mismatch therefore shows up when the holder is
    // built, not at the first setText.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_row_appointments_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_row_appointments_time, "field 'time'", TextView.class);
    target.serviceTechnician = Utils.findRequiredViewAsType(source, R.id.tv_row_appointments_mechanic, "field 'serviceTechnician'", TextView.class);
  }

  @Override
  public void unbind() {
    AppointmentsAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so any second call on the same binding is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.time = null;
    target.serviceTechnician = null;
  }
}
