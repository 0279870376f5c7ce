/*
 * Binds a DashBoardFragment to its layout: it finds the three counter TextViews and the three
 * stats rows in source, then routes each row's click to the matching fragment method. The row
 * views are kept so that unbind can remove their listeners and drop every reference. A binding can
 * be unbound once; a second call throws.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class DashBoardFragment_ViewBinding implements Unbinder {
  private DashBoardFragment target;

  /**
   * The three row views are stored only so unbind can clear their click listeners.
   */
  private View view2131230992;
  private View view2131230991;
  private View view2131230993;

  public DashBoardFragment_ViewBinding(final DashBoardFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has the wrong type; the quoted text names the field in that
    // error.
    target.beltsInstalledCount = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_stats_installed_belts, "field 'beltsInstalledCount'", TextView.class);
    target.meetingsCount = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_stats_appointments, "field 'meetingsCount'", TextView.class);
    target.shareOfWallet = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_share_of_wallet, "field 'shareOfWallet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dashboard_stats_belts_installed, "method 'onBeltsInstalledClick'");
    view2131230992 = view;
    // A DebouncingOnClickListener filters out quick repeated clicks, so a double tap does not open
    // the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBeltsInstalledClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dashboard_stats_appointments, "method 'onMeetingsClick'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMeetingsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dashboard_stats_inspection, "method 'onBeltDiagnosticsClick'");
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBeltDiagnosticsClick();
      }
    });
  }

  @Override
  public void unbind() {
    DashBoardFragment target = this.target;
    // A target that was already cleared means unbind ran before, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the check above.
    this.target = null;

    target.beltsInstalledCount = null;
    target.meetingsCount = null;
    target.shareOfWallet = null;

    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
  }
}
