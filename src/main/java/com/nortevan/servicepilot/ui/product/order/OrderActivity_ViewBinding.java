/*
 * Binds OrderActivity's annotated view fields to the views in its layout and routes send button
 * clicks to onSendButtonClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. unbind reverses this by nulling every field and removing the
 * click listener, and it may run only once per binding.
 */
package com.nortevan.servicepilot.ui.product.order;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Holds the send button view so that unbind can still remove its click listener after the
   * target's fields are cleared.
   */
  private View view2131230823;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the content layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mReferenceTIL = Utils.findRequiredViewAsType(source, R.id.tip_order_reference, "field 'mReferenceTIL'", TextInputLayout.class);
    target.mReference = Utils.findRequiredViewAsType(source, R.id.et_order_reference, "field 'mReference'", TextInputEditText.class);
    target.mAmountTIL = Utils.findRequiredViewAsType(source, R.id.tip_order_amount, "field 'mAmountTIL'", TextInputLayout.class);
    target.mAmount = Utils.findRequiredViewAsType(source, R.id.et_order_amount, "field 'mAmount'", TextInputEditText.class);
    target.mBarcode = Utils.findRequiredViewAsType(source, R.id.et_order_barcode, "field 'mBarcode'", TextInputEditText.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.et_order_line, "field 'mLine'", TextInputEditText.class);
    target.mBeltNumber = Utils.findRequiredViewAsType(source, R.id.et_order_belt_number, "field 'mBeltNumber'", TextInputEditText.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_order_name, "field 'mName'", TextInputEditText.class);
    target.mRequired = Utils.findRequiredViewAsType(source, R.id.cb_installation_required, "field 'mRequired'", AppCompatCheckBox.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'mRemark'", TextInputEditText.class);
    // Looked up as a plain View first because it serves both the field and the click listener,
    // then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.bt_order_send_button, "field 'mOrderButton' and method 'onSendButtonClick'");
    target.mOrderButton = Utils.castView(view, R.id.bt_order_send_button, "field 'mOrderButton'", Button.class);
    view2131230823 = view;
    // DebouncingOnClickListener drops rapid repeated clicks, and the cast checks that the clicked
    // view is a Button before onSendButtonClick receives it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSendButtonClick(Utils.castParam(clickedView, "doClick", 0, "onSendButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mReferenceTIL = null;
    target.mReference = null;
    target.mAmountTIL = null;
    target.mAmount = null;
    target.mBarcode = null;
    target.mLine = null;
    target.mBeltNumber = null;
    target.mName = null;
    target.mRequired = null;
    target.mRemark = null;
    target.mOrderButton = null;

    view2131230823.setOnClickListener(null);
    view2131230823 = null;
  }
}
