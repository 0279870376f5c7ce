/*
 * Seven constants naming destinations, from DASHBOARD through TICKETS.
 */
package com.nortevan.servicepilot.ui.main;

public enum NavigationMode {

    DASHBOARD,
    BARCODE,
    SERVICE_REQUEST,
    COCKPIT,
    CONTACT,
    SETTINGS,
    TICKETS
}
