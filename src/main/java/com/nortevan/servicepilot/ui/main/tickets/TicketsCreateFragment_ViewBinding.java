/*
 * Binds the create-ticket screen's views to the fragment's fields and routes two clicks to its
 * handlers. The constructor finds both spinners, the technicians field and the create button,
 * failing if an id is missing or has another type, and attaches debouncing click listeners that
 * call onServiceTechniciansClick and onCreateClick. unbind nulls the fields and removes both
 * listeners, and may run only once.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;

public class TicketsCreateFragment_ViewBinding implements Unbinder {
  private TicketsCreateFragment target;

  /**
   * Kept so that unbind can remove the click listener from the technicians field.
   */
  private View supportingServiceTechniciansView;

  private View createTicketView;

  public TicketsCreateFragment_ViewBinding(TicketsCreateFragment target, View source) {
    this.target = target;

    View view;
    target.customerSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_customer, "field 'customerSpinner'", AppCompatSpinner.class);
    target.locationSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_location, "field 'locationSpinner'", AppCompatSpinner.class);
    view = Utils.findRequiredView(source, R.id.et_supporting_service_technicians, "field 'supportingServiceTechnicians' and method 'onServiceTechniciansClick'");
    target.supportingServiceTechnicians = Utils.castView(view, R.id.et_supporting_service_technicians, "field 'supportingServiceTechnicians'", TextInputEditText.class);
    supportingServiceTechniciansView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap triggers one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onServiceTechniciansClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_worktasks_create, "field 'createTicketButton' and method 'onCreateClick'");
    target.createTicketButton = Utils.castView(view, R.id.bt_worktasks_create, "field 'createTicketButton'", Button.class);
    createTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketsCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerSpinner = null;
    target.locationSpinner = null;
    target.supportingServiceTechnicians = null;
    target.createTicketButton = null;

    // Listeners are cleared so the views no longer call into the fragment after unbinding.
    supportingServiceTechniciansView.setOnClickListener(null);
    supportingServiceTechniciansView = null;
    createTicketView.setOnClickListener(null);
    createTicketView = null;
  }
}
