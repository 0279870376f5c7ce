/*
 * Callback reporting taps and long presses on a list row by position.
 */
package com.nortevan.servicepilot.ui.adapter;

import android.view.View;

public interface ClickListener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
