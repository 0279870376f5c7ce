/*
 * Finds the activity's views inside a given root, assigns them to the activity's fields, and
 * attaches click listeners that forward to the activity's handler methods. unbind undoes all of
 * this. Each lookup is required: a missing id or a view of another type throws with the quoted
 * field or method description. The five clickable views are kept in fields so that unbind can
 * remove their listeners.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class BeltReplaceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then uses it to detect a second unbind.
   */
  private BeltReplaceActivity target;

  private View photoView;

  private View addPhotoView;

  private View plannedView;

  private View unplannedView;

  private View sendView;

  public BeltReplaceActivity_ViewBinding(BeltReplaceActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public BeltReplaceActivity_ViewBinding(final BeltReplaceActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is absent or the view is not of the requested
    // class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.belt_replace_remark, "field 'remark'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.belt_replace_photo, "field 'image' and method 'onPhotoButtonClick'");
    target.image = Utils.castView(view, R.id.belt_replace_photo, "field 'image'", ImageView.class);
    photoView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot start two camera
    // launches or two send requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_replace_add_photo, "field 'addImage' and method 'onAddPhotoButtonClick'");
    target.addImage = Utils.castView(view, R.id.belt_replace_add_photo, "field 'addImage'", RelativeLayout.class);
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_replace_planned, "field 'plannedCheckbox' and method 'onPlannedClick'");
    target.plannedCheckbox = Utils.castView(view, R.id.belt_replace_planned, "field 'plannedCheckbox'", CheckBox.class);
    plannedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlannedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_replace_unplanned, "field 'unplannedCheckbox' and method 'onUnplannedClick'");
    target.unplannedCheckbox = Utils.castView(view, R.id.belt_replace_unplanned, "field 'unplannedCheckbox'", CheckBox.class);
    unplannedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUnplannedClick();
      }
    });
    // The send button is bound only for its click, with no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.belt_replace_send, "method 'onReplaceBeltButtonClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReplaceBeltButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BeltReplaceActivity target = this.target;
    // Clearing target first makes any later call to unbind throw instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.remark = null;
    target.image = null;
    target.addImage = null;
    target.plannedCheckbox = null;
    target.unplannedCheckbox = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by that
    // view.
    photoView.setOnClickListener(null);
    photoView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
    plannedView.setOnClickListener(null);
    plannedView = null;
    unplannedView.setOnClickListener(null);
    unplannedView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
