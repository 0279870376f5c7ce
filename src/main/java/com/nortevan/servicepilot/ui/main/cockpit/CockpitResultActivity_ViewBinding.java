/*
 * Binds CockpitResultActivity's toolbar and fragment container by id, throwing if either view is
 * missing or of the wrong type. unbind sets both fields back to null and can run only once.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class CockpitResultActivity_ViewBinding implements Unbinder {
  private CockpitResultActivity target;

  public CockpitResultActivity_ViewBinding(CockpitResultActivity target) {
    // Uses the window's decor view as the root, so both ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CockpitResultActivity_ViewBinding(CockpitResultActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.ll_fragment_container, "field 'fragmentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CockpitResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.fragmentContainer = null;
  }
}
