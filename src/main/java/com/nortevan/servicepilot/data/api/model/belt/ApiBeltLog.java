/*
 * Models a belt log resource from a JSON:API document and converts it into a BeltLog entity.
 * Attributes are plain fields. The links to the log type, belt, state, state diagnose and user are
 * HasOne relationships resolved against the source document through getContext(). mapToPersistable
 * copies the attributes and then maps each present relationship with that model's own
 * mapToPersistable. Converting one log therefore also builds new Belt, BeltState and other
 * entities.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.user.ApiUser;
import com.nortevan.servicepilot.data.database.model.belt.BeltLog;
import com.squareup.moshi.Json;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import org.joda.time.DateTime;

@JsonApi(type = ApiBeltLog.TYPE)
public class ApiBeltLog extends Resource implements MapToPersistable<BeltLog> {

    public static final String TYPE = "belt_logs";

    @ApiAttribute
    private String remarks;

    @ApiAttribute
    private String photo_filename;

    @ApiAttribute
    private DateTime created_at;

    @ApiAttribute
    private String custom_state_diagnose;

    /**
     * This is a boxed Boolean, so an absent planned flag stays null and is stored as null rather
     * than false.
     */
    @ApiAttribute
    private Boolean planned;

    @ApiAttribute
    private String actual_belt_lifetime;

    /**
     * The JSON relationship named type is bound to this field under a different Java name.
     */
    @Json(name = "type")
    private HasOne<ApiBeltLogType> beltLogType;

    private HasOne<ApiBelt> belt;

    private HasOne<ApiBeltState> state;
    private HasOne<ApiBeltStateDiagnose> state_diagnose;

    private HasOne<ApiUser> user;

    public String getRemarks() {
        return remarks;
    }

    public String getPhoto_filename() {
        return photo_filename;
    }

    public DateTime getCreatedAt() {
        return created_at;
    }

    public String getCustom_state_diagnose() {
        return custom_state_diagnose;
    }

    public Boolean isPlanned() {
        return planned;
    }

    public String getActual_belt_lifetime() {
        return actual_belt_lifetime;
    }

    /**
     * Relationship getters throw NullPointerException when their field is null, which is why
     * mapToPersistable tests each field first.
     */
    public ApiBeltLogType getBeltLogType() {
        return beltLogType.get(getContext());
    }

    public ApiBelt getBelt() {
        return belt.get(getContext());
    }

    public ApiUser getUser() {
        return user.get(getContext());
    }

    public ApiBeltState getState() {
        return state.get(getContext());
    }

    public ApiBeltStateDiagnose getState_diagnose() {
        return state_diagnose.get(getContext());
    }

    @Override
    public BeltLog mapToPersistable() {
        BeltLog log = new BeltLog();
        log.setId(getId());
        log.setRemarks(getRemarks());
        log.setPhotoFileName(getPhoto_filename());
        log.setCreatedAt(getCreatedAt());
        log.setCustomStateDiagnose(getCustom_state_diagnose());
        log.setPlanned(isPlanned());
        log.setActualBeltLife(getActual_belt_lifetime());

        // A relationship is converted only when its link field is present, and each linked model
        // is rebuilt as a new entity.
        if (beltLogType != null) log.setBeltLogType(getBeltLogType().mapToPersistable());
        // Mapping the belt runs ApiBelt.mapToPersistable, which in turn converts that belt's own
        // links, such as its client location and parent belt.
        if (belt != null) log.setBelt(getBelt().mapToPersistable());
        if (user != null) log.setUser(getUser().mapToPersistable());
        if (state != null) log.setBeltState(getState().mapToPersistable());
        if (state_diagnose != null) log.setBeltStateDiagnose(getState_diagnose().mapToPersistable());
        return log;
    }
}
