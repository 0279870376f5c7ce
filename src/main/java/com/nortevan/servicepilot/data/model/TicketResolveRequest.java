/*
 * Turns one ticket's belt tasks and ticket logs into JSON array strings for the resolve request.
 * The ticket is held from construction. Each builder calls the ticket's getter again on every call
 * and returns the array as a single string.
 */
package com.nortevan.servicepilot.data.model;

import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;
import com.nortevan.servicepilot.data.database.model.ticket.Ticket;
import com.nortevan.servicepilot.data.database.model.ticket.TicketLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for marking a ticket as resolved on the backend. Contains the ticket to be resolved.
 */
public class TicketResolveRequest {
    private final Ticket ticket;

    public TicketResolveRequest(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * Builds one object per belt task that has a belt state and skips tasks whose state is null.
     * For example, three tasks with one lacking a state give an array of two objects, and an empty
     * list gives "[]".
     */
    public String createBeltTaskJSON() {
        JSONArray array = new JSONArray();

        for (BeltTask beltTask : this.ticket.getBeltTasks()) {
            if (beltTask.getBeltState() == null) continue;

            JSONObject json = new JSONObject();
            try {
                json.put("belt_id", beltTask.getBelt().getId());
                json.put("belt_state_id", beltTask.getBeltState().getId());
                json.put("belt_state_diagnose_id", beltTask.getBeltStateDiagnose().getId());
                json.put("custom_state_diagnose", beltTask.getCustomStateDiagnose());
                json.put("stretched", beltTask.isStretched());
                json.put("tuned", beltTask.isTuned());
                json.put("returned", beltTask.isReturned());
                json.put("planned", beltTask.isPlanned());
                json.put("remarks", beltTask.getRemarks());
                json.put("replaced", beltTask.isReplaced());
                json.put("repaired", beltTask.isRepaired());
            } catch (JSONException e) {
                // If a put fails, the exception is only printed and the partly filled object is
                // still appended below, so the entry is kept.
                e.printStackTrace();
            }
            array.put(json);
        }

        return array.toString();
    }

    /**
     * Emits one object per log with no filtering. The keys differ from the getter names: the
     * departure time goes under leaving_time, the preparation time under preparations and the date
     * under date_of_log.
     */
    public String createTicketLogJSON() {
        JSONArray array = new JSONArray();

        for (TicketLog ticketLog : this.ticket.getTicketLogs()) {
            JSONObject json = new JSONObject();
            try {
                json.put("distance", ticketLog.getDistance());
                json.put("leaving_time", ticketLog.getDepartureTime());
                json.put("travel_time", ticketLog.getTravelTime());
                json.put("date_of_log", ticketLog.getDate());
                json.put("preparations", ticketLog.getPreparationTime());
                json.put("arrival_time", ticketLog.getArrivalTime());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }

        return array.toString();
    }
}
