/*
 * Binds the activity's toolbar and search field, and sends clicks on the scan, search and select
 * buttons to scanBarcode, searchBarcode and selectBarcode. unbind reverses this: it clears the
 * fields, removes each click listener and drops the stored button references, and it may be called
 * only once.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TicketBarcodeActivity_ViewBinding implements Unbinder {
  private TicketBarcodeActivity target;

  /**
   * The three button references are kept only so unbind can remove their listeners.
   */
  private View view2131231212;

  private View view2131231213;

  private View view2131230828;

  public TicketBarcodeActivity_ViewBinding(TicketBarcodeActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TicketBarcodeActivity_ViewBinding(final TicketBarcodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.ticket_barcode_search_text, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ticket_barcode_scan, "method 'scanBarcode'");
    view2131231212 = view;
    // DebouncingOnClickListener filters rapid repeated taps before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_barcode_search, "method 'searchBarcode'");
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.searchBarcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select, "method 'selectBarcode'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectBarcode();
      }
    });
  }

  @Override
  public void unbind() {
    TicketBarcodeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEt = null;

    // Listeners are removed before the references are dropped, so the buttons stop calling into
    // the activity.
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
