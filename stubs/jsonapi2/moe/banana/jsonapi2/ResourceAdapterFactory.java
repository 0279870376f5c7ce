/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moshi factory for JSON:API documents. Asked for a registered resource class T it gives an
 * adapter that reads a whole document whose "data" is one resource object and returns that
 * resource; asked for List&lt;T&gt; it reads a document whose "data" is an array. Attributes are read with the Moshi instance's own adapters, so e.g. a DateTime
 * attribute uses whatever DateTime adapter that Moshi holds.
 */
public final class ResourceAdapterFactory implements JsonAdapter.Factory {

    /**
     * Resource objects whose type is not registered are read as the class registered under this
     * type, if any.
     */
    static final String DEFAULT_TYPE = "default";

    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        final Class<?> rawType = Types.getRawType(type);
        if (Resource.class.isAssignableFrom(rawType)) {
            return new DocumentAdapter(types, moshi, rawType, false);
        }
        if (rawType == List.class) {
            final Class<?> elementType = Types.getRawType(Types.collectionElementType(type, Collection.class));
            if (Resource.class.isAssignableFrom(elementType)) {
                return new DocumentAdapter(types, moshi, elementType, true);
            }
        }
        return null;
    }

    public static final class Builder {

        private final Map<String, Class<? extends Resource>> types = new LinkedHashMap<>();

        private Builder() {
        }

        /**
         * Registers a resource class under the type named by its @JsonApi annotation.
         */
        public Builder add(Class<? extends Resource> resourceClass) {
            final JsonApi annotation = resourceClass.getAnnotation(JsonApi.class);
            if (annotation == null) {
                throw new IllegalArgumentException(resourceClass + " has no @JsonApi annotation");
            }
            types.put(annotation.type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(Collections.unmodifiableMap(new LinkedHashMap<>(types)));
        }
    }
}
