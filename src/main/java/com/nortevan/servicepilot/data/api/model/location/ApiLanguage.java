/*
 * Models the JSON:API "languages" resource, holding a name and a code, and maps it to the database
 * Language entity.
 */
package com.nortevan.servicepilot.data.api.model.location;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.location.Language;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiLanguage.TYPE)
public class ApiLanguage extends Resource implements MapToPersistable<Language> {
    public static final String TYPE = "languages";

    @ApiAttribute
    private String name;
    @ApiAttribute
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public Language mapToPersistable() {
        Language language = new Language();
        language.setId(getId());
        language.setName(getName());
        language.setCode(getCode());
        return language;
    }
}
