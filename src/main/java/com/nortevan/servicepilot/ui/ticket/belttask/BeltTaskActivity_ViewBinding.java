/*
 * Connects the belt task form to BeltTaskActivity: twelve views are stored in activity fields, and
 * five views get click handlers that call the activity's methods. Three of the clickable views are
 * also activity fields. The clickable views are also kept in this object so that unbind can remove
 * their listeners after it clears the fields.
 */
package com.nortevan.servicepilot.ui.ticket.belttask;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds the belt task form's fields and wires the photo, save and custom diagnose clicks. Any view
 * missing from the layout makes binding throw, and unbind may run only once.
 */
public class BeltTaskActivity_ViewBinding implements Unbinder {
  private BeltTaskActivity target;

  /**
   * Each of these five references is set in the constructor and stays non-null until unbind, which
   * dereferences them without checks.
   */
  private View photoClick;

  private View addPhotoClick;

  private View saveClick;

  private View customBeltDiagnoseContainerClick;

  private View customBeltDiagnoseClick;

  /**
   * Uses the window's decor view as the root, so the layout must already be set when this runs.
   */
  public BeltTaskActivity_ViewBinding(BeltTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so that the anonymous click listeners can call its handlers.
   */
  public BeltTaskActivity_ViewBinding(final BeltTaskActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.beltStatus = Utils.findRequiredViewAsType(source, R.id.belt_task_spinner_belt_status, "field 'beltStatus'", Spinner.class);
    target.beltDiagnose = Utils.findRequiredViewAsType(source, R.id.belt_task_spinner_belt_diagnose, "field 'beltDiagnose'", Spinner.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.belt_task_remark, "field 'remark'", TextInputLayout.class);
    // The description names both the field and the method, so the error for a missing view names
    // both.
    view = Utils.findRequiredView(source, R.id.belt_task_photo, "field 'photoView' and method 'onPhotoButtonClick'");
    target.photoView = Utils.castView(view, R.id.belt_task_photo, "field 'photoView'", ImageView.class);
    photoClick = view;
    // ButterKnife's debouncing flag is shared by all such listeners, so a second click on any
    // bound view before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_doctor_add_photo_button, "field 'addPhotoLayout' and method 'onAddPhotoButtonClick'");
    target.addPhotoLayout = Utils.castView(view, R.id.belt_doctor_add_photo_button, "field 'addPhotoLayout'", RelativeLayout.class);
    addPhotoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoButtonClick();
      }
    });
    // Save is debounced too, so a quick double tap does not run onSaveClick twice.
    view = Utils.findRequiredView(source, R.id.belt_task_save, "field 'save' and method 'onSaveClick'");
    target.save = Utils.castView(view, R.id.belt_task_save, "field 'save'", Button.class);
    saveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step.
    target.customBeltDiagnostic = Utils.findRequiredViewAsType(source, R.id.custom_belt_diagnostic, "field 'customBeltDiagnostic'", TextInputLayout.class);
    target.aligned = Utils.findRequiredViewAsType(source, R.id.aligned, "field 'aligned'", CheckBox.class);
    target.tensioned = Utils.findRequiredViewAsType(source, R.id.tensioned, "field 'tensioned'", CheckBox.class);
    target.beltReturned = Utils.findRequiredViewAsType(source, R.id.belt_returned, "field 'beltReturned'", CheckBox.class);
    // The layout must use this exact segmented view class, or the cast throws.
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", SegmentedGroup.class);
    // Both custom diagnose views are bound only for their clicks, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.custom_belt_diagnose_container, "method 'onCustomBeltDiagnoseContainerClick'");
    customBeltDiagnoseContainerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBeltDiagnoseContainerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_belt_diagnose, "method 'onCustomBeltDiagnoseClick'");
    customBeltDiagnoseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomBeltDiagnoseClick();
      }
    });
  }

  @Override
  public void unbind() {
    BeltTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are nulled here; the views themselves change only by losing the
    // listeners below.
    target.toolbar = null;
    target.beltStatus = null;
    target.beltDiagnose = null;
    target.remark = null;
    target.photoView = null;
    target.addPhotoLayout = null;
    target.save = null;
    target.customBeltDiagnostic = null;
    target.aligned = null;
    target.tensioned = null;
    target.beltReturned = null;
    target.segmentedGroup = null;

    // Removing the listeners stops clicks on views that are still on screen from reaching an
    // unbound activity.
    photoClick.setOnClickListener(null);
    photoClick = null;
    addPhotoClick.setOnClickListener(null);
    addPhotoClick = null;
    saveClick.setOnClickListener(null);
    saveClick = null;
    customBeltDiagnoseContainerClick.setOnClickListener(null);
    customBeltDiagnoseContainerClick = null;
    customBeltDiagnoseClick.setOnClickListener(null);
    customBeltDiagnoseClick = null;
  }
}
