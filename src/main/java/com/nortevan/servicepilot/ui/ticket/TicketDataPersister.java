/*
 * Single-method hook a ticket screen implements so that its pending edits can be saved on request.
 */
package com.nortevan.servicepilot.ui.ticket;

public interface TicketDataPersister {

    void saveData();
}
