/*
 * Maps a client resource to a Client entity by copying its id and name; there are no relationships
 * to resolve.
 */
package com.nortevan.servicepilot.data.api.model.client;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.client.Client;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiClient.TYPE)
@SuppressWarnings("unused")
public class ApiClient extends Resource implements MapToPersistable<Client> {
    /**
     * The parser uses this type string to select this class for client resources.
     */
    public static final String TYPE = "clients";

    @ApiAttribute
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public Client mapToPersistable() {
        Client client = new Client();

        client.setId(getId());
        client.setName(getName());

        return client;
    }
}
