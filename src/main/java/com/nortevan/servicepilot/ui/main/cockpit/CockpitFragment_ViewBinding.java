/*
 * Binds CockpitFragment's six view fields to views in the inflated layout by id, and sets them
 * back to null on unbind. findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type, naming the field in the message. unbind works only once on an instance.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class CockpitFragment_ViewBinding implements Unbinder {
  private CockpitFragment target;

  public CockpitFragment_ViewBinding(CockpitFragment target, View source) {
    this.target = target;

    target.dateFromEt = Utils.findRequiredViewAsType(source, R.id.cockpit_date_from, "field 'dateFromEt'", EditText.class);
    target.dateToEt = Utils.findRequiredViewAsType(source, R.id.cockpit_date_to, "field 'dateToEt'", EditText.class);
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_location, "field 'locationSpinner'", Spinner.class);
    target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_belt_status, "field 'stateSpinner'", Spinner.class);
    target.diagnoseSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_belt_diagnose, "field 'diagnoseSpinner'", Spinner.class);
    target.filterLogs = Utils.findRequiredViewAsType(source, R.id.bt_report_search, "field 'filterLogs'", Button.class);
  }

  @Override
  public void unbind() {
    CockpitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the null check above instead of
    // running again.
    this.target = null;

    target.dateFromEt = null;
    target.dateToEt = null;
    target.locationSpinner = null;
    target.stateSpinner = null;
    target.diagnoseSpinner = null;
    target.filterLogs = null;
  }
}
