/*
 * Maps an item resource and its has-many list of link resources into a HabasitItem entity. The
 * name and hin attributes are copied directly. The links relationship is resolved against the
 * source document, converted through PersistenceUtils.convert and appended to the entity's link
 * list.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.HabasitItem;
import com.nortevan.servicepilot.util.PersistenceUtils;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiHabasitItem.TYPE)
@SuppressWarnings("unused")
public class ApiHabasitItem extends Resource implements MapToPersistable<HabasitItem> {
    public static final String TYPE = "habasit_items";

    @ApiAttribute
    private String name;

    @ApiAttribute
    private String hin;

    /**
     * This is a has-many relationship, so getHabasitItemLinks returns every referenced link
     * resolved from the source document.
     */
    private HasMany<ApiHabasitItemLink> links;

    public String getName() {
        return name;
    }

    public String getHin() {
        return hin;
    }

    public List<ApiHabasitItemLink> getHabasitItemLinks() {
        return links.get(getContext());
    }

    @Override
    public HabasitItem mapToPersistable() {
        HabasitItem habasitItem = new HabasitItem();

        habasitItem.setId(getId());
        habasitItem.setName(getName());
        habasitItem.setHin(getHin());

        // A missing links relationship leaves the entity's list as the entity created it. addAll
        // appends, so the code needs the entity's getter to return a list it can add to.
        if (links != null) {
            habasitItem.getHabasitItemLinks().addAll(PersistenceUtils.convert(getHabasitItemLinks()));
        }

        return habasitItem;
    }
}
