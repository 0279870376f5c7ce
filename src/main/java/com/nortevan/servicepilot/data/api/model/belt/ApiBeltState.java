/*
 * Holds a belt state resource with a label and a to-many link to its diagnoses, and converts it
 * into a BeltState entity that carries those diagnoses.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltState;
import com.nortevan.servicepilot.util.PersistenceUtils;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltState.TYPE)
public class ApiBeltState extends Resource implements MapToPersistable<BeltState> {

    public static final String TYPE = "belt_states";

    @ApiAttribute
    private String label;

    /**
     * This field is null when the payload has no diagnoses relationship. getDiagnoses then throws
     * NullPointerException, so the field has to be tested first, as mapToPersistable does.
     */
    private HasMany<ApiBeltStateDiagnose> diagnoses;

    public String getLabel() {
        return label;
    }

    public List<ApiBeltStateDiagnose> getDiagnoses() {
        return diagnoses.get(getContext());
    }

    @Override
    public BeltState mapToPersistable() {
        BeltState state = new BeltState();
        state.setId(getId());
        state.setLabel(getLabel());
        // Diagnoses are converted through PersistenceUtils.convert and appended to the new
        // entity's collection. Without the relationship, the collection is left untouched.
        if (diagnoses != null) state.getBeltStateDiagnoses().addAll(PersistenceUtils.convert(getDiagnoses()));
        return state;
    }

}
