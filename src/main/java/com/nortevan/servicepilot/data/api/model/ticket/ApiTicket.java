/*
 * Models the JSON:API "tickets" resource and converts it, with its linked records, into the
 * database Ticket entity. Dates arrive as Joda DateTime attributes and are copied as-is. The
 * leading technician, client location, type and status are single relationships resolved against
 * the parsing document and mapped one by one. The assigned technicians are a to-many relationship
 * converted as a list, so mapToPersistable walks the whole included graph the server sent with the
 * ticket.
 */
package com.nortevan.servicepilot.data.api.model.ticket;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.client.ApiClientLocation;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.util.PersistenceUtils;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import org.joda.time.DateTime;

@JsonApi(type = ApiTicket.TYPE)
public class ApiTicket extends Resource implements MapToPersistable<Ticket> {
    public static final String TYPE = "tickets";

    @ApiAttribute
    private DateTime start_date;

    @ApiAttribute
    private DateTime end_date;

    @ApiAttribute
    private String client_reference;

    /**
     * The server's description attribute is exposed by getRemarkForST and stored in the entity as
     * the remark for ST.
     */
    @ApiAttribute
    private String description;

    @ApiAttribute
    private DateTime updated_at;

    private HasOne<ApiUser> leading_service_technician;

    private HasOne<ApiClientLocation> client_location;

    /**
     * The JSON relationship is named "type"; the annotation binds it to this field.
     */
    @Json(name = "type")
    private HasOne<ApiTicketType> ticketType;

    private HasOne<ApiTicketStatus> status;

    /**
     * A to-many link: getAssigned_service_technicians resolves every linked resource from the
     * parsing document into a list.
     */
    private HasMany<ApiAssignedServiceTechnician> assigned_service_technicians;

    public DateTime getStart_date() {
        return start_date;
    }

    public DateTime getEnd_date() {
        return end_date;
    }

    public String getClient_reference() {
        return client_reference;
    }

    public String getRemarkForST() {
        return description;
    }

    public DateTime getUpdated_at() {
        return updated_at;
    }

    public ApiUser getLeading_service_technician() {
        return leading_service_technician.get(getContext());
    }

    public ApiClientLocation getClient_location() {
        return client_location.get(getContext());
    }

    public ApiTicketType getTicketType() {
        return ticketType.get(getContext());
    }

    public ApiTicketStatus getStatus() {
        return status.get(getContext());
    }

    public List<ApiAssignedServiceTechnician> getAssigned_service_technicians() {
        return assigned_service_technicians.get(getContext());
    }

    @Override
    public Ticket mapToPersistable() {
        Ticket ticket = new Ticket();
        ticket.setId(getId());
        ticket.setStartDate(getStart_date());
        ticket.setEndDate(getEnd_date());
        ticket.setClientReference(getClient_reference());
        ticket.setRemarkForST(getRemarkForST());
        ticket.setUpdatedAt(getUpdated_at());
        // Each single relationship is mapped only when the payload included it; otherwise that
        // entity field is left unset.
        if (leading_service_technician != null) {
            ticket.setLeadingServiceTechnician(getLeading_service_technician().mapToPersistable());
        }
        if (client_location != null) {
            ticket.setClientLocation(getClient_location().mapToPersistable());
        }
        if (ticketType != null) {
            ticket.setTicketType(getTicketType().mapToPersistable());
        }
        if (status != null) {
            ticket.setTicketStatus(getStatus().mapToPersistable());
        }
        // Converted technicians are appended to the list the new Ticket already exposes instead of
        // replacing it, so the entity keeps its own collection.
        if (assigned_service_technicians != null) {
            ticket.getAssignedServiceTechnicians().addAll(PersistenceUtils.convert(this.getAssigned_service_technicians()));
        }
        return ticket;
    }
}
