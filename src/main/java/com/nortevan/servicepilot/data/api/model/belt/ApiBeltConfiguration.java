/*
 * Holds a belt configuration resource from a JSON:API document and copies its eight attributes one
 * to one into a new BeltConfiguration entity. It has no relationships, so mapping needs nothing
 * from the source document.
 */
package com.nortevan.servicepilot.data.api.model.belt;

import com.nortevan.servicepilot.data.api.model.ApiAttribute;
import com.nortevan.servicepilot.data.api.model.MapToPersistable;
import com.nortevan.servicepilot.data.database.model.belt.BeltConfiguration;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = ApiBeltConfiguration.TYPE)
public class ApiBeltConfiguration extends Resource implements MapToPersistable<BeltConfiguration> {

    public static final String TYPE = "belt_configurations";

    /**
     * width and length are primitive ints. A value missing from the payload leaves them at 0
     * instead of null, and 0 is then what gets stored.
     */
    @ApiAttribute
    private int width;

    @ApiAttribute
    private int length;

    @ApiAttribute
    private String joining_method;

    @ApiAttribute
    private String course;

    @ApiAttribute
    private String profile;

    @ApiAttribute
    private String holes;

    @ApiAttribute
    private String cleats;

    @ApiAttribute
    private String sidewalls;

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }

    public String getJoining_method() {
        return joining_method;
    }

    public String getCourse() {
        return course;
    }

    public String getProfile() {
        return profile;
    }

    public String getHoles() {
        return holes;
    }

    public String getCleats() {
        return cleats;
    }

    public String getSidewalls() {
        return sidewalls;
    }

    @Override
    public BeltConfiguration mapToPersistable() {
        // Each call yields a new entity with this resource's id. The sidewalls attribute is
        // written through setSideWalls, and any absent string attribute is copied as null.
        BeltConfiguration configuration = new BeltConfiguration();
        configuration.setId(getId());
        configuration.setWidth(getWidth());
        configuration.setLength(getLength());
        configuration.setJoiningMethod(getJoining_method());
        configuration.setCourse(getCourse());
        configuration.setProfile(getProfile());
        configuration.setHoles(getHoles());
        configuration.setCleats(getCleats());
        configuration.setSideWalls(getSidewalls());
        return configuration;
    }
}
