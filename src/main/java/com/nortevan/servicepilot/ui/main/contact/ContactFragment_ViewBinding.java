/*
 * Looks up the eight contact and social text views by id in the inflated view and stores them in
 * the fragment's fields. ButterKnife's findRequiredViewAsType throws if an id is missing or the
 * view is not a TextView. unbind() nulls every field and may run only once.
 */
package com.nortevan.servicepilot.ui.main.contact;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortevan.servicepilot.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    target.street = Utils.findRequiredViewAsType(source, R.id.tv_contact_location_street, "field 'street'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.tv_contact_location_city, "field 'city'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'phone'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'service'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.tv_contact_email, "field 'email'", TextView.class);
    target.blog = Utils.findRequiredViewAsType(source, R.id.tv_social_blog, "field 'blog'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.tv_social_website, "field 'website'", TextView.class);
    target.youtube = Utils.findRequiredViewAsType(source, R.id.tv_social_youtube, "field 'youtube'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind() finds target already null and fails here, so bindings cannot be cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, and the local copy is used to null them.
    this.target = null;

    target.street = null;
    target.city = null;
    target.phone = null;
    target.service = null;
    target.email = null;
    target.blog = null;
    target.website = null;
    target.youtube = null;
  }
}
