/*
 * Binds the pager and tab views of a TicketsFragment from its inflated root and clears them again
 * on unbind. Each lookup is required, so a view that is missing or of another type fails at bind
 * time.
 */
package com.nortevan.servicepilot.ui.main.tickets;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nortevan.servicepilot.R;

public class TicketsFragment_ViewBinding implements Unbinder {
  private TicketsFragment target;

  @UiThread
  public TicketsFragment_ViewBinding(TicketsFragment target, View source) {
    this.target = target;

    target.ticketsViewPager = Utils.findRequiredViewAsType(source, R.id.tickets_pager, "field 'ticketsViewPager'", ViewPager.class);
    target.ticketsTabLayout = Utils.findRequiredViewAsType(source, R.id.tickets_tabs, "field 'ticketsTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketsFragment target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketsViewPager = null;
    // Nulling the fields stops the fragment holding views after unbind.
    target.ticketsTabLayout = null;
  }
}
