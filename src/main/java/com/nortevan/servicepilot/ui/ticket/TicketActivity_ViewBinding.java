/*
 * Binds the ticket screen's toolbar, view pager and tab layout onto the activity's fields, and
 * clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type, and unbind may run only once.
 */
package com.nortevan.servicepilot.ui.ticket;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nortevan.servicepilot.R;

public class TicketActivity_ViewBinding implements Unbinder {
  private TicketActivity target;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public TicketActivity_ViewBinding(TicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Writes straight into the activity's fields, so those fields cannot be private.
   */
  public TicketActivity_ViewBinding(TicketActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ticketViewPager = Utils.findRequiredViewAsType(source, R.id.vp_ticket, "field 'ticketViewPager'", ViewPager.class);
    target.ticketTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_ticket, "field 'ticketTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ticketViewPager = null;
    target.ticketTabLayout = null;
  }
}
