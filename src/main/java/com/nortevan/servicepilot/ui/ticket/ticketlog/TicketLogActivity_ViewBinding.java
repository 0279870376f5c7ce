/*
 * Binds TicketLogActivity's views by resource id, routes their clicks to its handler methods, and
 * undoes all of it in unbind(). The constructor looks up each view, casts it to the field's type
 * and stores it into the activity. Five input fields and the create button get click listeners,
 * and those views are kept here so unbind() can remove the listeners. unbind() may run only once:
 * it nulls the activity's fields and this binding's own references.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;

public class TicketLogActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). A second unbind() finds it null and throws
   * IllegalStateException.
   */
  private TicketLogActivity target;

  /**
   * Kept only so unbind() can clear its click listener; the activity's own fields are nulled
   * separately.
   */
  private View dateClick;
  private View preparationTimeClick;
  private View arrivalClick;
  private View departureClick;
  private View travelTimeClick;
  /**
   * The create button has no activity field, so this is the only reference to it.
   */
  private View createLogClick;

  public TicketLogActivity_ViewBinding(TicketLogActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TicketLogActivity_ViewBinding(final TicketLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws if the view is not
    // the field's type. The description strings name the field in those exception messages.
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = Utils.castView(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.til_ticket_log_date, "field 'dateLayout'");
    target.dateLayout = Utils.castView(view, R.id.til_ticket_log_date, "field 'dateLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ticket_log_date, "field 'date' and method 'onDateClick'");
    target.date = Utils.castView(view, R.id.et_ticket_log_date, "field 'date'", TextInputEditText.class);
    dateClick = view;
    // Debouncing listeners suppress a rapid second click, so a double tap opens one picker instead
    // of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_ticket_log_preparation_time, "field 'preparationTimeLayout'");
    target.preparationTimeLayout = Utils.castView(view, R.id.til_ticket_log_preparation_time, "field 'preparationTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ticket_log_preparation_time, "field 'preparationTime' and method 'onPreparationTimeClick'");
    target.preparationTime = Utils.castView(view, R.id.et_ticket_log_preparation_time, "field 'preparationTime'", TextInputEditText.class);
    preparationTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreparationTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_ticket_log_arrival, "field 'arrivalLayout'");
    target.arrivalLayout = Utils.castView(view, R.id.til_ticket_log_arrival, "field 'arrivalLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ticket_log_arrival, "field 'arrival' and method 'onArrivalClick'");
    target.arrival = Utils.castView(view, R.id.et_ticket_log_arrival, "field 'arrival'", TextInputEditText.class);
    arrivalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onArrivalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_ticket_log_departure, "field 'departureLayout'");
    target.departureLayout = Utils.castView(view, R.id.til_ticket_log_departure, "field 'departureLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ticket_log_departure, "field 'departure' and method 'onDepartureClick'");
    target.departure = Utils.castView(view, R.id.et_ticket_log_departure, "field 'departure'", TextInputEditText.class);
    departureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_ticket_log_travel_time, "field 'travelTimeLayout'");
    target.travelTimeLayout = Utils.castView(view, R.id.til_ticket_log_travel_time, "field 'travelTimeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.et_ticket_log_travel_time, "field 'travelTime' and method 'onTravelTimeClick'");
    target.travelTime = Utils.castView(view, R.id.et_ticket_log_travel_time, "field 'travelTime'", TextInputEditText.class);
    travelTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTravelTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.til_ticket_log_kilometers, "field 'kilometersLayout'");
    target.kilometersLayout = Utils.castView(view, R.id.til_ticket_log_kilometers, "field 'kilometersLayout'", TextInputLayout.class);
    // Kilometers is typed in directly, so it is bound as a field with no click handler.
    view = Utils.findRequiredView(source, R.id.et_ticket_log_kilometers, "field 'kilometers'");
    target.kilometers = Utils.castView(view, R.id.et_ticket_log_kilometers, "field 'kilometers'", TextInputEditText.class);
    // Bound only as a click target, not a field; its handler runs the validation in
    // onCreateLogClick.
    view = Utils.findRequiredView(source, R.id.bt_ticket_log_create, "method 'onCreateLogClick'");
    createLogClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateLogClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketLogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above instead of nulling the fields
    // again.
    this.target = null;

    target.toolbar = null;
    target.dateLayout = null;
    target.date = null;
    target.preparationTimeLayout = null;
    target.preparationTime = null;
    target.arrivalLayout = null;
    target.arrival = null;
    target.departureLayout = null;
    target.departure = null;
    target.travelTimeLayout = null;
    target.travelTime = null;
    target.kilometersLayout = null;
    target.kilometers = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    dateClick.setOnClickListener(null);
    dateClick = null;
    preparationTimeClick.setOnClickListener(null);
    preparationTimeClick = null;
    arrivalClick.setOnClickListener(null);
    arrivalClick = null;
    departureClick.setOnClickListener(null);
    departureClick = null;
    travelTimeClick.setOnClickListener(null);
    travelTimeClick = null;
    createLogClick.setOnClickListener(null);
    createLogClick = null;
  }
}
