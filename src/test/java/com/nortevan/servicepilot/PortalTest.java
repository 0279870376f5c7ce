package com.nortevan.servicepilot;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import webportal.WebPortal;

/**
 * Base of the job tests: each test class gets a portal stand-in of its own, started from the seed
 * before the application is created, and stopped after the class.
 */
public abstract class PortalTest {

    protected static WebPortal portal;

    @BeforeClass
    public static void startPortal() throws Exception {
        portal = TestSupport.startPortal();
    }

    @AfterClass
    public static void stopPortal() {
        portal.stop();
    }
}
