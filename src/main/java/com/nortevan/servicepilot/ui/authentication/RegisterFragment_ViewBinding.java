/*
 * Butter Knife binding for the registration fragment. The constructor looks up each form view by
 * id in the source view and assigns it into the fragment's fields. It also puts a debouncing click
 * listener on the register button and keeps that button in registerButtonView, so unbind can
 * detach the listener later. unbind nulls the fragment's view fields and the stored target, so the
 * fragment no longer holds its views.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.nortevan.servicepilot.R;

/**
 * Binds the registration form views to the fragment's fields and routes register clicks to
 * onRegisterClick. A binding can be cleared exactly once with unbind.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept apart from target.registerButton because unbind nulls that field before it removes the
   * listener from this one.
   */
  private View registerButtonView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is not in the layout
    // or the view is not of the given class.
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.et_register_name, "field 'nameInput'", TextInputEditText.class);
    target.customerNameInput = Utils.findRequiredViewAsType(source, R.id.et_register_companyname, "field 'customerNameInput'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.et_register_email, "field 'emailInput'", TextInputEditText.class);
    target.phoneNumberInput = Utils.findRequiredViewAsType(source, R.id.et_register_phonenumber, "field 'phoneNumberInput'", TextInputEditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_country, "field 'countrySpinner'", AppCompatSpinner.class);
    target.languageSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_language, "field 'languageSpinner'", AppCompatSpinner.class);
    View view = Utils.findRequiredView(source, R.id.bt_register_button, "field 'registerButton' and method 'onRegisterClick'");
    target.registerButton = Utils.castView(view, R.id.bt_register_button, "field 'registerButton'", Button.class);
    registerButtonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onRegisterClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRegisterClick(Utils.castParam(clickedView, "doClick", 0, "onRegisterClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameInput = null;
    target.customerNameInput = null;
    target.emailInput = null;
    target.phoneNumberInput = null;
    target.countrySpinner = null;
    target.languageSpinner = null;
    target.registerButton = null;

    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
