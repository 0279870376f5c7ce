/*
 * Checks under Robolectric that the application sets up its component and job manager, and that
 * the authentication screen shows LoginFragment in its container after two seconds of main looper
 * time.
 */
package com.nortevan.servicepilot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.evernote.android.job.JobManager;
import com.nortevan.servicepilot.ui.authentication.AuthenticationActivity;
import com.nortevan.servicepilot.ui.authentication.LoginFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenLogin() {
        ServicePilotApplication application = (ServicePilotApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getApplicationComponent());
        // JobManager.instance() throws unless the application created it and registered its creator.
        assertNotNull(JobManager.instance());

        // setup() drives the activity through create, start, resume and visible.
        AuthenticationActivity activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.container));
        // Advances the paused main looper by two seconds so that messages posted with a delay of
        // up to two seconds run before the fragment check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LoginFragment);
        assertNotNull(activity.findViewById(R.id.login));
    }
}
