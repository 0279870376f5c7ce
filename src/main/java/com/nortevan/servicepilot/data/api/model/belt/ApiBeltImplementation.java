/*
 * Holds a belt implementation resource from a JSON:API document, made of six text attributes
 * naming processes, applications and belts, and copies them into a new BeltImplementation entity
 * with the same id. No relationships are involved, so no document context is needed for mapping.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltImplementation;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltImplementation.TYPE)
public class ApiBeltImplementation extends Resource implements MapToPersistable<BeltImplementation> {

    public static final String TYPE = "belt_implementations";

    @ApiAttribute
    private String process_name;

    @ApiAttribute
    private String application_name;

    @ApiAttribute
    private String application_manufacturer;

    @ApiAttribute
    private String client_process_name;

    @ApiAttribute
    private String client_application_name;

    @ApiAttribute
    private String client_belt_name;

    public String getProcess_name() {
        return process_name;
    }

    public String getApplication_name() {
        return application_name;
    }

    public String getApplication_manufacturer() {
        return application_manufacturer;
    }

    public String getClient_process_name() {
        return client_process_name;
    }

    public String getClient_application_name() {
        return client_application_name;
    }

    public String getClient_belt_name() {
        return client_belt_name;
    }

    @Override
    public BeltImplementation mapToPersistable() {
        // Attributes are copied one to one, and application_manufacturer is passed to
        // setApplicationManefacturer. Any attribute absent from the payload reaches the entity as
        // null, and every call builds a separate entity object.
        BeltImplementation implementation = new BeltImplementation();
        implementation.setId(getId());
        implementation.setProcessName(getProcess_name());
        implementation.setApplicationName(getApplication_name());
        implementation.setApplicationManefacturer(getApplication_manufacturer());
        implementation.setClientProcessName(getClient_process_name());
        implementation.setClientApplicationName(getClient_application_name());
        implementation.setClientBeltName(getClient_belt_name());
        return implementation;
    }
}
