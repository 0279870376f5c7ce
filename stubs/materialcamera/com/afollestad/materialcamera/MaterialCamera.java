/*
 * Stand-in for the MaterialCamera library (com.afollestad.materialcamera, not served by Maven
 * Central), written for this project from the calls its code makes. It holds only the members the
 * project uses.
 */
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Takes a photo through the device's camera app. start() launches an image capture intent from
 * the activity, so the outcome reaches that activity's onActivityResult under the request code
 * given: RESULT_OK with the picture's Uri as the result data, or, when the capture fails, the
 * Exception under {@link #ERROR_EXTRA}.
 */
public class MaterialCamera {

    /** Result extra holding the Exception of a failed capture. */
    public static final String ERROR_EXTRA = "mcam_error";

    private final Activity activity;

    public MaterialCamera(Activity activity) {
        this.activity = activity;
    }

    /** Asks for a photo, the only kind of capture the stand-in makes. */
    public MaterialCamera stillShot() {
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }
}
