package com.nortevan.servicepilot.ui.main.cockpit;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

/**
 * Binds the belt log list to the fragment and clears it again on unbind.
 */
public class CockpitResultFragment_ViewBinding implements Unbinder {
  private CockpitResultFragment target;

  @UiThread
  public CockpitResultFragment_ViewBinding(CockpitResultFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_product_logs, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CockpitResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
