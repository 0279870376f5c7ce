/*
 * Models the JSON:API "ticket-status" resource, which carries just a label, and maps it to the
 * database TicketStatus entity with the server id kept; ApiTicket uses it when a ticket links a
 * status.
 */
package com.nortevan.servicepilot.data.api.model.ticket;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.ticket.TicketStatus;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiTicketStatus.TYPE)
public class ApiTicketStatus extends Resource implements MapToPersistable<TicketStatus> {
    /**
     * jsonapi2 picks this class for resources whose type equals this string.
     */
    public static final String TYPE = "ticket-status";

    @ApiAttribute
    private String label;

    public String getLabel() {
        return label;
    }

    @Override
    public TicketStatus mapToPersistable() {
        TicketStatus ticketStatus = new TicketStatus();
        ticketStatus.setId(getId());
        ticketStatus.setLabel(getLabel());
        return ticketStatus;
    }
}
