/*
 * Maps a link resource into a HabasitItemLink entity by copying its id and its three string
 * attributes (link, type and lang); it has no relationships to resolve.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItemLink;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiHabasitItemLink.TYPE)
@SuppressWarnings("unused")
public class ApiHabasitItemLink extends Resource implements MapToPersistable<HabasitItemLink> {
    public static final String TYPE = "habasit_item_links";

    @ApiAttribute
    private String link;

    @ApiAttribute
    private String type;

    @ApiAttribute
    private String lang;

    public String getLink() {
        return link;
    }

    /**
     * Named getItemType because Resource already has getType, which returns the JSON:API resource
     * type rather than this attribute.
     */
    public String getItemType() {
        return type;
    }

    public String getLang() {
        return lang;
    }

    @Override
    public HabasitItemLink mapToPersistable() {
        HabasitItemLink habasitItemLink = new HabasitItemLink();

        habasitItemLink.setId(getId());
        habasitItemLink.setLink(getLink());
        habasitItemLink.setType(getItemType());
        habasitItemLink.setLang(getLang());

        return habasitItemLink;
    }
}
