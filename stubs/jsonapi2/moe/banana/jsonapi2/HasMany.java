/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

/**
 * A to-many relationship: the types and ids read from the relationship's "data" array, in order.
 */
public final class HasMany<T extends Resource> {

    private final List<HasOne<T>> links;

    HasMany(List<HasOne<T>> links) {
        this.links = links;
    }

    /**
     * Looks each linked resource up in the document, keeping the order of the "data" array. Links
     * the document holds no resource for are left out.
     */
    public List<T> get(Document document) {
        final List<T> result = new ArrayList<>(links.size());
        for (HasOne<T> link : links) {
            final T resource = link.get(document);
            if (resource != null) {
                result.add(resource);
            }
        }
        return result;
    }
}
