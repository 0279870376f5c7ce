/*
 * Collects a customer reference, a planned date, a planned time and an optional remark, and flags
 * empty required fields as the user types. On send, it either hands the request to the presenter
 * or, when the planned moment is less than two whole days away, offers a call to the emergency
 * number instead. The date and time fields are filled only through picker dialogs, in the
 * dd-MM-yyyy and HH:mm forms that isUrgent joins and parses again. onActivityCreated wires up the
 * pickers, validation and send button. The presenter is attached only between onResume and
 * onPause, and it supplies both the emergency number and the network send.
 */
package com.nortevan.servicepilot.ui.main.servicerequest;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.StackingBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class ServiceRequestFragment extends BaseFragment<MainComponent> implements ServiceRequestPresenter.ServiceRequestView {

    /**
     * Created in onActivityCreated and used only when the user chooses to call the emergency
     * number, so that CALL_PHONE is requested before the call intent starts.
     */
    private RxPermissions rxPermissions;

    public static ServiceRequestFragment newInstance() {
        return new ServiceRequestFragment();
    }

    /**
     * The layout wrappers for reference, date, time and remark hold the EditTexts that validation
     * and sending read, while datePicker and timePicker are the planned_date and planned_time
     * EditTexts that open the dialogs and receive their results.
     */
    @BindView(R.id.customer_reference_til)
    TextInputLayout reference;
    @BindView(R.id.planned_date_til)
    TextInputLayout date;
    @BindView(R.id.planned_time_til)
    TextInputLayout time;
    @BindView(R.id.remark_til)
    TextInputLayout remark;
    @BindView(R.id.send)
    Button send;
    @BindView(R.id.planned_date)
    EditText datePicker;
    @BindView(R.id.planned_time)
    EditText timePicker;

    /**
     * Filled through inject(); it gives the fragment the emergency number and the network send.
     */
    @Inject ServiceRequestPresenter presenter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_servicerequest, container, false);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These steps need the bound views, so they run here once the view exists and before the
        // send button can be pressed.
        initDatePicker();
        initTimePicker();
        validateFields();

        rxPermissions = new RxPermissions(getActivity());

        send.setOnClickListener(v -> {
            sendServiceRequest();
        });

    }

    /**
     * Subscribes to text changes of the three required fields. Each emission maps to true for
     * non-empty text, and the matching layout shows its error on false and hides it on true.
     * textChanges emits the current text on subscribe, so all three errors appear as soon as the
     * empty form is shown.
     */
    private void validateFields() {

        Observable<Boolean> refObservable =
                RxTextView.textChanges(reference.getEditText()).map(charSequence -> !TextUtils.isEmpty(charSequence))
                        .observeOn(AndroidSchedulers.mainThread());
        refObservable.subscribe(validReference -> {
            if (!validReference) {
                reference.setError(getString(R.string.customer_reference_validation_error));
                reference.setErrorEnabled(true);
            } else {
                reference.setErrorEnabled(false);
            }
        });

        Observable<Boolean> dateObservable =
                RxTextView.textChanges(date.getEditText()).map(charSequence -> !TextUtils.isEmpty(charSequence))
                        .observeOn(AndroidSchedulers.mainThread());
        dateObservable.subscribe(validDate -> {
            if (!validDate) {
                date.setError(getString(R.string.date_validation_error));
                date.setErrorEnabled(true);
            } else {
                date.setErrorEnabled(false);
            }
        });

        Observable<Boolean> timeObservable =
                RxTextView.textChanges(time.getEditText()).map(charSequence -> !TextUtils.isEmpty(charSequence))
                        .observeOn(AndroidSchedulers.mainThread());
        timeObservable.subscribe(validTime -> {
            if (!validTime) {
                time.setError(getString(R.string.time_validation_error));
                time.setErrorEnabled(true);
            } else {
                time.setErrorEnabled(false);
            }
        });
    }

    // Urgent when the planned date is less than two whole days ahead
    private boolean isUrgent(){
        // parse(String) reads the joined "dd-MM-yyyy HH:mm" text, so the planned moment is the
        // chosen day and time in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.GERMANY);
        Date today = new Date();
        // diff stays 0 when parsing fails, for example when the date or time is still empty, and 0
        // whole days counts as urgent.
        long diff = 0;
        String plannedDateTimeText = this.date.getEditText().getText() + " " + this.time.getEditText().getText();
        try {
            Date plannedDate = sdf.parse(plannedDateTimeText);
            diff = plannedDate.getTime() - today.getTime();
        } catch (ParseException e) {
            Timber.e("Error occurred while parsing date:\n" + e);
        }

        // Counts whole days with truncating division. For example, 30 hours ahead gives
        // 108,000,000 / 86,400,000 = 1, which is urgent; 50 hours ahead gives 2, which is not. A
        // planned moment in the past gives zero or a negative count and is also urgent.
        return diff / (24 * 60 * 60 * 1000) < 2;
    }

    /**
     * Does nothing unless the reference, date and time are all non-empty; the remark may be empty.
     */
    private void sendServiceRequest(){
        boolean requestAccepted = !TextUtils.isEmpty(reference.getEditText().getText().toString())
                && !TextUtils.isEmpty(date.getEditText().getText().toString())
                && !TextUtils.isEmpty(time.getEditText().getText().toString());

        if (requestAccepted){

            // An urgent request is never sent from here: the dialog either dismisses so the user
            // can change the request, or starts an emergency call.
            if (isUrgent()){

                new MaterialDialog.Builder(getActivity())
                        .title(R.string.service_request)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.service_request_within_48_hours_text)
                        .negativeText(R.string.change_request)
                        .positiveText(R.string.please_contact_emergency_service)
                        .onNegative((dialog, which) -> dialog.dismiss())
                        .onPositive((dialog, which) -> {
                            // ACTION_CALL dials directly and needs CALL_PHONE, so the intent
                            // starts only after the permission result comes back granted; a
                            // refusal shows a short toast instead. getEmergencyPhoneNumber queries
                            // the store on this UI thread, and an empty result leaves a bare tel:
                            // URI.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setPackage("com.android.server.telecom");
                            intent.setData(Uri.parse("tel:" + presenter.getEmergencyPhoneNumber()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getActivity(), R.string._permission_denied, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }).stackingBehavior(StackingBehavior.ALWAYS)
                        .build().show();

            } else {
                // Date and time are joined with a space into the same dd-MM-yyyy HH:mm text that
                // isUrgent parsed.
                presenter.sendServiceRequest(
                        this.date.getEditText().getText().toString() + " " + this.time.getEditText().getText().toString(),
                        this.reference.getEditText().getText().toString(),
                        this.remark.getEditText().getText().toString());
            }
        }

    }

    /**
     * TYPE_NULL keeps the soft keyboard closed, so this field is set only by the dialog. The
     * dialog is built once, starting at the current date, and every click shows that same
     * instance. The chosen day is written as dd-MM-yyyy, because the picker's zero-based month
     * matches Calendar's.
     */
    private void initDatePicker() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMANY);
        datePicker.setInputType(InputType.TYPE_NULL);

        final Calendar c = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                R.style.Dialog_Theme,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // newDate keeps the current time of day, but only its date part is formatted.
                    Calendar newDate = Calendar.getInstance();
                    newDate.set(year, monthOfYear, dayOfMonth);
                    datePicker.setText(dateFormatter.format(newDate.getTime()));
                },
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)
        );

        datePicker.setOnClickListener(v -> {
            datePickerDialog.show();
        });

    }

    /**
     * Works like the date picker, but for the time field. The dialog uses a 24-hour view (the
     * final true), starts at the current hour and minute, and writes the choice as HH:mm; for
     * example, hour 9 and minute 5 become 09:05.
     */
    private void initTimePicker() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm", Locale.GERMANY);
        timePicker.setInputType(InputType.TYPE_NULL);

        final Calendar c = Calendar.getInstance();
        final TimePickerDialog timePickerDialog = new TimePickerDialog(
                getActivity(),
                R.style.Dialog_Theme,
                (view, hourOfDay, minute) -> {
                    Calendar newTime = Calendar.getInstance();
                    newTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    newTime.set(Calendar.MINUTE, minute);
                    timePicker.setText(dateFormatter.format(newTime.getTime()));
                },
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true
        );

        timePicker.setOnClickListener(v -> {
            timePickerDialog.show();
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching here and detaching in onPause means the presenter has a view only while the
        // fragment is resumed.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public void showLoading(boolean showLoading, int messageId) {

    }

    @Override
    protected void inject() {
        // Has the component fill the @Inject presenter field.
        getComponent().inject(this);
    }

}
