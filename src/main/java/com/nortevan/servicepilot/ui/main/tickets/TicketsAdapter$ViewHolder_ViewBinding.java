/*
 * Connects a ticket row's views to the holder's fields by id and can later undo that. The
 * constructor looks up each of the seven views in the row, failing at once if an id is missing or
 * the view has a different type. unbind nulls them all and may be called only once.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketsAdapter.ViewHolder target;

  public TicketsAdapter$ViewHolder_ViewBinding(TicketsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.customer = Utils.findRequiredViewAsType(source, R.id.tickets_customer, "field 'customer'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.tickets_location, "field 'location'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tickets_date, "field 'date'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tickets_type, "field 'type'", TextView.class);
    target.lead = Utils.findRequiredViewAsType(source, R.id.tickets_lead, "field 'lead'", TextView.class);
    target.start = Utils.findRequiredViewAsType(source, R.id.tickets_start, "field 'start'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.tickets_cancel, "field 'cancel'", Button.class);
  }

  @Override
  public void unbind() {
    TicketsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customer = null;
    target.location = null;
    target.date = null;
    target.type = null;
    target.lead = null;
    target.start = null;
    target.cancel = null;
  }
}
