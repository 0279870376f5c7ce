/*
 * Binds TicketSignActivity's views by id and routes the delete button to deleteSignature. The
 * constructor fills the activity's fields from a source view, and unbind reverses it: it nulls
 * those fields and removes the click listener. A second unbind throws.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;

public class TicketSignActivity_ViewBinding implements Unbinder {
  private TicketSignActivity target;

  private View view7f0a0159;

  public TicketSignActivity_ViewBinding(TicketSignActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TicketSignActivity_ViewBinding(final TicketSignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, and the
    // message names the field, for example 'toolbar'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.serviceTechnician = Utils.findRequiredViewAsType(source, R.id.ticket_sign_st, "field 'serviceTechnician'", TextView.class);
    target.contactPerson = Utils.findRequiredViewAsType(source, R.id.ticket_sign_contact_person, "field 'contactPerson'", TextView.class);
    target.contactPersonEmail = Utils.findRequiredViewAsType(source, R.id.ticket_sign_contact_person_email, "field 'contactPersonEmail'", TextView.class);
    target.signaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'signaturePad'", SignaturePad.class);
    target.customerRemark = Utils.findRequiredViewAsType(source, R.id.ticket_sign_remark, "field 'customerRemark'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.signature_delete, "method 'deleteSignature'");
    // Kept only so unbind can detach the listener from this view.
    view7f0a0159 = view;
    // The debouncing listener drops a repeated tap that comes before the previous click has been
    // dispatched, so quick double taps clear the pad once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.deleteSignature();
      }
    });
  }

  @Override
  public void unbind() {
    TicketSignActivity target = this.target;
    // The target is nulled first, so a second unbind finds it null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.serviceTechnician = null;
    target.contactPerson = null;
    target.contactPersonEmail = null;
    target.signaturePad = null;
    target.customerRemark = null;

    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
  }
}
