/*
 * Binds the settings layout to SettingsFragment: it finds both spinners and hooks the
 * force-synchronization view to onForceSyncClick, and unbind undoes all of it.
 */
package com.nortevan.servicepilot.ui.main.settings;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131231317;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    target.languageSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'languageSpinner'", Spinner.class);
    target.replacementPeriod = Utils.findRequiredViewAsType(source, R.id.spinner_replacement_period, "field 'replacementPeriod'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_force_synchronization, "method 'onForceSyncClick'");
    view2131231317 = view;
    // Clicks repeated before the next frame are dropped, so one tap starts one user reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForceSyncClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageSpinner = null;
    target.replacementPeriod = null;

    view2131231317.setOnClickListener(null);
    view2131231317 = null;
  }
}
