/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

/**
 * Base of every JSON:API resource class. Subclass fields are filled from the resource object:
 * plain fields from "attributes", HasOne and HasMany fields from "relationships", each under its
 * field name or its Moshi @Json name.
 */
public abstract class Resource {

    private String type;

    private String id;

    private Document context;

    public String getId() {
        return id;
    }

    /**
     * The document this resource was read from. Pass it to HasOne.get and HasMany.get to reach
     * the related resources.
     */
    public Document getContext() {
        return context;
    }

    String getType() {
        return type;
    }

    void setType(String type) {
        this.type = type;
    }

    void setId(String id) {
        this.id = id;
    }

    void setContext(Document context) {
        this.context = context;
    }
}
