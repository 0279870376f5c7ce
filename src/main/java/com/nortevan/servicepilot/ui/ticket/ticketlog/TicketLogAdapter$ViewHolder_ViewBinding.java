/*
 * Binds a ticket log row's six text views and its edit icon into TicketLogAdapter.ViewHolder, and
 * nulls them again in unbind(). Unlike the activity binding it sets no listeners; the holder's own
 * constructor attaches those.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TicketLogAdapter.ViewHolder target;

  /**
   * Needs an explicit root view, which here is the row's item view passed through ButterKnife.bind
   * in the holder.
   */
  public TicketLogAdapter$ViewHolder_ViewBinding(TicketLogAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or holds a view of another type. A broken row
    // layout therefore fails when the holder is created, not when it is bound to data.
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_date, "field 'date'");
    target.date = Utils.castView(view, R.id.tv_task_times_register_date, "field 'date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_arrival, "field 'arrival'");
    target.arrival = Utils.castView(view, R.id.tv_task_times_register_arrival, "field 'arrival'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_departure, "field 'departure'");
    target.departure = Utils.castView(view, R.id.tv_task_times_register_departure, "field 'departure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_preparation, "field 'preparationTime'");
    target.preparationTime = Utils.castView(view, R.id.tv_task_times_register_preparation, "field 'preparationTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_traveltime, "field 'travelTime'");
    target.travelTime = Utils.castView(view, R.id.tv_task_times_register_traveltime, "field 'travelTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_task_times_register_distance, "field 'kilometers'");
    target.kilometers = Utils.castView(view, R.id.tv_task_times_register_distance, "field 'kilometers'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_task_times_register_edit, "field 'edit'");
    target.edit = Utils.castView(view, R.id.bt_task_times_register_edit, "field 'edit'", ImageView.class);
  }

  @Override
  public void unbind() {
    TicketLogAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's fields are null, so onBindViewHolder must not run on an unbound
    // holder.
    target.date = null;
    target.arrival = null;
    target.departure = null;
    target.preparationTime = null;
    target.travelTime = null;
    target.kilometers = null;
    target.edit = null;
  }
}
