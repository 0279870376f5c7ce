package com.nortevan.servicepilot.ui.base;

/**
 * Marker for the views that a {@link BasePresenter} drives; each screen extends it with the
 * callbacks its presenter calls.
 */
public interface MvpView {
}
