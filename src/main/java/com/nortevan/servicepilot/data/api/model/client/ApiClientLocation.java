/*
 * Maps a client location resource into a ClientLocation entity. The contact attributes are copied
 * directly; the address and client headquarter relationships are resolved and mapped when present.
 * Mapping the headquarter calls ApiClientHeadquarter.mapToPersistable, which in turn maps that
 * headquarter's own relationships, so a single location produces a nested chain of new entities.
 */
package com.nortevan.servicepilot.data.api.model.client;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.api.model.location.ApiAddress;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiClientLocation.TYPE)
@SuppressWarnings("unused")
public class ApiClientLocation extends Resource implements MapToPersistable<ClientLocation> {
    public static final String TYPE = "client_locations";

    @ApiAttribute
    private String name;

    @ApiAttribute
    private String contact_person;

    /**
     * Named contact_email here, while the headquarter model uses contact_person_email; each field
     * name must match its own payload key.
     */
    @ApiAttribute
    private String contact_email;

    @ApiAttribute
    private String contact_phone_number;

    private HasOne<ApiAddress> address;
    private HasOne<ApiClientHeadquarter> client_headquarter;

    public String getName() {
        return name;
    }

    public String getContact_person() {
        return contact_person;
    }

    public String getContact_email() {
        return contact_email;
    }

    public String getContact_phone_number() {
        return contact_phone_number;
    }

    public ApiAddress getAddress() {
        return address.get(getContext());
    }

    public ApiClientHeadquarter getClient_headquarter() {
        return client_headquarter.get(getContext());
    }

    @Override
    public ClientLocation mapToPersistable() {
        ClientLocation clientLocation = new ClientLocation();

        clientLocation.setId(getId());
        clientLocation.setName(getName());
        clientLocation.setContactPerson(getContact_person());
        clientLocation.setContactEmail(getContact_email());
        clientLocation.setContactPhoneNumber(getContact_phone_number());

        if (address != null) {
            clientLocation.setAddress(getAddress().mapToPersistable());
        }
        // Every mapping creates a fresh entity, so a headquarter shared by several locations
        // yields a separate ClientHeadquarter object for each location.
        if (client_headquarter != null) {
            clientLocation.setClientHeadquarter(getClient_headquarter().mapToPersistable());
        }

        return clientLocation;
    }
}
