/*
 * Holds a belt state diagnose resource, made of just an id and a label, and copies both into a new
 * BeltStateDiagnose entity.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltStateDiagnose.TYPE)
public class ApiBeltStateDiagnose extends Resource implements MapToPersistable<BeltStateDiagnose> {

    public static final String TYPE = "belt_state_diagnoses";

    @ApiAttribute
    private String label;

    public String getLabel() {
        return label;
    }

    @Override
    public BeltStateDiagnose mapToPersistable() {
        // ApiBeltLog.mapToPersistable calls this for its state_diagnose link. Each call builds a
        // separate entity object, even when the id is the same.
        BeltStateDiagnose diagnose = new BeltStateDiagnose();
        diagnose.setId(getId());
        diagnose.setLabel(getLabel());
        return diagnose;
    }
}
