/*
 * Looks up the fragment's document list and empty-state text by id in the given root view, and
 * assigns them to the fragment's fields. A missing view or one of a different type makes the
 * lookup throw. Unbinding clears both fields and can happen only once.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class TechnicalInfoFragment_ViewBinding implements Unbinder {
  private TechnicalInfoFragment target;

  public TechnicalInfoFragment_ViewBinding(TechnicalInfoFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_documents, "field 'recyclerView'", RecyclerView.class);
    target.noDocuments = Utils.findRequiredViewAsType(source, R.id.tv_product_documents_none, "field 'noDocuments'", TextView.class);
  }

  @Override
  public void unbind() {
    TechnicalInfoFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDocuments = null;
  }
}
