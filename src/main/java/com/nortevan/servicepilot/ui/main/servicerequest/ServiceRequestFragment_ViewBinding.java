/*
 * Connects the fragment's seven view fields to the views with matching ids under the given root
 * view, and clears them again on unbind.
 */
package com.nortevan.servicepilot.ui.main.servicerequest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class ServiceRequestFragment_ViewBinding implements Unbinder {
  private ServiceRequestFragment target;

  public ServiceRequestFragment_ViewBinding(ServiceRequestFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails here if a view is missing or has the wrong type, and uses the
    // quoted field description in its message.
    target.reference = Utils.findRequiredViewAsType(source, R.id.customer_reference_til, "field 'reference'", TextInputLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.planned_date_til, "field 'date'", TextInputLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.planned_time_til, "field 'time'", TextInputLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark_til, "field 'remark'", TextInputLayout.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", Button.class);
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.planned_date, "field 'datePicker'", EditText.class);
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.planned_time, "field 'timePicker'", EditText.class);
  }

  @Override
  public void unbind() {
    ServiceRequestFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reference = null;
    target.date = null;
    target.time = null;
    target.remark = null;
    target.send = null;
    target.datePicker = null;
    target.timePicker = null;
  }
}
