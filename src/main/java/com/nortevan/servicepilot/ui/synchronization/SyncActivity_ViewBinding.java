/*
 * Connects SyncActivity's views and click handlers to a root view, and undoes this in unbind. The
 * constructor looks up four views by id into the activity's fields. It then attaches debounced
 * listeners to the logout and retry buttons that call onGoBackClick and onRetryClick. Those two
 * button views are kept so unbind can remove their listeners.
 */
package com.nortevan.servicepilot.ui.synchronization;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class SyncActivity_ViewBinding implements Unbinder {
  private SyncActivity target;

  private View view2131230839;

  private View view2131230842;

  public SyncActivity_ViewBinding(SyncActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SyncActivity_ViewBinding(final SyncActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rl_sync_layout, "field 'rootLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'progressBar'", ProgressBar.class);
    target.syncText = Utils.findRequiredViewAsType(source, R.id.tv_sync, "field 'syncText'", TextView.class);
    target.errorOptions = Utils.findRequiredViewAsType(source, R.id.ll_error_options, "field 'errorOptions'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onGoBackClick'");
    view2131230839 = view;
    // The debouncing listener stops a fast double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
    view2131230842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRetryClick();
      }
    });
  }

  @Override
  public void unbind() {
    SyncActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.progressBar = null;
    target.syncText = null;
    target.errorOptions = null;

    // Removing the listeners drops the buttons' references back to the activity.
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131230842.setOnClickListener(null);
    view2131230842 = null;
  }
}
