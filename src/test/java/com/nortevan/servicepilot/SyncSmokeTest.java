package com.nortevan.servicepilot;

import static org.junit.Assert.assertTrue;

import com.nortevan.servicepilot.data.database.model.belt.Belt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import webportal.WebPortal;

@RunWith(RobolectricTestRunner.class)
public class SyncSmokeTest {
    private static WebPortal portal;

    @BeforeClass
    public static void startPortal() throws Exception {
        portal = TestSupport.startPortal();
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }

    @Test
    public void syncStoresBelts() {
        TestSupport.loginAndSync("tech");
        assertTrue(TestSupport.application().getUserComponent().entityDataStore().count(Belt.class).get().value() > 0);
    }
}
