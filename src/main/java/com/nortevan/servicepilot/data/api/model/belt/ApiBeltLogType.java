/*
 * Holds a belt log type resource with a single name attribute, and copies its id and name into a
 * new BeltLogType entity.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltLogType;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltLogType.TYPE)
public class ApiBeltLogType extends Resource implements MapToPersistable<BeltLogType> {

    public static final String TYPE = "belt_log_types";

    @ApiAttribute
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public BeltLogType mapToPersistable() {
        // There are no relationships to resolve here, so a null name is simply copied as null.
        BeltLogType type = new BeltLogType();
        type.setId(getId());
        type.setName(getName());
        return type;
    }

}
