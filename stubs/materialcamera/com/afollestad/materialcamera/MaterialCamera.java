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
 * Takes a photo through the device's camera app. start() launches a bare
 * MediaStore.ACTION_IMAGE_CAPTURE intent from the activity, so the outcome reaches that activity's
 * onActivityResult under the request code given. The callers read the picture's Uri from the
 * result data (data.getData()) and, on failure, an Exception under {@link #ERROR_EXTRA}. A real
 * camera app sets neither: without EXTRA_OUTPUT it returns at most a thumbnail bitmap extra and no
 * Uri. Under Robolectric the tests hand back RESULT_OK with a file Uri as the result data.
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
