/*
 * Maps a belt status resource from a JSON:API response into a BeltStatusData database entity. The
 * library fills the attribute fields during parsing, and the two relationships are resolved later
 * against the document the resource came from. mapToPersistable copies every attribute, then
 * converts each relationship that is present by calling that related model's own mapToPersistable.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltStatusData;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import org.joda.time.DateTime;

/**
 * The parser picks this class for resources whose type string is exactly the TYPE value.
 */
@JsonApi(type = ApiBeltStatusData.TYPE)
@SuppressWarnings("unused")
public class ApiBeltStatusData extends Resource implements MapToPersistable<BeltStatusData> {
    public static final String TYPE = "belt_status_datas";

    @ApiAttribute
    private DateTime installation_date;

    /**
     * This is a primitive int, so a missing attribute reads as 0 rather than null; the two
     * work-time fields below behave the same way.
     */
    @ApiAttribute
    private int expected_lifetime;

    @ApiAttribute
    private int work_hours_per_day;

    @ApiAttribute
    private int work_days_per_week;

    @ApiAttribute
    private DateTime expiration_date;

    @ApiAttribute
    private String availability;

    @ApiAttribute
    private String custom_state_diagnose;

    /**
     * Relationship fields stay null when the payload has no such relationship, which is why
     * mapToPersistable tests them before resolving.
     */
    private HasOne<ApiBeltState> state;
    private HasOne<ApiBeltStateDiagnose> state_diagnose;

    public DateTime getInstallation_date() {
        return installation_date;
    }

    public int getExpected_lifetime() {
        return expected_lifetime;
    }

    public int getWork_hours_per_day() {
        return work_hours_per_day;
    }

    public int getWork_days_per_week() {
        return work_days_per_week;
    }

    public DateTime getExpiration_date() {
        return expiration_date;
    }

    public String getAvailability() {
        return availability;
    }

    public String getCustomStateDiagnose() {
        return custom_state_diagnose;
    }

    /**
     * Looks up the linked state in the document returned by getContext, so this works only on a
     * resource that was parsed as part of a document.
     */
    public ApiBeltState getState() {
        return state.get(getContext());
    }

    public ApiBeltStateDiagnose getState_diagnose() {
        return state_diagnose.get(getContext());
    }

    @Override
    public BeltStatusData mapToPersistable() {
        BeltStatusData beltStatusData = new BeltStatusData();

        beltStatusData.setId(getId());
        beltStatusData.setInstallationDate(getInstallation_date());
        beltStatusData.setExpectedLifetime(getExpected_lifetime());
        beltStatusData.setWorkHoursPerDay(getWork_hours_per_day());
        beltStatusData.setWorkDaysPerWeek(getWork_days_per_week());
        beltStatusData.setExpirationDate(getExpiration_date());
        beltStatusData.setAvailability(getAvailability());
        beltStatusData.setCustomBeltDiagnose(getCustomStateDiagnose());

        // When the relationship is absent this is skipped and the entity's belt state stays unset;
        // otherwise the state becomes its own entity, nested inside this one.
        if (state != null) {
            beltStatusData.setBeltState(getState().mapToPersistable());
        }
        if (state_diagnose != null) {
            beltStatusData.setBeltStateDiagnose(getState_diagnose().mapToPersistable());
        }

        return beltStatusData;
    }
}
