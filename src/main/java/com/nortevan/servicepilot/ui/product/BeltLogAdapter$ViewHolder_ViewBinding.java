/*
 * Wires the nine views of one belt log row to the matching fields of the adapter's view holder,
 * and clears them all on unbind.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BeltLogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeltLogAdapter.ViewHolder target;

  public BeltLogAdapter$ViewHolder_ViewBinding(BeltLogAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or holds a view of another type, so
    // a layout edit that drops or retypes one of these views breaks row creation.
    target.loggedBy = Utils.findRequiredViewAsType(source, R.id.tv_belt_history_logged_by, "field 'loggedBy'", TextView.class);
    // The date field takes the view whose id names a title, not a date.
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_logboek_title, "field 'date'", TextView.class);
    target.mechanic = Utils.findRequiredViewAsType(source, R.id.tv_logboek_mechanic, "field 'mechanic'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.tv_logboek_remark, "field 'remark'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.tv_logboek_status, "field 'status'", TextView.class);
    target.subStatus = Utils.findRequiredViewAsType(source, R.id.tv_logboek_substatus, "field 'subStatus'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.iv_logboek_image, "field 'image'", ImageView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.ll_log_status, "field 'statusLayout'", LinearLayout.class);
    target.substatusLayout = Utils.findRequiredViewAsType(source, R.id.ll_log_substatus, "field 'substatusLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeltLogAdapter.ViewHolder target = this.target;
    // Unbinding twice throws. The first call drops the holder reference and then nulls every
    // field, so the holder must not touch its views afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loggedBy = null;
    target.date = null;
    target.mechanic = null;
    target.remark = null;
    target.status = null;
    target.subStatus = null;
    target.image = null;
    target.statusLayout = null;
    target.substatusLayout = null;
  }
}
