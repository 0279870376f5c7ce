/*
 * Stand-in for moe.banana.jsonapi2, written for this project (the library is not served by Maven
 * Central). Only the members the project calls are here.
 */
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads one JSON:API document and returns its primary data: a single resource, or a list of them.
 * Members other than "data" and "included" (errors, meta, links, jsonapi) are skipped, as are
 * unknown members of resource and relationship objects. Writing documents is not supported.
 */
final class DocumentAdapter extends JsonAdapter<Object> {

    private final Map<String, Class<? extends Resource>> types;

    private final Moshi moshi;

    private final Class<?> resourceClass;

    private final boolean list;

    private final Map<Class<?>, Binding> bindings = new ConcurrentHashMap<>();

    DocumentAdapter(Map<String, Class<? extends Resource>> types, Moshi moshi, Class<?> resourceClass, boolean list) {
        this.types = types;
        this.moshi = moshi;
        this.resourceClass = resourceClass;
        this.list = list;
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull();
        }
        final List<Resource> data = new ArrayList<>();
        final List<Resource> included = new ArrayList<>();

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("data")) {
                final JsonReader.Token token = reader.peek();
                if (token == JsonReader.Token.NULL) {
                    reader.nextNull();
                } else if (token == JsonReader.Token.BEGIN_ARRAY) {
                    readResources(reader, data);
                } else {
                    data.add(readResource(reader));
                }
            } else if (name.equals("included")) {
                readResources(reader, included);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();

        // The primary data goes in first, so an included copy of the same resource does not
        // replace it.
        final Document document = new Document();
        for (Resource resource : data) {
            document.add(resource);
        }
        for (Resource resource : included) {
            document.add(resource);
        }

        if (list) {
            return data;
        }
        return data.isEmpty() ? null : data.get(0);
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        // The library itself serializes documents through its adapters; this stub throws for every
        // value, null included.
        throw new UnsupportedOperationException("Writing JSON:API documents is not supported");
    }

    @Override
    public String toString() {
        return "JsonAdapter(JSON:API " + (list ? "list of " : "") + resourceClass.getSimpleName() + ")";
    }

    private void readResources(JsonReader reader, List<Resource> into) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            into.add(readResource(reader));
        }
        reader.endArray();
    }

    private Resource readResource(JsonReader reader) throws IOException {
        final String type = peekType(reader);
        Class<? extends Resource> cls = types.get(type);
        if (cls == null) {
            cls = types.get(ResourceAdapterFactory.DEFAULT_TYPE);
        }
        if (cls == null) {
            throw new JsonDataException("Unregistered resource type \"" + type + "\" at " + reader.getPath());
        }
        final Binding binding = binding(cls);
        final Resource resource = binding.newInstance();
        resource.setType(type);

        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("id") && reader.peek() != JsonReader.Token.NULL) {
                resource.setId(reader.nextString());
            } else if (name.equals("attributes") && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                readAttributes(reader, binding, resource);
            } else if (name.equals("relationships") && reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                readRelationships(reader, binding, resource);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return resource;
    }

    /**
     * The class to fill depends on "type", which may come after "attributes", so it is read ahead
     * without consuming the object.
     */
    private static String peekType(JsonReader reader) throws IOException {
        final JsonReader peek = reader.peekJson();
        peek.beginObject();
        while (peek.hasNext()) {
            if (peek.nextName().equals("type") && peek.peek() == JsonReader.Token.STRING) {
                return peek.nextString();
            }
            peek.skipValue();
        }
        throw new JsonDataException("Resource object without a \"type\" at " + reader.getPath());
    }

    /**
     * A null attribute leaves the field at its default value.
     */
    private static void readAttributes(JsonReader reader, Binding binding, Resource resource) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final Field field = binding.attributes.get(reader.nextName());
            if (field == null || reader.peek() == JsonReader.Token.NULL) {
                reader.skipValue();
                continue;
            }
            set(field, resource, binding.adapters.get(field).fromJson(reader));
        }
        reader.endObject();
    }

    /**
     * Only the "data" linkage is read. A relationship whose data is null or missing leaves the
     * field null.
     */
    private static void readRelationships(JsonReader reader, Binding binding, Resource resource) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            final Field field = binding.relationships.get(reader.nextName());
            if (field == null || reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
                reader.skipValue();
                continue;
            }
            reader.beginObject();
            while (reader.hasNext()) {
                if (!reader.nextName().equals("data") || reader.peek() == JsonReader.Token.NULL) {
                    reader.skipValue();
                } else if (field.getType() == HasOne.class) {
                    set(field, resource, readLink(reader));
                } else {
                    final List<HasOne<Resource>> links = new ArrayList<>();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        links.add(readLink(reader));
                    }
                    reader.endArray();
                    set(field, resource, new HasMany<>(links));
                }
            }
            reader.endObject();
        }
        reader.endObject();
    }

    private static HasOne<Resource> readLink(JsonReader reader) throws IOException {
        String type = null;
        String id = null;
        reader.beginObject();
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("type") && reader.peek() != JsonReader.Token.NULL) {
                type = reader.nextString();
            } else if (name.equals("id") && reader.peek() != JsonReader.Token.NULL) {
                id = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (type == null || id == null) {
            throw new JsonDataException("Resource linkage without \"type\" and \"id\" at " + reader.getPath());
        }
        return new HasOne<>(type, id);
    }

    private static void set(Field field, Resource resource, Object value) {
        try {
            field.set(resource, value);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    private Binding binding(Class<? extends Resource> cls) {
        Binding binding = bindings.get(cls);
        if (binding == null) {
            binding = new Binding(cls, moshi);
            bindings.put(cls, binding);
        }
        return binding;
    }

    /**
     * The fields of one resource class, by JSON name: HasOne and HasMany fields are
     * relationships, the other instance fields attributes.
     */
    private static final class Binding {

        final Map<String, Field> attributes = new HashMap<>();

        final Map<String, Field> relationships = new HashMap<>();

        final Map<Field, JsonAdapter<?>> adapters = new HashMap<>();

        private final Constructor<? extends Resource> constructor;

        Binding(Class<? extends Resource> cls, Moshi moshi) {
            try {
                constructor = cls.getDeclaredConstructor();
            } catch (NoSuchMethodException e) {
                throw new IllegalArgumentException(cls + " needs a constructor without parameters", e);
            }
            constructor.setAccessible(true);
            for (Class<?> c = cls; c != Resource.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    final int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    final Json json = field.getAnnotation(Json.class);
                    final String name = json != null ? json.name() : field.getName();
                    final boolean relationship = field.getType() == HasOne.class || field.getType() == HasMany.class;
                    final Map<String, Field> fields = relationship ? relationships : attributes;
                    // A subclass field hides a superclass field of the same name.
                    if (fields.containsKey(name)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.put(name, field);
                    if (!relationship) {
                        adapters.put(field, moshi.adapter(field.getGenericType()));
                    }
                }
            }
        }

        Resource newInstance() {
            try {
                return constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass(), e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException("Cannot create " + constructor.getDeclaringClass(), e.getCause());
            }
        }
    }
}
