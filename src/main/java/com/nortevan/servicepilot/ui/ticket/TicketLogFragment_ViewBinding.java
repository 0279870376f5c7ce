/*
 * Binds a TicketLogFragment's text views, its list and its create-log click handler to views found
 * under a root view, and undoes that binding on unbind. The constructor fills four fields and
 * keeps the clickable view in view7f080098 so that unbind can detach its listener later. unbind
 * may run only once, because a second call throws.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketLogFragment_ViewBinding implements Unbinder {
  private TicketLogFragment target;

  private View view7f080098;

  public TicketLogFragment_ViewBinding(final TicketLogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has a different type, so layout changes fail here at bind time.
    target.customerReference = Utils.findRequiredViewAsType(source, R.id.ticket_log_reference, "field 'customerReference'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.ticket_log_date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.ticket_log_time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.create_ticket_log, "method 'onCreateTicketLogClick'");
    // Kept because the listener below captures target, and unbind needs this reference to remove
    // it.
    view7f080098 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onCreateTicketLogClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreateTicketLogClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind fail at the check above
    // instead of touching fields that are already null.
    this.target = null;

    target.customerReference = null;
    target.date = null;
    target.time = null;
    target.recyclerView = null;

    view7f080098.setOnClickListener(null);
    view7f080098 = null;
  }
}
