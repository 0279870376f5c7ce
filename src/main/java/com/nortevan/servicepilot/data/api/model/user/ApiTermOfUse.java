package com.nortevan.servicepilot.data.api.model.user;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * JSON:API "terms_of_use" resource: one language in which the terms of use can be read, with the
 * address of that text.
 */
@JsonApi(type = ApiTermOfUse.TYPE)
public class ApiTermOfUse extends Resource {
    public static final String TYPE = "terms_of_use";

    @ApiAttribute
    private String name;

    @ApiAttribute
    private String code;

    @ApiAttribute
    private String terms_of_use_url;

    public String getName() {
        return name;
    }

    public String getTerms_of_use_url() {
        return terms_of_use_url;
    }
}
