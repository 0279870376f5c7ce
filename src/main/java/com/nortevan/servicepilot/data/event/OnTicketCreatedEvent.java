/*
 * Empty class whose instances carry no data beyond their type.
 */
package com.nortevan.servicepilot.data.event;

public class OnTicketCreatedEvent {

}
