/*
 * Runs the screen where a user sends a belt replacement request made of a remark, a planned or
 * unplanned choice and an optional camera photo. The presenter is attached in onResume and
 * detached in onPause, so its callbacks reach the screen only while it is in the foreground. The
 * send click passes the remark text, the planned flag and the captured file to the presenter. The
 * presenter then drives showLoading and calls requestSent, which closes the screen. Dependencies
 * come from a component built around the belt id taken from the launching intent.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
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

public class BeltReplaceActivity extends BaseActivity implements HasComponent<BeltReplaceComponent>, BeltReplacePresenter.BeltRequestView {

    /**
     * Intent extra key; getComponent reads it back to hand the belt id to the module.
     */
    public static final String EXTRA_BELT_ID = "extra-belt-id";
    /**
     * Request code passed to the camera launch and matched again in onActivityResult.
     */
    private static final int CAMERA_RQ = 6969;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.belt_replace_remark)
    TextInputLayout remark;
    @BindView(R.id.belt_replace_photo)
    ImageView image;
    @BindView(R.id.belt_replace_add_photo)
    RelativeLayout addImage;
    @BindView(R.id.belt_replace_planned)
    CheckBox plannedCheckbox;
    @BindView(R.id.belt_replace_unplanned)
    CheckBox unplannedCheckbox;

    @Inject
    BeltReplacePresenter presenter;

    private MaterialDialog progressDialog;
    /**
     * Stays null until the camera returns successfully, and is sent as-is, so a request without a
     * photo passes null.
     */
    private File capturedImageFile = null;
    /**
     * Defaults to planned and is changed only by the two click handlers below.
     */
    private boolean planned = true;

    /**
     * Any caller must go through here (or set EXTRA_BELT_ID itself), because getComponent reads
     * the belt id from this extra.
     */
    public static Intent createIntent(Context context, String beltId) {
        Intent intent = new Intent(context, BeltReplaceActivity.class);
        intent.putExtra(EXTRA_BELT_ID, beltId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The toolbar field is read here, so view binding must already have run by this point.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with detach in onPause, so a request finishing while the screen is paused is not
        // delivered to it.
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
    public BeltReplaceComponent getComponent() {
        return DaggerBeltReplaceComponent.builder()
                .userComponent(getUserComponent())
                .beltReplaceModule(new BeltReplaceModule(getIntent().getStringExtra(EXTRA_BELT_ID)))
                .build();
    }

    @Override
    public void showLoading(boolean show, int message) {
        if (!show) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // progress(true, 0) makes the dialog an indeterminate spinner with no max value.
            progressDialog = new MaterialDialog.Builder(this)
                    .content(message)
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    public void requestSent() {
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_replace_belt;
    }

    @OnClick(R.id.belt_replace_add_photo)
    public void onAddPhotoButtonClick() {
        // Launches a still-photo capture whose result comes back in onActivityResult under
        // CAMERA_RQ.
        new MaterialCamera(this).stillShot().start(CAMERA_RQ);
    }

    @OnClick(R.id.belt_replace_photo)
    public void onPhotoButtonClick() {
        // Same capture as the add-photo area, so tapping the preview retakes the photo and
        // replaces capturedImageFile.
        new MaterialCamera(this).stillShot().start(CAMERA_RQ);
    }

    @OnClick(R.id.belt_replace_send)
    public void onReplaceBeltButtonClick() {
        presenter.replaceBeltRequest(remark.getEditText().getText().toString(), planned, capturedImageFile);
    }

    @OnClick(R.id.belt_replace_planned)
    public void onPlannedClick() {
        // Both boxes are set explicitly so they act as a pair: clicking an already checked box
        // would otherwise toggle it off.
        planned = true;
        plannedCheckbox.setChecked(true);
        unplannedCheckbox.setChecked(false);
    }

    @OnClick(R.id.belt_replace_unplanned)
    public void onUnplannedClick() {
        planned = false;
        plannedCheckbox.setChecked(false);
        unplannedCheckbox.setChecked(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_RQ) {
            // On success the placeholder is hidden, the preview is shown, and the file is built
            // from the returned URI's path for upload.
            if (resultCode == RESULT_OK) {
                addImage.setVisibility(View.GONE);
                image.setVisibility(View.VISIBLE);
                Glide.with(this).load(data.getData()).into(image);
                capturedImageFile = new File(data.getData().getPath());
            } else if (data != null) {
                Exception e = (Exception) data.getSerializableExtra("mcam_error");
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
