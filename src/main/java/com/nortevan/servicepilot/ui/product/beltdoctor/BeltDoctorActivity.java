/*
 * Screen where a user attaches an optional still photo and a remark to a belt, then either asks
 * for advice or stores a log entry. Dagger injects a presenter built for the belt id carried in
 * the launching intent. The presenter is attached in onResume and detached in onPause. Both photo
 * buttons start a camera capture, and its result arrives in onActivityResult, which shows the
 * image and remembers its file. The two send buttons pass the remark text and that file to the
 * presenter, which drives the loading dialog and calls requestSent to close the screen.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialcamera.MaterialCamera;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.nortevan.servicepilot.R;
import com.nortevan.servicepilot.di.HasComponent;
import com.nortevan.servicepilot.ui.base.BaseActivity;

import java.io.File;

import javax.inject.Inject;

public class BeltDoctorActivity extends BaseActivity implements HasComponent<BeltDoctorComponent>,
        BeltDoctorPresenter.BeltDoctorView {

    /**
     * Request code that links the camera launch to the matching branch in onActivityResult; both
     * photo buttons use it.
     */
    private static final int CAMERA_RQ = 6969;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.belt_doctor_remark)
    TextInputLayout remark;
    @BindView(R.id.belt_doctor_photo)
    ImageView image;
    @BindView(R.id.belt_doctor_add_photo_button)
    RelativeLayout addImage;

    @Inject
    BeltDoctorPresenter presenter;

    private MaterialDialog progressDialog;

    /**
     * Stays null until a capture succeeds, so both send actions pass null when no photo was taken;
     * a later capture replaces it.
     */
    private File capturedImageFile = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar must already be bound when super.onCreate returns, because it is used right
        // after.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.detach();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_belt_doctor;
    }

    @Override
    protected void inject() {
        getComponent().inject(this);
    }

    @Override
    public BeltDoctorComponent getComponent() {
        // Builds a new component on every call, and its presenter is cached only within that
        // component. If the intent lacks the belt id extra, getStringExtra returns null and that
        // null reaches the presenter unchecked.
        return DaggerBeltDoctorComponent.builder()
                .userComponent(getUserComponent())
                .beltDoctorModule(new BeltDoctorModule(
                        getIntent().getStringExtra(EXTRA_BELT_ID)))
                .build();
    }

    public static final String EXTRA_BELT_ID = "extra-belt-id";

    /**
     * Launch intent for this screen; the belt id stored here is what getComponent reads back to
     * build the presenter.
     */
    public static Intent createIntent(Context context, String beltId) {
        Intent i = new Intent(context, BeltDoctorActivity.class);
        i.putExtra(EXTRA_BELT_ID, beltId);
        return i;
    }

    @Override
    public void showLoading(boolean show, int messageId) {
        // Hiding only dismisses the dialog. Showing first dismisses any open dialog, so the field
        // refers to at most one indeterminate dialog, then opens a new one with the given string
        // resource.
        if (!show) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = new MaterialDialog.Builder(this)
                    .content(messageId)
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    public void requestSent() {
        // Called by the presenter after a successful send; finishing returns to the previous
        // screen.
        finish();
    }

    @OnClick(R.id.belt_doctor_add_photo_button)
    public void onAddPhotoButtonClick() {
        new MaterialCamera(this)
                .stillShot()
                .start(CAMERA_RQ);
    }

    @OnClick(R.id.belt_doctor_photo)
    public void onPhotoButtonClick() {
        new MaterialCamera(this)
                .stillShot()
                .start(CAMERA_RQ);
    }


    @OnClick(R.id.belt_doctor_ask_advice)
    public void onAskAdviceButtonClick() {
        // The remark may be empty, and the TextInputLayout must wrap an EditText or getEditText
        // returns null.
        presenter.askAdviceRequest(remark.getEditText().getText().toString(), capturedImageFile);
    }

    @OnClick(R.id.belt_doctor_store_log)
    public void onCreateLogButtonClick() {
        presenter.createLogRequest(remark.getEditText().getText().toString(), capturedImageFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the placeholder is hidden, the image is loaded from the returned URI, and
        // that URI's path becomes the file sent later. On failure the camera's exception comes in
        // ERROR_EXTRA and its message is shown as a long toast.
        if (requestCode == CAMERA_RQ) {
            if (resultCode == RESULT_OK) {
                addImage.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(data.getData())
                        .into(image);
                capturedImageFile = new File(data.getData().getPath());
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra(MaterialCamera.ERROR_EXTRA);
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
