/*
 * Collects report filters and opens CockpitResultActivity with them as intent extras. The filters
 * are a date range from two date pickers, plus a location, belt state and diagnose from three
 * spinners. Spinner options come from the presenter's database queries. Each spinner adapter holds
 * a prompt at position 0, so a list entry sits at adapter position minus one, and choosing the
 * prompt sets that filter back to null. Whenever the belt state changes, the diagnose spinner is
 * rebuilt from that state's diagnoses. The presenter is attached in onResume and detached in
 * onPause.
 */
package com.nortevan.servicepilot.ui.main.cockpit;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.BindView;

import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.ui.adapter.StringSpinnerAdapter;
import com.nortevan.servicepilot.ui.base.BaseFragment;
import com.nortevan.servicepilot.ui.main.MainComponent;
import com.nortevan.servicepilot.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CockpitFragment extends BaseFragment<MainComponent> implements CockpitPresenter.CockpitView, AdapterView.OnItemSelectedListener {
    @Inject
    CockpitPresenter presenter;
    /**
     * Index i here matches locationSpinner position i + 1, because the prompt takes position 0.
     */
    private List<ClientLocation> locationsList;
    /**
     * Same offset as locationsList: statesList index i is stateSpinner position i + 1, and each
     * state carries its own diagnoses.
     */
    private List<BeltState> statesList;
    /**
     * Holds only the diagnoses of the currently chosen belt state, in the same order as
     * diagnoseAdapter after its prompt.
     */
    private List<BeltStateDiagnose> diagnosesList;
    /**
     * Kept as a field because onItemSelected clears and refills it on every belt state change.
     */
    private StringSpinnerAdapter diagnoseAdapter;
    /**
     * Filter values sent to the result screen; null means that filter is not set.
     */
    private String dateFrom, dateTo, locationId, stateId, diagnoseId;
    @BindView(R.id.cockpit_date_from)
    EditText dateFromEt;
    @BindView(R.id.cockpit_date_to)
    EditText dateToEt;
    @BindView(R.id.spinner_location)
    Spinner locationSpinner;
    @BindView(R.id.spinner_belt_status)
    Spinner stateSpinner;
    @BindView(R.id.spinner_belt_diagnose)
    Spinner diagnoseSpinner;
    @BindView(R.id.bt_report_search)
    Button filterLogs;

    public static CockpitFragment newInstance() {
        return new CockpitFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cockpit, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDatePicker(dateFromEt);
        initDatePicker(dateToEt);
        initSpinners();
        filterLogs.setOnClickListener(v -> {
            // A blank date field leaves the field value unchanged, so dateFrom or dateTo stays
            // null until a date has been picked.
            if(!TextUtils.isEmpty(dateFromEt.getText().toString())){
                dateFrom = dateFromEt.getText().toString();
            }
            if(!TextUtils.isEmpty(dateToEt.getText().toString())){
                dateTo = dateToEt.getText().toString();
            }
            // The extra keys must match the ones CockpitResultActivity reads with getStringExtra.
            Intent intent = new Intent(getActivity(), CockpitResultActivity.class);
            intent.putExtra("location-id", locationId);
            intent.putExtra("state-id", stateId);
            intent.putExtra("diagnose-id", diagnoseId);
            intent.putExtra("date-from", dateFrom);
            intent.putExtra("date-to", dateTo);
            startActivityForResult(intent, 0);
        });
    }

    private void initDatePicker(EditText editText){
        // Day-month-year with two-digit day and month and a four-digit year, separated by hyphens;
        // this exact text is what gets passed on as date-from or date-to.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.GERMANY);
        // TYPE_NULL keeps the soft keyboard from opening, so the field's text only comes from the
        // picker.
        editText.setInputType(InputType.TYPE_NULL);
        // The dialog is created once, preset to the day this method ran.
        Calendar newCalendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.Dialog_Theme, (view, year, monthOfYear, dayOfMonth) -> {

            Calendar newDate = Calendar.getInstance();
            // monthOfYear is zero-based, like Calendar.MONTH, so it passes straight into set
            // without adjustment.
            newDate.set(year, monthOfYear, dayOfMonth);
            editText.setText(simpleDateFormat.format(newDate.getTime()));

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
        // Every tap on the field shows the same dialog instance built above.
        editText.setOnClickListener(v -> datePickerDialog.show());

    }

    /**
     * Runs the presenter's store queries synchronously on the calling thread, then builds the
     * three adapters with their prompts first.
     */
    private void initSpinners(){
        locationsList = presenter.getClientLocations();
        StringSpinnerAdapter stringSpinnerAdapter = new StringSpinnerAdapter(getActivity(), true);
        stringSpinnerAdapter.add(getString(R.string.location));
        for (ClientLocation clientLocation : locationsList) {
            stringSpinnerAdapter.add(clientLocation.getName());
        }
        locationSpinner.setAdapter(stringSpinnerAdapter);
        locationSpinner.setOnItemSelectedListener(this);

        statesList = presenter.getBeltStates();
        StringSpinnerAdapter statesSpinnerAdapter = new StringSpinnerAdapter(getActivity(), true);
        statesSpinnerAdapter.add(getString(R.string.belt_status));
        for (BeltState beltState : statesList) {
            // Belt state labels are string resource names, resolved to display text through Utils.
            statesSpinnerAdapter.add(Utils.getStringResourceByName(getContext(), beltState.getLabel()));
        }
        stateSpinner.setAdapter(statesSpinnerAdapter);
        stateSpinner.setOnItemSelectedListener(this);

        // Until a belt state is chosen, the diagnose spinner holds only its prompt.
        diagnosesList = new ArrayList<>();
        diagnoseAdapter = new StringSpinnerAdapter(getActivity(), true);
        diagnoseAdapter.add(getString(R.string.belt_diagnose));
        diagnoseSpinner.setAdapter(diagnoseAdapter);
        diagnoseSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves all three spinners, so the spinner's view id picks which filter to
        // update.
        switch (parent.getId()){
            case R.id.spinner_location:
                if(position>0){
                    // Position 2 maps to locationsList index 1, the second stored location.
                    locationId = locationsList.get(position-1).getId();
                }else {
                    locationId = null;
                }
                break;
            case R.id.spinner_belt_status:
                // The diagnose choices belong to the previous state, so the list and adapter are
                // emptied and the prompt re-added before refilling. diagnosesList and
                // diagnoseAdapter must stay in step for the position - 1 lookup in the diagnose
                // case.
                diagnosesList.clear();
                diagnoseAdapter.clear();
                diagnoseAdapter.add(getString(R.string.belt_diagnose));
                if(position>0){
                    for(BeltStateDiagnose beltStateDiagnose : statesList.get(position-1).getBeltStateDiagnoses()){
                        diagnoseAdapter.add(Utils.getStringResourceByName(getContext(), beltStateDiagnose.getLabel()));
                        diagnosesList.add(beltStateDiagnose);
                    }
                    stateId = statesList.get(position-1).getId();
                }else {
                    stateId = null;
                }
                // Setting the adapter again refreshes the spinner and returns its selection to the
                // first entry, the prompt.
                diagnoseSpinner.setAdapter(diagnoseAdapter);
                break;
            case R.id.spinner_belt_diagnose:
                if(position>0){
                    // Reads from diagnosesList, which holds only the current state's diagnoses, so
                    // position 1 is the first diagnose of that state.
                    diagnoseId = diagnosesList.get(position-1).getId();
                }else {
                    diagnoseId = null;
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
