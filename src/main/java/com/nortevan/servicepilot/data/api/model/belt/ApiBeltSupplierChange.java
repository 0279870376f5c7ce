/*
 * Maps a belt supplier change resource from a JSON:API response into a BeltSupplierChange entity.
 * mapToPersistable copies the name, the ownership flag and the two timestamps. When a belt
 * relationship exists, it resolves that belt against the source document and nests the entity the
 * belt maps to.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltSupplierChange;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import org.joda.time.DateTime;

@JsonApi(type = ApiBeltSupplierChange.TYPE)
@SuppressWarnings("unused")
public class ApiBeltSupplierChange extends Resource implements MapToPersistable<BeltSupplierChange> {
    /**
     * Must match the server's type string exactly for the parser to choose this class.
     */
    public static final String TYPE = "belt-supplier-change";

    @ApiAttribute
    private String name;

    /**
     * This is a primitive boolean, so a missing attribute reads as false.
     */
    @ApiAttribute
    private boolean is_owned_by_habasit;

    @ApiAttribute
    private DateTime created_at;

    @ApiAttribute
    private DateTime updated_at;

    private HasOne<ApiBelt> belt;

    public String getName() {
        return name;
    }

    public boolean is_owned_by_habasit() {
        return is_owned_by_habasit;
    }

    public DateTime getCreated_at() {
        return created_at;
    }

    public DateTime getUpdated_at() {
        return updated_at;
    }

    public ApiBelt getBelt() {
        return belt.get(getContext());
    }

    @Override
    public BeltSupplierChange mapToPersistable() {
        BeltSupplierChange beltSupplierChange = new BeltSupplierChange();

        beltSupplierChange.setId(getId());
        beltSupplierChange.setName(getName());
        beltSupplierChange.setIsOwnedByHabasit(is_owned_by_habasit());
        beltSupplierChange.setCreatedAt(getCreated_at());
        beltSupplierChange.setUpdatedAt(getUpdated_at());

        // With no belt relationship in the payload, the entity's belt stays unset.
        if (belt != null) {
            beltSupplierChange.setBelt(getBelt().mapToPersistable());
        }

        return beltSupplierChange;
    }
}
