/*
 * Looks up the fragment's scan button, search button and barcode field in the inflated view and
 * writes them straight into its fields; unbind sets them back to null.
 */
package com.nortevan.servicepilot.ui.main.barcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
  private BarcodeFragment target;

  public BarcodeFragment_ViewBinding(BarcodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and names the field in its message.
    target.scanBtn = Utils.findRequiredViewAsType(source, R.id.bt_scannen, "field 'scanBtn'", Button.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.bt_barcode_versturen, "field 'searchBtn'", Button.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_scanner_send_barcode, "field 'searchEt'", EditText.class);
  }

  @Override
  public void unbind() {
    BarcodeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanBtn = null;
    target.searchBtn = null;
    target.searchEt = null;
  }
}
