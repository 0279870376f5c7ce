package com.nortevan.servicepilot.data.api.model.user;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.user.TermOfUse;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * JSON:API "terms_of_use" resource: one language in which the terms of use can be read, with the
 * address of that text. Mapped to a database TermOfUse.
 */
@JsonApi(type = ApiTermOfUse.TYPE)
public class ApiTermOfUse extends Resource implements MapToPersistable<TermOfUse> {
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

    public String getCode() {
        return code;
    }

    public String getTerms_of_use_url() {
        return terms_of_use_url;
    }

    @Override
    public TermOfUse mapToPersistable() {
        TermOfUse termOfUse = new TermOfUse();
        termOfUse.setName(getName());
        termOfUse.setCode(getCode());
        termOfUse.setUrl(getTerms_of_use_url());
        return termOfUse;
    }
}
