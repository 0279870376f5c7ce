/*
 * Finds the activity's views inside a source view, stores them in its fields and wires each
 * clickable one to its handler method; unbind later reverses all of it. The one-argument
 * constructor uses the window's decor view as the source. The four view7f fields keep the clicked
 * views so that unbind can clear their listeners.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class BeltDoctorActivity_ViewBinding implements Unbinder {
  private BeltDoctorActivity target;

  private View view7f080050;

  private View view7f08004e;

  private View view7f08004f;

  private View view7f080052;

  public BeltDoctorActivity_ViewBinding(BeltDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BeltDoctorActivity_ViewBinding(final BeltDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.belt_doctor_remark, "field 'remark'", TextInputLayout.class);
    // The photo view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.belt_doctor_photo, "field 'image' and method 'onPhotoButtonClick'");
    target.image = Utils.castView(view, R.id.belt_doctor_photo, "field 'image'", ImageView.class);
    view7f080050 = view;
    // DebouncingOnClickListener drops clicks that arrive before the current click's handling is
    // re-enabled, so a double tap does not start two cameras or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_doctor_add_photo_button, "field 'addImage' and method 'onAddPhotoButtonClick'");
    target.addImage = Utils.castView(view, R.id.belt_doctor_add_photo_button, "field 'addImage'", RelativeLayout.class);
    view7f08004e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoButtonClick();
      }
    });
    // The ask-advice and store-log buttons get only a listener, with no field.
    view = Utils.findRequiredView(source, R.id.belt_doctor_ask_advice, "method 'onAskAdviceButtonClick'");
    view7f08004f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAskAdviceButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.belt_doctor_store_log, "method 'onCreateLogButtonClick'");
    view7f080052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLogButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    BeltDoctorActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners leaves no references to the activity once unbinding is
    // done.
    target.toolbar = null;
    target.remark = null;
    target.image = null;
    target.addImage = null;

    view7f080050.setOnClickListener(null);
    view7f080050 = null;
    view7f08004e.setOnClickListener(null);
    view7f08004e = null;
    view7f08004f.setOnClickListener(null);
    view7f08004f = null;
    view7f080052.setOnClickListener(null);
    view7f080052 = null;
  }
}
