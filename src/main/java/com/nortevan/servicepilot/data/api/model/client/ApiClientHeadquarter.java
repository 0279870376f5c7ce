/*
 * Maps a client headquarter resource into a ClientHeadquarter entity. mapToPersistable copies the
 * name and the three contact attributes. It then handles the client, address and headquarter
 * relationships that are present: each is resolved against the source document and the entity that
 * model builds is nested. One call therefore builds the whole chain of linked entities below this
 * one.
 */
package com.nortevan.servicepilot.data.api.model.client;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.habasit.ApiHabasitHeadquarter;
import com.nortevan.servicepilot.data.api.model.location.ApiAddress;
import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiClientHeadquarter.TYPE)
@SuppressWarnings("unused")
public class ApiClientHeadquarter extends Resource implements MapToPersistable<ClientHeadquarter> {
    public static final String TYPE = "client_headquarters";

    @ApiAttribute
    private String name;

    @ApiAttribute
    private String contact_person;

    @ApiAttribute
    private String contact_person_email;

    @ApiAttribute
    private String contact_phone_number;

    /**
     * Each relationship field is null when the payload omitted it. The getters below dereference
     * it without a check, so callers must test the field first, as mapToPersistable does.
     */
    private HasOne<ApiClient> client;
    private HasOne<ApiAddress> address;
    private HasOne<ApiHabasitHeadquarter> habasit_headquarter;

    public String getName() {
        return name;
    }

    public String getContact_person() {
        return contact_person;
    }

    public String getContact_person_email() {
        return contact_person_email;
    }

    public String getContact_phone_number() {
        return contact_phone_number;
    }

    /**
     * Finds the related client among the resources of the document returned by getContext.
     */
    public ApiClient getClient() {
        return client.get(getContext());
    }

    public ApiAddress getAddress() {
        return address.get(getContext());
    }

    public ApiHabasitHeadquarter getHabasit_headquarter() {
        return habasit_headquarter.get(getContext());
    }

    @Override
    public ClientHeadquarter mapToPersistable() {
        ClientHeadquarter clientHeadquarter = new ClientHeadquarter();

        clientHeadquarter.setId(getId());
        clientHeadquarter.setName(getName());
        clientHeadquarter.setContactPerson(getContact_person());
        clientHeadquarter.setContactPersonEmail(getContact_person_email());
        clientHeadquarter.setContactPhoneNumber(getContact_phone_number());

        // The three relationships are independent: any subset may be present, and each absent one
        // leaves its entity field unset.
        if (client != null) {
            clientHeadquarter.setClient(getClient().mapToPersistable());
        }
        if (address != null) {
            clientHeadquarter.setAddress(getAddress().mapToPersistable());
        }
        if (habasit_headquarter != null) {
            clientHeadquarter.setHabasitHeadquarter(getHabasit_headquarter().mapToPersistable());
        }

        return clientHeadquarter;
    }
}
