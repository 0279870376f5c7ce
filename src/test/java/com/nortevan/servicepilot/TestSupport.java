package com.nortevan.servicepilot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nortevan.servicepilot.data.manager.AuthenticationManager;
import com.nortevan.servicepilot.data.manager.SyncManager;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.component.UserComponent;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import webportal.WebPortal;

/**
 * What the job tests share: the web portal stand-in on a free local port, which the app's
 * base-URL setting points at, waiting for the app's background work, and a logged-in, synced
 * start.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Starts a new portal from the seed and points the app at it; call it before the application
     * is created (in @BeforeClass).
     */
    public static WebPortal startPortal() throws IOException {
        final WebPortal portal = WebPortal.start(0);
        System.setProperty(ServicePilotApplication.PROPERTY_BASE_URL, portal.baseUrl());
        return portal;
    }

    /**
     * Runs the main looper until the condition holds, while the app's I/O threads work.
     */
    public static void await(BooleanSupplier condition) {
        final long end = System.currentTimeMillis() + 30_000L;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in time");
    }

    /**
     * Runs the main looper for the given time and fails on an exception that reached the main
     * thread's uncaught-exception handler, which on a device ends the app.
     */
    public static void idleWithoutCrash(long millis) {
        final List<Throwable> crashes = new ArrayList<>();
        final Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        final long end = System.currentTimeMillis() + millis;
        try {
            await(() -> System.currentTimeMillis() > end);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    public static ServicePilotApplication application() {
        return (ServicePilotApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Logs in with the seed's password, fetches the user and synchronizes the user's store, as
     * the login and sync screens do.
     */
    public static User loginAndSync(String username) {
        final AuthenticationManager authenticationManager = application().getApplicationComponent().authenticationManager();
        assertTrue(authenticationManager.login(username, "secret").blockingFirst().isResult());
        final User user = authenticationManager.fetchUserData().blockingFirst();
        final UserComponent component = application().getUserComponent();
        final SyncManager syncManager = new SyncManager(component.webPortalClient(), component.entityDataStore(),
                component.user(), component.preferenceHelper());
        syncManager.clearUserDatabase().blockingSubscribe();
        syncManager.synchronize().blockingSubscribe();
        return user;
    }
}
