/*
 * Binds the fragment's list, load-more button and empty-data text by id under the root view.
 * Button clicks go to onLoadMoreClick through a debouncing listener, with the clicked view cast to
 * Button. unbind clears the three fields and removes the click listener, and it works only once.
 */
package com.nortevan.servicepilot.ui.main.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class BeltDiagnosticsFragment_ViewBinding implements Unbinder {
  private BeltDiagnosticsFragment target;

  /**
   * The button view is kept here so unbind can remove its listener even after the fragment's own
   * loadMoreButton field is cleared.
   */
  private View loadMoreButtonView;

  public BeltDiagnosticsFragment_ViewBinding(final BeltDiagnosticsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_dashboard_replacement_button, "field 'loadMoreButton' and method 'onLoadMoreClick'");
    target.loadMoreButton = Utils.castView(view, R.id.bt_dashboard_replacement_button, "field 'loadMoreButton'", Button.class);
    loadMoreButtonView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts at most one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoadMoreClick(Utils.castParam(clickedView, "doClick", 0, "onLoadMoreClick", 0, Button.class));
      }
    });
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.tv_dashboard_replacements_none, "field 'noDataText'", TextView.class);
  }

  @Override
  public void unbind() {
    BeltDiagnosticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadMoreButton = null;
    target.noDataText = null;

    // Removing the listener breaks the link from the view to the fragment through this anonymous
    // class.
    loadMoreButtonView.setOnClickListener(null);
    loadMoreButtonView = null;
  }
}
