package com.nortevan.servicepilot.ui.main.tickets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

/**
 * Binds the ticket list to the fragment and clears it again on unbind.
 */
public class TicketsOverviewFragment_ViewBinding implements Unbinder {
  private TicketsOverviewFragment target;

  @UiThread
  public TicketsOverviewFragment_ViewBinding(TicketsOverviewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tickets_overview_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsOverviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
