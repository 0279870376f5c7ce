/*
 * Looks up the activity's toolbar, six text fields and send button in a view tree, stores them in
 * the activity's fields, and routes clicks on the send button to onSendButtonClick. The
 * one-argument constructor uses the window's decor view as the root. unbind reverses this by
 * clearing the fields and the click listener, and it can succeed only once.
 */
package com.nortevan.servicepilot.ui.product.changerequest;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;

public class ProductChangeRequestActivity_ViewBinding implements Unbinder {
  private ProductChangeRequestActivity target;

  private View sendButtonView;

  public ProductChangeRequestActivity_ViewBinding(ProductChangeRequestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductChangeRequestActivity_ViewBinding(final ProductChangeRequestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. A layout
    // that lacks any of these ids therefore fails at bind time rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.pcr_line, "field 'line'", TextInputEditText.class);
    target.application = Utils.findRequiredViewAsType(source, R.id.pcr_application, "field 'application'", TextInputEditText.class);
    target.productBelt = Utils.findRequiredViewAsType(source, R.id.pcr_belt, "field 'productBelt'", TextInputEditText.class);
    target.beltInUse = Utils.findRequiredViewAsType(source, R.id.pcr_belt_in_use, "field 'beltInUse'", TextInputEditText.class);
    target.length = Utils.findRequiredViewAsType(source, R.id.pcr_length, "field 'length'", TextInputEditText.class);
    target.width = Utils.findRequiredViewAsType(source, R.id.pcr_width, "field 'width'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.pcr_send, "method 'onSendButtonClick'");
    sendButtonView = view;
    // The debouncing listener ignores further clicks while one is being handled, which limits a
    // quick double tap to one onSendButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam checks that the clicked view is a Button before the handler receives it, and
        // throws otherwise.
        target.onSendButtonClick(Utils.castParam(clickedView, "doClick", 0, "onSendButtonClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    ProductChangeRequestActivity target = this.target;
    // target also serves as the bound flag. After the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.line = null;
    target.application = null;
    target.productBelt = null;
    target.beltInUse = null;
    target.length = null;
    target.width = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
