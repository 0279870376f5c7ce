/*
 * Screen for creating or editing one belt task on a ticket. Extras packed by createIntent feed
 * getComponent, which builds the module that supplies the injected presenter. The presenter
 * attaches on resume and detaches on pause, and uses the newBeltTask and editBeltTask callbacks to
 * set up the form. Preventative tickets use the state and diagnose spinners, while maintenance and
 * emergency tickets use checkboxes and a replaced/repaired toggle. Saving hands the collected
 * fields to prepareBeltTask, and onBeltTaskPrepared returns the task in the result intent and
 * closes the screen.
 */
package com.nortevan.servicepilot.ui.ticket.belttask;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.adapter.StringSpinnerAdapter;
import com.nortevan.servicepilot.ui.base.BaseActivity;
import com.nortevan.servicepilot.util.Constants;
import com.nortevan.servicepilot.util.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class BeltTaskActivity extends BaseActivity implements HasComponent<BeltTaskComponent>, BeltTaskPresenter.BeltTaskView, AdapterView.OnItemSelectedListener,  RadioGroup.OnCheckedChangeListener {

    /**
     * Keys for both the launch intent and the result intent; EXTRA_BELT is only written to the
     * result.
     */
    public static final String EXTRA_BELT = "extra-belt";
    public static final String EXTRA_BELT_TASK = "extra-belt-task";
    public static final String EXTRA_BELT_STATE = "extra-belt-state";
    public static final String EXTRA_BELT_DIAGNOSE = "extra-belt-diagnose";
    public static final String EXTRA_BELT_ID = "extra-belt-id";
    public static final String EXTRA_TICKET = "extra-ticket";
    /**
     * Passed in by the caller and echoed back unchanged in the result, so the caller can tell
     * which row was edited.
     */
    public static final String EXTRA_BELT_TASK_POSITION = "extra-belt-task-position";
    /**
     * Request code that onActivityResult matches to recognise camera results.
     */
    private static final int CAMERA_RQ = 6969;
    /**
     * These mirror the segmented group. They start as replaced, matching the default check of
     * btn_replaced for new maintenance and emergency tasks.
     */
    private boolean replaced = true;
    private boolean repaired = false;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.belt_task_spinner_belt_status) Spinner beltStatus;
    @BindView(R.id.belt_task_spinner_belt_diagnose) Spinner beltDiagnose;
    @BindView(R.id.belt_task_remark) TextInputLayout remark;
    @BindView(R.id.belt_task_photo) ImageView photoView;
    @BindView(R.id.belt_doctor_add_photo_button) RelativeLayout addPhotoLayout;
    @BindView(R.id.belt_task_save) Button save;
    @BindView(R.id.custom_belt_diagnostic) TextInputLayout customBeltDiagnostic;
    @BindView(R.id.aligned) CheckBox aligned;
    @BindView(R.id.tensioned) CheckBox tensioned;
    @BindView(R.id.belt_returned) CheckBox beltReturned;
    @BindView(R.id.segmented_group) SegmentedGroup segmentedGroup;
    /**
     * Set during inject() from the component built in getComponent.
     */
    @Inject BeltTaskPresenter presenter;
    private StringSpinnerAdapter diagnoseAdapter;
    /**
     * Holds the status spinner's choices in order; the spinner has an extra hint at position 0, so
     * spinner position p maps to index p-1.
     */
    private List<BeltState> beltStates;
    /**
     * Same offset-by-one pairing with the diagnose spinner; rebuilt each time a status is picked.
     */
    private List<BeltStateDiagnose> beltDiagnoses;
    private BeltState selectedBeltState;
    private BeltStateDiagnose selectedBeltStateDiagnose;
    /**
     * Set either from the camera result's path or from the edited task, and passed to
     * prepareBeltTask on save.
     */
    private String photoFileName;
    /**
     * Free text from the custom-diagnose dialog; cleared whenever a new status or a non-custom
     * diagnose is picked.
     */
    private String customBeltStateDiagnose;
    /**
     * While true, the first Attention/custom diagnose selection shows the custom field instead of
     * opening the dialog, so restoring an edited task does not pop up a prompt.
     */
    private boolean firstTimeLoad = true;

    /**
     * Packs every argument as an extra; getComponent later reads all but the position back into
     * the module.
     */
    public static Intent createIntent(Context context,
                                      BeltTask beltTask,
                                      BeltState beltState,
                                      BeltStateDiagnose beltStateDiagnose,
                                      String beltId,
                                      Ticket ticket,
                                      Integer beltTaskPosition
                                      ) {
        Intent intent = new Intent(context, BeltTaskActivity.class);
        intent.putExtra(EXTRA_BELT_TASK, beltTask);
        intent.putExtra(EXTRA_BELT_STATE, beltState);
        intent.putExtra(EXTRA_BELT_DIAGNOSE, beltStateDiagnose);
        intent.putExtra(EXTRA_BELT_ID, beltId);
        intent.putExtra(EXTRA_TICKET, ticket);
        intent.putExtra(EXTRA_BELT_TASK_POSITION, beltTaskPosition);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar must be installed as the action bar before getSupportActionBar is used to
        // enable up navigation.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Routes toggle changes to onCheckedChanged, which keeps replaced and repaired in step
        // with the buttons.
        segmentedGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaching on every resume, paired with detach in onPause, keeps the presenter bound only
        // while the screen is visible.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public BeltTaskComponent getComponent() {
        // Builds a new component on each call from the intent extras; the task position is not
        // passed to the module.
        return DaggerBeltTaskComponent.builder()
                .userComponent(getUserComponent())
                .beltTaskModule(new BeltTaskModule(getIntent().getParcelableExtra(EXTRA_BELT_TASK),
                        getIntent().getParcelableExtra(EXTRA_BELT_STATE),
                        getIntent().getParcelableExtra(EXTRA_BELT_DIAGNOSE),
                        getIntent().getStringExtra(EXTRA_BELT_ID),
                        getIntent().getParcelableExtra(EXTRA_TICKET)))
                .build();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_belt_task;
    }

    @OnClick(R.id.belt_doctor_add_photo_button)
    public void onAddPhotoButtonClick(){
        // Opens the camera for one still photo; the outcome comes back through onActivityResult
        // under CAMERA_RQ.
        new MaterialCamera(this)
                .stillShot()
                .start(CAMERA_RQ);
    }

    @OnClick(R.id.belt_task_photo)
    public void onPhotoButtonClick(){
        // Tapping an existing photo opens the same camera flow, so a new shot replaces the old
        // one.
        new MaterialCamera(this)
                .stillShot()
                .start(CAMERA_RQ);
    }

    @OnClick(R.id.belt_task_save)
    public void onSaveClick() {
        // Ticket types not matched by any branch make the save button do nothing. Maintenance and
        // emergency both submit the presenter's good state and diagnose, and they differ only in
        // the ninth argument, true versus false.
        if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_PREVENTATIVE)) {
            // A preventative task needs both spinners set past their hint entries; otherwise only
            // a notice is shown.
            if (selectedBeltState == null || selectedBeltStateDiagnose == null) {
                new MaterialDialog.Builder(this)
                        .titleColorRes(R.color.theme_primary)
                        .content(R.string.belt_task_validation_preventative)
                        .positiveText(R.string.ok)
                        .show();
            } else {
                // The four checkbox-related arguments are null and both replaced and repaired are
                // false, because those controls are hidden for preventative tickets.
                presenter.prepareBeltTask(selectedBeltState, selectedBeltStateDiagnose, customBeltStateDiagnose,  remark.getEditText().getText().toString(), photoFileName, null, null, null, null, false, false);
            }
        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_MAINTENANCE)) {
            presenter.prepareBeltTask(presenter.getGoodBeltState(), presenter.getGoodBeltStateDiagnose(), null, remark.getEditText().getText().toString(), photoFileName, tensioned.isChecked(), aligned.isChecked(), beltReturned.isChecked(), true, replaced, repaired);
        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_EMERGENCY)) {
            presenter.prepareBeltTask(presenter.getGoodBeltState(), presenter.getGoodBeltStateDiagnose(), null, remark.getEditText().getText().toString(), photoFileName, tensioned.isChecked(), aligned.isChecked(), beltReturned.isChecked(), false, replaced, repaired);
        }
    }

    @OnClick(R.id.custom_belt_diagnose_container)
    public void onCustomBeltDiagnoseContainerClick() {
        // On OK the entered text is stored and shown in the custom field, which is made visible;
        // cancel changes nothing.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_custom_belt_diagnose, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog1, which) -> {
                    final EditText customDiagnoseInput = dialog1.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);
                    customBeltStateDiagnose = customDiagnoseInput.getText().toString();
                    customBeltDiagnostic.setVisibility(View.VISIBLE);
                    customBeltDiagnostic.getEditText().setVisibility(View.VISIBLE);
                    customBeltDiagnostic.getEditText().setText(customDiagnoseInput.getText().toString());
                })
                .build();

        EditText etCustomDiagnose = dialog.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);

        // Prefilling with the current text before showing the dialog lets the user edit the
        // earlier value instead of retyping it.
        etCustomDiagnose.setText(customBeltStateDiagnose);

        dialog.show();
    }

    @OnClick(R.id.custom_belt_diagnose)
    public void onCustomBeltDiagnoseClick() {
        // Same dialog and OK handling as onCustomBeltDiagnoseContainerClick, started from the
        // field itself.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .customView(R.layout.dialog_custom_belt_diagnose, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog1, which) -> {
                    final EditText customDiagnoseInput = dialog1.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);
                    customBeltStateDiagnose = customDiagnoseInput.getText().toString();
                    customBeltDiagnostic.setVisibility(View.VISIBLE);
                    customBeltDiagnostic.getEditText().setVisibility(View.VISIBLE);
                    customBeltDiagnostic.getEditText().setText(customDiagnoseInput.getText().toString());
                })
                .build();

        EditText etCustomDiagnose = dialog.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);

        etCustomDiagnose.setText(customBeltStateDiagnose);

        dialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // At most one flag is true. Any id other than the two buttons, such as a cleared group,
        // sets both to false.
        replaced = checkedId == R.id.btn_replaced;
        repaired = checkedId == R.id.btn_repaired;
    }

    @Override
    public void editBeltTask(BeltTask beltTask) {

        if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_PREVENTATIVE)) {

            segmentedGroup.setVisibility(View.GONE);
            tensioned.setVisibility(View.GONE);
            aligned.setVisibility(View.GONE);
            beltReturned.setVisibility(View.GONE);

            // Must run before the lookup below, because setupSpinners creates beltStates.
            setupSpinners();

            // indexOf gives -1 when the task's state is excluded or absent, which turns into
            // spinner position 0, the hint. Example: a state at list index 2 selects spinner
            // position 3.
            int selectedBeltStateIndex = beltStates.indexOf(beltTask.getBeltState());

            // This selection triggers onItemSelected for the status spinner, which fills the
            // diagnose spinner and preselects the task's diagnose there.
            beltStatus.setSelection(selectedBeltStateIndex+1, true);

            if (beltTask.getCustomStateDiagnose() != null) {
                customBeltDiagnostic.setVisibility(View.VISIBLE);
                customBeltDiagnostic.getEditText().setVisibility(View.VISIBLE);
                customBeltDiagnostic.getEditText().setText(beltTask.getCustomStateDiagnose());
                customBeltStateDiagnose = beltTask.getCustomStateDiagnose();
            }
        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_MAINTENANCE)) {

            tensioned.setChecked(beltTask.isStretched());
            aligned.setChecked(beltTask.isTuned());
            beltReturned.setChecked(beltTask.isReturned());

            // A null isReplaced is treated as replaced. The flags are set here directly as well as
            // through the group check, so they hold the right values before any listener callback.
            if ( beltTask.isReplaced() != null ) {
                if ( beltTask.isReplaced() == false ) {
                    segmentedGroup.check(R.id.btn_repaired);
                    replaced = false;
                    repaired = true;
                } else {
                    segmentedGroup.check(R.id.btn_replaced);
                    replaced = true;
                    repaired = false;
                }
            } else {
                segmentedGroup.check(R.id.btn_replaced);
                replaced = true;
                repaired = false;
            }

            beltStatus.setVisibility(View.GONE);
            beltDiagnose.setVisibility(View.GONE);
            customBeltDiagnostic.setVisibility(View.GONE);

        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_EMERGENCY)) {

            tensioned.setChecked(beltTask.isStretched());
            aligned.setChecked(beltTask.isTuned());
            beltReturned.setChecked(beltTask.isReturned());

            if ( beltTask.isReplaced() != null ) {
                if ( beltTask.isReplaced() == false ) {
                    segmentedGroup.check(R.id.btn_repaired);
                    replaced = false;
                    repaired = true;
                } else {
                    segmentedGroup.check(R.id.btn_replaced);
                    replaced = true;
                    repaired = false;
                }
            } else {
                segmentedGroup.check(R.id.btn_replaced);
                replaced = true;
                repaired = false;
            }

            beltStatus.setVisibility(View.GONE);
            beltDiagnose.setVisibility(View.GONE);
            customBeltDiagnostic.setVisibility(View.GONE);

        }

        // Remarks apply to every ticket type, so they are restored outside the type branches.
        remark.getEditText().setText(beltTask.getRemarks());

        // The stored photo replaces the add-photo button. Keeping its name in photoFileName lets a
        // save without a new shot keep the same photo.
        if (beltTask.getPhotoFilename() != null) {
            photoView.setVisibility(View.VISIBLE);
            addPhotoLayout.setVisibility(View.GONE);
            photoFileName = beltTask.getPhotoFilename();
            Glide.with(this).load(beltTask.getPhotoFilename()).into(photoView);
        }

        // The button reads "save" when editing and "create" for a new task.
        save.setText(R.string.save);
    }

    @Override
    public void newBeltTask() {
        if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_PREVENTATIVE)) {

            tensioned.setVisibility(View.GONE);
            aligned.setVisibility(View.GONE);
            beltReturned.setVisibility(View.GONE);
            segmentedGroup.setVisibility(View.GONE);

            setupSpinners();
        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_MAINTENANCE)) {

            beltStatus.setVisibility(View.GONE);
            beltDiagnose.setVisibility(View.GONE);
            // Defaults the toggle to replaced, matching the initial values of the replaced and
            // repaired flags.
            segmentedGroup.check(R.id.btn_replaced);

        } else if (Objects.equals(presenter.ticketType(), Constants.TICKET_TYPE_EMERGENCY)) {

            beltStatus.setVisibility(View.GONE);
            beltDiagnose.setVisibility(View.GONE);
            segmentedGroup.check(R.id.btn_replaced);

        }

        save.setText(R.string.create);
    }

    @Override
    public void onBeltTaskPrepared(BeltTask beltTask) {
        // The result carries the task along with its belt, state and diagnose as separate extras,
        // plus the caller's position.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BELT_TASK, beltTask);
        intent.putExtra(EXTRA_BELT, beltTask.getBelt());
        intent.putExtra(EXTRA_BELT_STATE, beltTask.getBeltState());
        intent.putExtra(EXTRA_BELT_DIAGNOSE, beltTask.getBeltStateDiagnose());
        // Uses -1 when the caller supplied no position.
        intent.putExtra(EXTRA_BELT_TASK_POSITION, getIntent().getIntExtra(EXTRA_BELT_TASK_POSITION, -1));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The status spinner gets a hint followed by each presenter state not listed in
     * EXCLUDE_STATUSES, with labels looked up by resource name. The diagnose spinner starts with
     * only its hint and is filled once a status is picked.
     */
    private void setupSpinners() {
        // beltStates holds only the states shown in the spinner below.
        beltStates = new ArrayList<>();

        StringSpinnerAdapter spinnerAdapter = new StringSpinnerAdapter(this, true);
        spinnerAdapter.add(getString(R.string.belt_status));

        for (BeltState bs : presenter.getBeltStates()) {
            // Excluded states are skipped in both the adapter and beltStates, which keeps spinner
            // position p and list index p-1 aligned.
            if (!Arrays.asList(Constants.EXCLUDE_STATUSES).contains(bs.getId())) {
                spinnerAdapter.add(Utils.getStringResourceByName(this, bs.getLabel()));
                beltStates.add(bs);
            }
        }
        spinnerAdapter.notifyDataSetChanged();
        beltStatus.setAdapter(spinnerAdapter);
        beltStatus.setOnItemSelectedListener(this);

        beltDiagnoses = new ArrayList<>();
        diagnoseAdapter = new StringSpinnerAdapter(this, true);
        diagnoseAdapter.add(getString(R.string.belt_diagnose));
        diagnoseAdapter.notifyDataSetChanged();

        beltDiagnose.setAdapter(diagnoseAdapter);
        beltDiagnose.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selectedItemView, int position, long id) {
        // Position 0 of both spinners is the hint entry, so list indexes are shifted by one
        int selectedPosition = 0;
        switch (parent.getId()) {
            case R.id.belt_task_spinner_belt_diagnose:
                if (position > 0) {
                    // Position 0 is the hint, so it clears the selection.
                    selectedBeltStateDiagnose = beltDiagnoses.get(position - 1);
                } else {
                    selectedBeltStateDiagnose = null;
                }
                if (selectedBeltState != null && selectedBeltStateDiagnose != null) {
                    // Only the Attention state combined with the custom diagnose leads to the
                    // free-text path; any other pairing hides and clears the custom text.
                    if (Objects.equals(selectedBeltState.getId(), Constants.BELT_STATE_ATTENTION)
                            && Objects.equals(selectedBeltStateDiagnose.getId(), Constants.BELT_DIAGNOSE_CUSTOM)) {

                        selectedBeltStateDiagnose = beltDiagnoses.get(position - 1);

                        // On first load the field is only revealed, keeping text restored by
                        // editBeltTask. Later picks by the user open the dialog, prefilled with
                        // the current text.
                        if(!firstTimeLoad) {
                            final MaterialDialog dialog = new MaterialDialog.Builder(this)
                                    .customView(R.layout.dialog_custom_belt_diagnose, true)
                                    .positiveText(R.string.ok)
                                    .negativeText(R.string.cancel)
                                    .onPositive((dialog1, which) -> {
                                        final EditText customDiagnoseInput = dialog1.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);
                                        customBeltStateDiagnose = customDiagnoseInput.getText().toString();
                                        customBeltDiagnostic.setVisibility(View.VISIBLE);
                                        customBeltDiagnostic.getEditText().setVisibility(View.VISIBLE);
                                        customBeltDiagnostic.getEditText().setText(customDiagnoseInput.getText().toString());
                                    })
                                    .build();
                                    EditText etCustomDiagnose = dialog.getCustomView().findViewById(R.id.et_custom_belt_diagnostic);
                                    etCustomDiagnose.setText(customBeltStateDiagnose);
                                    dialog.show();
                        } else {
                            customBeltDiagnostic.setVisibility(View.VISIBLE);
                            customBeltDiagnostic.getEditText().setVisibility(View.VISIBLE);
                            firstTimeLoad = false;
                        }

                    } else {
                        // Clearing the text here makes sure a non-custom diagnose is never saved
                        // with leftover custom text.
                        customBeltDiagnostic.setVisibility(View.GONE);
                        customBeltDiagnostic.getEditText().setVisibility(View.GONE);
                        customBeltStateDiagnose = null;
                        firstTimeLoad = false;
                    }
                } else {
                    // An incomplete selection still ends the first-load phase, so the next custom
                    // pick opens the dialog.
                    firstTimeLoad = false;
                }

                break;
            case R.id.belt_task_spinner_belt_status:
                // The diagnose list and adapter are reset together, hint first, so they stay
                // offset by one.
                beltDiagnoses.clear();
                diagnoseAdapter.clear();
                diagnoseAdapter.add(getString(R.string.belt_diagnose));

                if (position > 0) {
                    BeltState bs = beltStates.get(position - 1);

                    for (BeltStateDiagnose diagnose: bs.getBeltStateDiagnoses()) {
                        // Excluded diagnoses are dropped from both the adapter and beltDiagnoses,
                        // keeping them aligned.
                        if (!Arrays.asList(Constants.EXCLUDE_DIAGNOSES).contains(diagnose.getId())) {
                            diagnoseAdapter.add(Utils.getStringResourceByName(this, diagnose.getLabel()));
                            beltDiagnoses.add(diagnose);
                        }

                    }

                    selectedBeltState = beltStates.get(position - 1);
                    customBeltDiagnostic.setVisibility(View.GONE);
                    customBeltDiagnostic.getEditText().setVisibility(View.GONE);
                    customBeltStateDiagnose = null;
                    // Preselects the presenter task's diagnose. indexOf returns -1 when it is
                    // absent, and adding 1 gives 0, the hint. Example: a diagnose at index 1
                    // selects position 2.
                    selectedPosition = beltDiagnoses.indexOf(presenter.getBeltTask().getBeltStateDiagnose());
                    selectedPosition += 1;
                } else {
                    // With the hint chosen, the diagnose spinner holds only its hint and position
                    // 0 is selected.
                    selectedBeltState = null;
                }

                // Setting the adapter and selection triggers the diagnose branch above, which
                // updates selectedBeltStateDiagnose.
                beltDiagnose.setAdapter(diagnoseAdapter);
                beltDiagnose.setSelection(selectedPosition, true);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the photo replaces the add button and the path of the returned Uri is kept.
        // On failure with data, the exception under "mcam_error" is printed and its message
        // toasted. A failure with no data does nothing.
        if (requestCode == CAMERA_RQ) {
            if (resultCode == RESULT_OK) {
                addPhotoLayout.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getData()).into(photoView);
                photoFileName = data.getData().getPath();
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra("mcam_error");
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
