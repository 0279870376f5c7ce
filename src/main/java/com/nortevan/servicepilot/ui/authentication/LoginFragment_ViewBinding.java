/*
 * Connects the login layout to LoginFragment. The constructor looks up each view by id, stores it
 * in the fragment's fields and wires the login button to onLoginClick, and unbind clears all of
 * it.
 */
package com.nortevan.servicepilot.ui.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View loginButtonView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws with the quoted field name in the message.
    target.register = Utils.findRequiredViewAsType(source, R.id.register, "field 'register'", TextView.class);
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordInput'", TextInputLayout.class);
    View view = Utils.findRequiredView(source, R.id.login, "field 'loginButton' and method 'onLoginClick'");
    target.loginButton = Utils.castView(view, R.id.login, "field 'loginButton'", Button.class);
    loginButtonView = view;
    // The debouncing listener drops clicks until it re-enables itself on the main thread, so a
    // fast double tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLoginClick(Utils.castParam(clickedView, "doClick", 0, "onLoginClick", 0, Button.class));
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register = null;
    target.usernameInput = null;
    target.passwordInput = null;
    target.loginButton = null;

    // Removing the listener drops its reference to the old fragment.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
