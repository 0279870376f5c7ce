/*
 * Runs the screen that edits one ticket log entry. Date and time fields are filled through picker
 * dialogs, all six inputs are checked for content, and the values go as strings to the injected
 * presenter. The presenter is attached in onResume and detached in onPause, and the screen reports
 * back through the TicketLogView methods setTicketLogDetails and onTicketLogPrepared. The log and
 * its list position arrive as intent extras, and the position is copied into the result intent so
 * the result names the same row the caller sent.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.util.DateTimeUtils;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class TicketLogActivity extends BaseActivity implements HasComponent<TicketLogComponent>,
        TicketLogPresenter.TicketLogView {

    /**
     * Key for the TicketLog parcelable, used both in the launch intent and in the result intent.
     */
    public static final String EXTRA_TICKET_LOG = "extra-ticket-log";
    /**
     * Key for the row position of the log in the caller's list.
     */
    public static final String EXTRA_TICKET_LOG_POSITION = "extra-ticket-log-position";

    /**
     * Set by TicketLogActivity_MembersInjector during inject(), and it must be non-null before
     * onResume runs.
     */
    @Inject
    TicketLogPresenter presenter;

    // Views
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.til_ticket_log_date)
    TextInputLayout dateLayout;
    @BindView(R.id.et_ticket_log_date)
    TextInputEditText date;

    @BindView(R.id.til_ticket_log_preparation_time)
    TextInputLayout preparationTimeLayout;
    @BindView(R.id.et_ticket_log_preparation_time)
    TextInputEditText preparationTime;

    @BindView(R.id.til_ticket_log_arrival)
    TextInputLayout arrivalLayout;
    @BindView(R.id.et_ticket_log_arrival)
    TextInputEditText arrival;

    @BindView(R.id.til_ticket_log_departure)
    TextInputLayout departureLayout;
    @BindView(R.id.et_ticket_log_departure)
    TextInputEditText departure;

    @BindView(R.id.til_ticket_log_travel_time)
    TextInputLayout travelTimeLayout;
    @BindView(R.id.et_ticket_log_travel_time)
    TextInputEditText travelTime;

    @BindView(R.id.til_ticket_log_kilometers)
    TextInputLayout kilometersLayout;
    @BindView(R.id.et_ticket_log_kilometers)
    TextInputEditText kilometers;

    /**
     * Create an intent carrying the ticket log and its position in the list.
     */
    public static Intent createIntent(Context context, TicketLog ticketLog, int position) {
        Intent intent = new Intent(context, TicketLogActivity.class);
        intent.putExtra(EXTRA_TICKET_LOG, ticketLog);
        intent.putExtra(EXTRA_TICKET_LOG_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup action bar
        setSupportActionBar(toolbar);
        // toolbar is not bound in this method, so super.onCreate must already have bound it.
        // Passing it to setSupportActionBar is what makes getSupportActionBar non-null for these
        // calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attach and detach are paired with resume and pause, so the presenter holds this view
        // only while the screen is in the foreground.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public TicketLogComponent getComponent() {
        // Builds a new component on every call, from the user component and a module holding the
        // TicketLog parcelable from the launch intent.
        return DaggerTicketLogComponent.builder()
                .userComponent(getUserComponent())
                .ticketLogModule(new TicketLogModule(getIntent().getParcelableExtra(EXTRA_TICKET_LOG)))
                .build();
    }

    @OnClick(R.id.et_ticket_log_date)
    void onDateClick() {
        // The dialog opens on the current date. The chosen year, month and day replace those
        // fields on this captured value, which is then shown as a two-digit day, full month name
        // and four-digit year.
        final DateTime dateTime = DateTime.now();
        // DatePickerDialog months are zero-based, Joda months are one-based
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            DateTime dt = dateTime.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth);
            date.setText(DateTimeUtils.formatToPattern(dt, "dd MMMM yyyy"));
        }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
        datePickerDialog.show();
    }

    @OnClick(R.id.et_ticket_log_preparation_time)
    void onPreparationTimeClick() {
        final DateTime dateTime = DateTime.now();
        // Opens in 24-hour mode at the current time. The picked hour and minute overwrite those of
        // the captured value and are shown as HH:mm, so hour 9 and minute 5 become "09:05".
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            DateTime dt = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            preparationTime.setText(DateTimeUtils.formatToPattern(dt, "HH:mm"));
        }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }

    @OnClick(R.id.et_ticket_log_arrival)
    void onArrivalClick() {
        final DateTime dateTime = DateTime.now();
        // Same picker flow as preparation time, but the result goes into the arrival field.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            DateTime dt = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            arrival.setText(DateTimeUtils.formatToPattern(dt, "HH:mm"));
        }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }

    @OnClick(R.id.et_ticket_log_departure)
    void onDepartureClick() {
        final DateTime dateTime = DateTime.now();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            DateTime dt = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            departure.setText(DateTimeUtils.formatToPattern(dt, "HH:mm"));
        }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }

    @OnClick(R.id.et_ticket_log_travel_time)
    void onTravelTimeClick() {
        final DateTime dateTime = DateTime.now();
        // Travel time is picked as a clock time, so the hour is limited to 0 through 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            DateTime dt = dateTime.withHourOfDay(hourOfDay).withMinuteOfHour(minute);
            travelTime.setText(DateTimeUtils.formatToPattern(dt, "HH:mm"));
        }, dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), true);
        timePickerDialog.show();
    }

    @OnClick(R.id.bt_ticket_log_create)
    void onCreateLogClick() {
        // Checks run top to bottom and stop at the first empty field, and each field that passes
        // has its error cleared. For example, with date and preparation time filled but arrival
        // empty, the first two errors are cleared and arrival shows the time error. Departure,
        // travel time and kilometers are then not checked, so any old error on them stays.
        if (TextUtils.isEmpty(date.getText())) {
            dateLayout.setError(getString(R.string.date_validation_error));
            return;
        } else {
            dateLayout.setError(null);
        }
        if (TextUtils.isEmpty(preparationTime.getText())) {
            preparationTimeLayout.setError(getString(R.string.time_validation_error));
            return;
        } else {
            preparationTimeLayout.setError(null);
        }
        if (TextUtils.isEmpty(arrival.getText())) {
            arrivalLayout.setError(getString(R.string.time_validation_error));
            return;
        } else {
            arrivalLayout.setError(null);
        }
        if (TextUtils.isEmpty(departure.getText())) {
            departureLayout.setError(getString(R.string.time_validation_error));
            return;
        } else {
            departureLayout.setError(null);
        }
        if (TextUtils.isEmpty(travelTime.getText())) {
            travelTimeLayout.setError(getString(R.string.time_validation_error));
            return;
        } else {
            travelTimeLayout.setError(null);
        }
        // Kilometers gets the general required-field message rather than the time message.
        if (TextUtils.isEmpty(kilometers.getText())) {
            kilometersLayout.setError(getString(R.string.field_request_validation_error));
            return;
        } else {
            kilometersLayout.setError(null);
        }

        // Reached only when all six fields are non-empty. The values go out as displayed text,
        // with the date in its formatted form.
        this.presenter.prepareTicketLog(date.getText().toString(), preparationTime.getText().toString(), arrival.getText().toString(),
                departure.getText().toString(), travelTime.getText().toString(), kilometers.getText().toString());
    }

    @Override
    public void setTicketLogDetails(TicketLog ticketLog) {
        // The date uses the same pattern the date picker writes, and the other five values are set
        // as stored strings.
        date.setText(DateTimeUtils.formatToPattern(ticketLog.getDate(), "dd MMMM yyyy"));
        preparationTime.setText(ticketLog.getPreparationTime());
        arrival.setText(ticketLog.getArrivalTime());
        departure.setText(ticketLog.getDepartureTime());
        travelTime.setText(ticketLog.getTravelTime());
        kilometers.setText(ticketLog.getDistance());
    }

    @Override
    public void onTicketLogPrepared(TicketLog ticketLog) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_TICKET_LOG, ticketLog);
        // Copies the position received at launch, or -1 if it was never supplied.
        intent.putExtra(EXTRA_TICKET_LOG_POSITION, getIntent().getIntExtra(EXTRA_TICKET_LOG_POSITION, -1));
        // The result is set first, because navigating up finishes this activity.
        setResult(RESULT_OK, intent);

        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void inject() {
        // Injection goes through a freshly built component, so each call produces its own
        // presenter instance.
        getComponent().inject(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_log;
    }
}
