/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

/**
 * A to-one relationship: the type and id of the linked resource, read from the relationship's
 * "data" object.
 */
public final class HasOne<T extends Resource> {

    private final String type;

    private final String id;

    HasOne(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Looks the linked resource up in the document (primary data or included). Returns null when
     * the document does not hold it.
     */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        return (T) document.find(type, id);
    }
}
