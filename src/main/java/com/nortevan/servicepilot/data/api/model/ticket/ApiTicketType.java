/*
 * Models the JSON:API "ticket-types" resource, a labelled ticket category, and maps it to the
 * database TicketType entity, keeping the server id.
 */
package com.nortevan.servicepilot.data.api.model.ticket;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.ticket.TicketType;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiTicketType.TYPE)
public class ApiTicketType extends Resource implements MapToPersistable<TicketType> {
    public static final String TYPE = "ticket-types";

    @ApiAttribute
    private String label;

    public String getLabel() {
        return label;
    }

    @Override
    public TicketType mapToPersistable() {
        TicketType ticketType = new TicketType();
        ticketType.setId(getId());
        ticketType.setLabel(getLabel());
        return ticketType;
    }
}
