/*
 * Starts the web portal from the seed, builds the launcher activity under Robolectric with native
 * graphics, and runs the main looper until the login view exists. It then draws the activity's
 * window into a PNG under target and prints the portal's base URL with the file's path. The portal
 * is stopped in the finally block, so a failure while rendering or writing still frees its port.
 */
package com.nortevan.servicepilot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import webportal.WebPortal;

/**
 * The start command (see README): starts the web portal stand-in, opens the launcher activity
 * under Robolectric and writes what it shows to target/start-screenshot.png. Not part of the
 * test run, since its name doesn't end in Test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final WebPortal portal = TestSupport.startPortal();
        try {
            final AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
            // The wait gives the login fragment time to be placed in the window before drawing;
            // await fails after about thirty seconds if the view never appears.
            TestSupport.await(() -> activity.findViewById(R.id.login) != null);
            final View view = activity.getWindow().getDecorView();
            // The decor view is measured and laid out at exactly 1080 by 1920 before drawing, so
            // it fills the bitmap of the same size.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 1920);
            final Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            final File file = new File("target/start-screenshot.png");
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect;
                // try-with-resources closes the stream.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("ServicePilot started against " + portal.baseUrl() + "; screenshot: " + file.getAbsolutePath());
        } finally {
            portal.stop();
        }
    }
}
