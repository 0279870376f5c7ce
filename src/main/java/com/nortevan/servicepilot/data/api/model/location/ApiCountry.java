/*
 * Models the JSON:API "countries" resource and maps it to the database Country entity, keeping the
 * server id so entity and resource share identity; ApiAddress reaches it when an address links a
 * country.
 */
package com.nortevan.servicepilot.data.api.model.location;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.location.Country;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiCountry.TYPE)
public class ApiCountry extends Resource implements MapToPersistable<Country> {
    public static final String TYPE = "countries";

    @ApiAttribute
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public Country mapToPersistable() {
        Country country = new Country();
        country.setId(getId());
        country.setName(name);
        return country;
    }
}
