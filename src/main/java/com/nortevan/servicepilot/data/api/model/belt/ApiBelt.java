/*
 * Represents a belt resource decoded from a JSON:API document and converts it into the requery
 * Belt entity. Plain attributes are held in @ApiAttribute fields. Related resources are HasOne or
 * HasMany links that the getters resolve against the source document through getContext().
 * mapToPersistable copies the attributes and then walks each present relationship, calling
 * mapToPersistable on the related models. One call can therefore build a whole graph of new
 * entities, parent belts included.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.client.ApiClientLocation;
import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.util.PersistenceUtils;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

import org.joda.time.DateTime;

@JsonApi(type = ApiBelt.TYPE)
public class ApiBelt extends Resource implements MapToPersistable<Belt> {

    public static final String TYPE = "belts";

    @ApiAttribute
    private String barcode;

    @ApiAttribute
    private String supplier_name;

    @ApiAttribute
    private String supplier_belt_name;

    @ApiAttribute
    private String remarks;

    @ApiAttribute
    private DateTime created_at;

    @ApiAttribute
    private DateTime updated_at;

    /**
     * A relationship field stays null when the payload has no such relationship. The matching
     * getter then throws NullPointerException, because it calls get on the field.
     */
    private HasOne<ApiClientLocation> client_location;
    private HasOne<ApiBeltConfiguration> configuration;
    private HasOne<ApiBeltImplementation> implementation;
    private HasOne<ApiBeltStatusData> status_data;
    private HasMany<ApiBeltSupplierChange> supplier_change;
    private HasOne<ApiHabasitItem> habasit_item;
    private HasOne<ApiHabasitItem> habasit_item_equivalent;
    private HasOne<ApiBelt> parent_belt;

    public String getBarcode() {
        return barcode;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getSupplier_belt_name() {
        return supplier_belt_name;
    }

    public String getRemarks() {
        return remarks;
    }

    public DateTime getCreated_at() {
        return created_at;
    }

    public DateTime getUpdated_at() {
        return updated_at;
    }

    public ApiClientLocation getClient_location() {
        return client_location.get(getContext());
    }

    public ApiBeltConfiguration getConfiguration() {
        return configuration.get(getContext());
    }

    public ApiBeltImplementation getImplementation() {
        return implementation.get(getContext());
    }

    public ApiBeltStatusData getStatus_data() {
        return status_data.get(getContext());
    }

    /**
     * Like the other relationship getters, this depends on getContext() being the document this
     * belt was read from.
     */
    public List<ApiBeltSupplierChange> getSupplier_change() {
        return supplier_change.get(getContext());
    }

    public ApiHabasitItem getHabasit_item() {
        return habasit_item.get(getContext());
    }

    public ApiHabasitItem getHabasit_item_equivalent() {
        return habasit_item_equivalent.get(getContext());
    }

    public ApiBelt getParent_belt() {
        return parent_belt.get(getContext());
    }

    @Override
    public Belt mapToPersistable() {
        // A fresh Belt is built on every call, so two calls give two separate entity objects
        // carrying the same id.
        Belt belt = new Belt();
        belt.setId(getId());
        belt.setBarcode(getBarcode());
        belt.setSupplierName(getSupplier_name());
        belt.setSupplierBeltName(getSupplier_belt_name());
        belt.setRemarks(getRemarks());
        belt.setCreatedAt(getCreated_at());
        belt.setUpdatedAt(getUpdated_at());

        // A relationship is mapped only if its link field exists and resolves to a model. Both
        // tests are needed: the getter would throw on a null field, and the nested
        // mapToPersistable call would throw on a null result.
        if (client_location != null && getClient_location() != null) belt.setClientLocation(getClient_location().mapToPersistable());
        if (configuration != null && getConfiguration() != null) belt.setBeltConfiguration(getConfiguration().mapToPersistable());
        if (implementation != null && getImplementation() != null) belt.setBeltImplementation(getImplementation().mapToPersistable());
        if (status_data != null && getStatus_data() != null) belt.setBeltStatusData(getStatus_data().mapToPersistable());
        // Here only the link field is tested. The converted list is appended to the entity's
        // existing collection rather than replacing it.
        if (supplier_change != null) belt.getBeltSupplierChanges().addAll(PersistenceUtils.convert(getSupplier_change()));
        if (habasit_item != null && getHabasit_item() != null) belt.setHabasitItem(getHabasit_item().mapToPersistable());
        if (habasit_item_equivalent != null && getHabasit_item_equivalent() != null) belt.setHabasitItemEquivalent(getHabasit_item_equivalent().mapToPersistable());
        // The parent is mapped with this same method. A chain such as belt to parent to
        // grandparent is therefore converted recursively, with each level bringing its own
        // relationships.
        if (parent_belt != null && getParent_belt() != null) belt.setParentBelt(getParent_belt().mapToPersistable());

        return belt;
    }
}
