/*
 * Binds the single text view of a document link row to its view holder and clears it on unbind. A
 * missing or mistyped view id fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class HabasitItemLinkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HabasitItemLinkAdapter.ViewHolder target;

  public HabasitItemLinkAdapter$ViewHolder_ViewBinding(HabasitItemLinkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    HabasitItemLinkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
