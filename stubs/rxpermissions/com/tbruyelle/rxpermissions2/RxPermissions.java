/*
 * Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2, not served by Maven
 * Central), written for this project from the calls its code makes. It holds only the members the
 * project uses.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

/**
 * Answers permission requests from the app's current permission state. It shows no dialog, so a
 * permission that is not granted yet stays refused.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /**
     * Emits once, on subscription: true when every permission is granted, false otherwise.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                boolean granted = ContextCompat.checkSelfPermission(activity, permission)
                        == PackageManager.PERMISSION_GRANTED;
                if (logging) {
                    Log.d(TAG, permission + (granted ? " granted" : " not granted"));
                }
                if (!granted) {
                    return false;
                }
            }
            return true;
        });
    }
}
