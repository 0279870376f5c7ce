/*
 * Binds ProductActivity's toolbar, view pager and tab layout fields to their views by id, and
 * clears them again on unbind.
 */
package com.nortevan.servicepilot.ui.product;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.nortevan.servicepilot.R;

public class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  public ProductActivity_ViewBinding(ProductActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(ProductActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.productViewPager = Utils.findRequiredViewAsType(source, R.id.vp_product, "field 'productViewPager'", ViewPager.class);
    target.productTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_product, "field 'productTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ProductActivity target = this.target;
    // The target is captured and then cleared, so a second unbind throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.productViewPager = null;
    target.productTabLayout = null;
  }
}
