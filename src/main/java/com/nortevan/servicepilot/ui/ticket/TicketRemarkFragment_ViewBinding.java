/*
 * Finds the two remark views under a root view, stores them in a TicketRemarkFragment's fields,
 * and clears those fields on unbind. A missing view, or one of the wrong type, throws during
 * construction. Calling unbind a second time throws.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;

public class TicketRemarkFragment_ViewBinding implements Unbinder {
  private TicketRemarkFragment target;

  public TicketRemarkFragment_ViewBinding(TicketRemarkFragment target, View source) {
    this.target = target;

    target.remarkForST = Utils.findRequiredViewAsType(source, R.id.ticket_remark_for_st, "field 'remarkForST'", TextView.class);
    target.remarkFromST = Utils.findRequiredViewAsType(source, R.id.ticket_remark_from_st, "field 'remarkFromST'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    TicketRemarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.remarkForST = null;
    target.remarkFromST = null;
  }
}
