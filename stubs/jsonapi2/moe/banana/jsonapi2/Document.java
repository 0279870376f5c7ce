/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

import java.util.HashMap;
import java.util.Map;

/**
 * One JSON:API document: every resource of its "data" and "included" members, found by type and
 * id. Relationships are resolved against it.
 */
public final class Document {

    private final Map<String, Resource> resources = new HashMap<>();

    Document() {
    }

    /**
     * Keeps the first resource read under a type and id; the primary data is added before the
     * included resources.
     */
    void add(Resource resource) {
        final String key = key(resource.getType(), resource.getId());
        if (!resources.containsKey(key)) {
            resources.put(key, resource);
        }
        resource.setContext(this);
    }

    /**
     * Returns null when the document holds no resource of that type and id.
     */
    Resource find(String type, String id) {
        return resources.get(key(type, id));
    }

    private static String key(String type, String id) {
        return type + '\u0000' + id;
    }
}
