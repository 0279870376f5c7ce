/*
 * Builds Snackbars tinted red for errors, the theme's primary colour for info and green for
 * success. Overloads that take a resource id resolve the string through the view's context and
 * pass it to the String overloads. Every method returns the Snackbar without showing it, so the
 * caller must call show().
 */
package com.nortevan.servicepilot.ui.helper;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.nortevan.servicepilot.R;

public class SnackbarHelper {

  public static Snackbar showErrorSnackbar(View view, int messageResId) {
    return showErrorSnackbar(view, view.getContext().getString(messageResId));
  }

  public static Snackbar showErrorSnackbar(View view, String message) {
    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    // The background colour is set on the Snackbar's own view before it is returned, so the caller
    // receives it already tinted.
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.md_red_500));
    return snackbar;
  }

  public static Snackbar showInfoSnackbar(View view, int messageResId) {
    return showInfoSnackbar(view, view.getContext().getString(messageResId));
  }

  public static Snackbar showInfoSnackbar(View view, String message) {
    Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.theme_primary));
    return snackbar;
  }

  public static Snackbar showSuccessSnackbar(View view, int messageResId) {
    return showSuccessSnackbar(view, view.getContext().getString(messageResId));
  }

  public static Snackbar showSuccessSnackbar(View view, String message) {
    return showSuccessSnackbar(view, message, Snackbar.LENGTH_LONG);
  }

  /**
   * The duration goes straight to Snackbar.make, so either a Snackbar.LENGTH_ constant or a time
   * in milliseconds works here.
   */
  public static Snackbar showSuccessSnackbar(View view, String message, int duration) {
    Snackbar snackbar = Snackbar.make(view, message, duration);
    snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), R.color.md_green_500));
    return snackbar;
  }


}
