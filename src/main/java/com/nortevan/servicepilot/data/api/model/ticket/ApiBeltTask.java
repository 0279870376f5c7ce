/*
 * Models the JSON:API "belt-tasks" resource, one piece of work on a belt within a ticket, and maps
 * it to the database BeltTask entity. Plain attributes and four flags are copied directly. The
 * ticket, belt, state and state diagnose relationships are each resolved against the document this
 * resource was parsed from and mapped by their own resource class. Mapping a belt task therefore
 * also maps its whole ticket through ApiTicket.
 */
package com.nortevan.servicepilot.data.api.model.ticket;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.belt.ApiBelt;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltState;
import com.nortevan.servicepilot.data.api.model.belt.ApiBeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltTask.TYPE)
public class ApiBeltTask extends Resource implements MapToPersistable<BeltTask> {

    public static final String TYPE = "belt-tasks";

    @ApiAttribute
    private String custom_state_diagnose;

    /**
     * Primitive flags default to false, so a payload that omits one maps to false rather than to
     * an unknown value.
     */
    @ApiAttribute
    private boolean stretched;

    @ApiAttribute
    private boolean tuned;

    @ApiAttribute
    private boolean returned;

    @ApiAttribute
    private boolean planned;

    @ApiAttribute
    private String remarks;

    @ApiAttribute
    private String photo_filename;

    /**
     * Relationship fields hold links only; each getter below looks its target up in the parsing
     * context on every call.
     */
    private HasOne<ApiTicket> ticket;
    private HasOne<ApiBelt> belt;
    private HasOne<ApiBeltState> state;
    private HasOne<ApiBeltStateDiagnose> state_diagnose;

    public String getCustom_state_diagnose() {
        return custom_state_diagnose;
    }

    public boolean isStretched() {
        return stretched;
    }

    public boolean isTuned() {
        return tuned;
    }

    public boolean isReturned() {
        return returned;
    }

    public boolean isPlanned() {
        return planned;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPhoto_filename() {
        return photo_filename;
    }

    public ApiTicket getTicket() {
        return ticket.get(getContext());
    }

    public ApiBelt getBelt() {
        return belt.get(getContext());
    }

    public ApiBeltState getState() {
        return state.get(getContext());
    }

    public ApiBeltStateDiagnose getState_diagnose() {
        return state_diagnose.get(getContext());
    }

    @Override
    public BeltTask mapToPersistable() {
        BeltTask beltTask = new BeltTask();
        beltTask.setId(getId());
        beltTask.setCustomStateDiagnose(getCustom_state_diagnose());
        beltTask.setStretched(isStretched());
        beltTask.setTuned(isTuned());
        beltTask.setReturned(isReturned());
        beltTask.setPlanned(isPlanned());
        beltTask.setRemarks(getRemarks());
        beltTask.setPhotoFilename(getPhoto_filename());
        // Each relationship is mapped only when the payload carried it; an omitted one leaves that
        // entity field as the BeltTask constructor set it.
        if (ticket != null) {
            beltTask.setTicket(getTicket().mapToPersistable());
        }
        if (belt != null) {
            beltTask.setBelt(getBelt().mapToPersistable());
        }
        if (state != null) {
            beltTask.setBeltState(getState().mapToPersistable());
        }
        if (state_diagnose != null) {
            beltTask.setBeltStateDiagnose(getState_diagnose().mapToPersistable());
        }
        return beltTask;
    }
}
