/*
 * Models the JSON:API "addresses" resource and turns it into the database Address entity.
 * mapToPersistable copies the attribute fields straight across. The country relationship is
 * resolved through the document this resource was parsed from and then mapped by ApiCountry, so
 * mapping needs the resource to still hold its parsing context.
 */
package com.nortevan.servicepilot.data.api.model.location;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.location.Address;

import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiAddress.TYPE)
public class ApiAddress extends Resource implements MapToPersistable<Address> {
    public static final String TYPE = "addresses";

    @ApiAttribute
    private String zipcode;

    @ApiAttribute
    private String town;

    @ApiAttribute
    private String street;

    @ApiAttribute
    private String streetnumber;

    /**
     * Coordinates stay strings here and are passed to the entity unparsed.
     */
    @ApiAttribute
    private String latitude;

    @ApiAttribute
    private String longitude;

    /**
     * Holds only the relationship link; getCountry looks up the linked resource in the parsing
     * document on each call.
     */
    private HasOne<ApiCountry> country;

    public String getZipcode() {
        return zipcode;
    }

    public String getTown() {
        return town;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetnumber() {
        return streetnumber;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ApiCountry getCountry() {
        return country.get(getContext());
    }

    @Override
    public Address mapToPersistable() {
        Address address = new Address();
        address.setId(getId());
        address.setZipCode(getZipcode());
        address.setTown(getTown());
        address.setStreet(getStreet());
        address.setStreetNumber(getStreetnumber());
        address.setLatitude(getLatitude());
        address.setLongitude(getLongitude());
        // The guard tests whether the payload carried a country relationship at all; without it
        // the address is mapped with no country set.
        if (country != null) {
            address.setCountry(getCountry().mapToPersistable());
        }
        return address;
    }
}
