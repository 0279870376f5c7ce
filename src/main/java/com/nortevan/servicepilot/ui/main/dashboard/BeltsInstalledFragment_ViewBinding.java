/*
 * Connects the view fields of BeltsInstalledFragment to views in an inflated layout and clears
 * them again. The constructor looks up eleven ids under source and casts each one to its field's
 * type. unbind nulls the same eleven fields and refuses a second call.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BeltsInstalledFragment_ViewBinding implements Unbinder {
  private BeltsInstalledFragment target;

  public BeltsInstalledFragment_ViewBinding(BeltsInstalledFragment target, View source) {
    this.target = target;

    // If an id is missing from source or has the wrong type, the lookup throws, and the message
    // names the field by the string given here.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    target.label1 = Utils.findRequiredViewAsType(source, R.id.tv_date_label_1, "field 'label1'", TextView.class);
    target.year1 = Utils.findRequiredViewAsType(source, R.id.tv_date_year_1, "field 'year1'", TextView.class);
    target.count1 = Utils.findRequiredViewAsType(source, R.id.tv_count_1, "field 'count1'", TextView.class);
    target.label2 = Utils.findRequiredViewAsType(source, R.id.tv_date_label_2, "field 'label2'", TextView.class);
    target.year2 = Utils.findRequiredViewAsType(source, R.id.tv_date_year_2, "field 'year2'", TextView.class);
    target.count2 = Utils.findRequiredViewAsType(source, R.id.tv_count_2, "field 'count2'", TextView.class);
    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'arrowImage'", ImageView.class);
    target.arrowLabel = Utils.findRequiredViewAsType(source, R.id.tv_arrow_label, "field 'arrowLabel'", TextView.class);
    target.compareLabel = Utils.findRequiredViewAsType(source, R.id.tv_compare_label, "field 'compareLabel'", TextView.class);
    target.comparePercentage = Utils.findRequiredViewAsType(source, R.id.tv_compare_percentage, "field 'comparePercentage'", TextView.class);
  }

  @Override
  public void unbind() {
    BeltsInstalledFragment target = this.target;
    // A second unbind is rejected, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so this binding no longer refers to the
    // fragment.
    this.target = null;

    // After this the fields stay null until a new binding is made for a freshly inflated view.
    target.segmentedGroup = null;
    target.label1 = null;
    target.year1 = null;
    target.count1 = null;
    target.label2 = null;
    target.year2 = null;
    target.count2 = null;
    target.arrowImage = null;
    target.arrowLabel = null;
    target.compareLabel = null;
    target.comparePercentage = null;
  }
}
