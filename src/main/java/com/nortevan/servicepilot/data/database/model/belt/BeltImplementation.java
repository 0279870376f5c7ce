/*
 * Describes a belt implementation record to the requery library so it can be stored and queried.
 * Each column is a static attribute whose property accessors read and write a plain field and a
 * matching PropertyState slot, and all of them are gathered into the $TYPE descriptor. The public
 * getters and setters go through a per-instance EntityProxy built from $TYPE rather than touching
 * the fields, so requery can track what was loaded or changed. The string id is the key, and the
 * belt link is a unique one-to-one relation that cascades saves. Equality, hashing and text form
 * are all delegated to the proxy.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class BeltImplementation extends AbstractBeltImplementation implements Persistable {

    /**
     * One state slot per attribute, reached only through that attribute's setPropertyState
     * accessor; requery uses it to record whether the matching value has been fetched, loaded or
     * modified.
     */
    private PropertyState $applicationManefacturer_state;
    private PropertyState $applicationName_state;
    private PropertyState $belt_state;
    private PropertyState $clientApplicationName_state;
    private PropertyState $clientBeltName_state;
    private PropertyState $clientProcessName_state;
    private PropertyState $id_state;
    private PropertyState $processName_state;

    /**
     * Built from the static $TYPE; this is safe because static fields are initialized when the
     * class loads, before any instance exists. It is transient so serializing the entity does not
     * carry the proxy along.
     */
    private final transient EntityProxy<BeltImplementation> $proxy =
            new EntityProxy<BeltImplementation>(this, $TYPE);

    /** The {@link Belt} associated with the belt implementation.*/
    public Belt getBelt() {
        // Read through the proxy so requery can report or load the value. Because BELT is marked
        // read-only, the class offers no matching setter.
        return $proxy.get(BELT);
    }

    /**
     * Nullable and unique, so at most one implementation points at a given Belt and none is
     * required. With CascadeAction.SAVE, saving this entity through requery also saves the linked
     * Belt.
     */
    public static final Attribute<BeltImplementation, Belt> BELT =
            new AttributeBuilder<BeltImplementation, Belt>("belt", Belt.class)
                    .setProperty(new Property<BeltImplementation, Belt>() {
                        @Override
                        public Belt get(BeltImplementation source) {
                            // Property accessors must touch the field directly; calling getBelt()
                            // here would go back into the proxy, which calls this accessor again.
                            return source.belt;
                        }
                        @Override
                        public void set(BeltImplementation source, Belt value) {
                            source.belt = value;
                        }
                    })
                    .setPropertyName("belt")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            // Paired with the value accessor above, so the proxy can read and
                            // update this attribute's load or modify state in $belt_state.
                            return source.$belt_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$belt_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(true)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            // The Supplier delays reading Belt.BELT_IMPLEMENTATION until requery
                            // asks for it, so building this attribute does not need Belt's static
                            // fields to be set yet. The two sides name each other as ends of the
                            // same one-to-one link.
                            return Belt.BELT_IMPLEMENTATION;
                        }
                    })
                    .build();

    /**
     * Returns the key value held by the proxy, or null if none was set or loaded.
     */
    public String getId() {
        return $proxy.get(ID);
    }

    public void setId(String value) {
        // Writing through the proxy rather than the field records the change in $id_state, so the
        // next save knows the key was modified.
        $proxy.set(ID, value);
    }

    /**
     * The key attribute, with setGenerated(false), so nothing fills it in for the caller. An id
     * has to be set with setId before the entity is inserted. It is also marked unique and
     * nullable.
     */
    public static final QueryAttribute<BeltImplementation, String> ID =
            new AttributeBuilder<BeltImplementation, String>("id", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.id;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$id_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$id_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .build();

    /** The Belt name of client's system.*/
    public String getClientBeltName() {
        // Like the other string getters, this returns whatever the proxy holds, which may be null
        // since the attribute is nullable.
        return $proxy.get(CLIENT_BELT_NAME);
    }

    public void setClientBeltName(String value) {
        // Going through the proxy marks clientBeltName as modified, so a later update includes it.
        $proxy.set(CLIENT_BELT_NAME, value);
    }

    /**
     * A plain optional text column: not a key, not unique, not lazy, and writable. The remaining
     * string attributes below repeat this pattern with their own field and state slot.
     */
    public static final QueryAttribute<BeltImplementation, String> CLIENT_BELT_NAME =
            new AttributeBuilder<BeltImplementation, String>("clientBeltName", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.clientBeltName;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.clientBeltName = value;
                        }
                    })
                    .setPropertyName("clientBeltName")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$clientBeltName_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$clientBeltName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /** Process associated with the implementation.*/
    public String getProcessName() {
        // Reads processName via the proxy; null when unset, because PROCESS_NAME allows nulls.
        return $proxy.get(PROCESS_NAME);
    }

    public void setProcessName(String value) {
        // Records the new process name and flags it as changed in $processName_state.
        $proxy.set(PROCESS_NAME, value);
    }

    /**
     * Not unique, so many implementations may share the same process name.
     */
    public static final QueryAttribute<BeltImplementation, String> PROCESS_NAME =
            new AttributeBuilder<BeltImplementation, String>("processName", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.processName;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.processName = value;
                        }
                    })
                    .setPropertyName("processName")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$processName_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$processName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /** The application associated with the belt.*/
    public String getApplicationName() {
        // Returns the stored application name, or null.
        return $proxy.get(APPLICATION_NAME);
    }

    public void setApplicationName(String value) {
        // Writes through the proxy so the change is tracked for the next save.
        $proxy.set(APPLICATION_NAME, value);
    }

    /**
     * Optional, non-unique text; nothing in the attribute links it to CLIENT_APPLICATION_NAME, so
     * the two values are kept apart.
     */
    public static final QueryAttribute<BeltImplementation, String> APPLICATION_NAME =
            new AttributeBuilder<BeltImplementation, String>("applicationName", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.applicationName;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.applicationName = value;
                        }
                    })
                    .setPropertyName("applicationName")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$applicationName_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$applicationName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /** The application manefacturer associated with the belt.*/
    public String getApplicationManefacturer() {
        // Returns the stored value for the applicationManefacturer column; the attribute and
        // property names use this spelling.
        return $proxy.get(APPLICATION_MANEFACTURER);
    }

    public void setApplicationManefacturer(String value) {
        // Tracked write, like the other setters: the proxy stores the value and updates
        // $applicationManefacturer_state.
        $proxy.set(APPLICATION_MANEFACTURER, value);
    }

    /**
     * The names given to the builder and to setPropertyName must match each other and the field
     * used in the accessors. Changing one spelling alone would break the link between this
     * attribute and its value.
     */
    public static final QueryAttribute<BeltImplementation, String> APPLICATION_MANEFACTURER =
            new AttributeBuilder<BeltImplementation, String>("applicationManefacturer", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.applicationManefacturer;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.applicationManefacturer = value;
                        }
                    })
                    .setPropertyName("applicationManefacturer")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$applicationManefacturer_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$applicationManefacturer_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /** The application name associated with the belt in client's system.*/
    public String getClientApplicationName() {
        // Returns the client-side application name held by the proxy, or null.
        return $proxy.get(CLIENT_APPLICATION_NAME);
    }

    public void setClientApplicationName(String value) {
        // Proxy write that marks clientApplicationName as modified.
        $proxy.set(CLIENT_APPLICATION_NAME, value);
    }

    /**
     * Optional, non-unique, eagerly loaded text, following the same pattern as CLIENT_BELT_NAME.
     */
    public static final QueryAttribute<BeltImplementation, String> CLIENT_APPLICATION_NAME =
            new AttributeBuilder<BeltImplementation, String>("clientApplicationName", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.clientApplicationName;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.clientApplicationName = value;
                        }
                    })
                    .setPropertyName("clientApplicationName")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$clientApplicationName_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$clientApplicationName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /** The Process name associated with the belt in client's system.*/
    public String getClientProcessName() {
        // Returns the client-side process name, or null when it was never set.
        return $proxy.get(CLIENT_PROCESS_NAME);
    }

    public void setClientProcessName(String value) {
        // Stores the value through the proxy so the change is recorded.
        $proxy.set(CLIENT_PROCESS_NAME, value);
    }

    /**
     * Last of the string attributes; like the others it reads and writes clientProcessName and
     * $clientProcessName_state through its own accessors.
     */
    public static final QueryAttribute<BeltImplementation, String> CLIENT_PROCESS_NAME =
            new AttributeBuilder<BeltImplementation, String>("clientProcessName", String.class)
                    .setProperty(new Property<BeltImplementation, String>() {
                        @Override
                        public String get(BeltImplementation source) {
                            return source.clientProcessName;
                        }
                        @Override
                        public void set(BeltImplementation source, String value) {
                            source.clientProcessName = value;
                        }
                    })
                    .setPropertyName("clientProcessName")
                    .setPropertyState(new Property<BeltImplementation, PropertyState>() {
                        @Override
                        public PropertyState get(BeltImplementation source) {
                            return source.$clientProcessName_state;
                        }
                        @Override
                        public void set(BeltImplementation source, PropertyState value) {
                            source.$clientProcessName_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Static fields are initialized in the order they are written, so every attribute above must
     * be declared before this descriptor. Otherwise addAttribute would be handed null. The type is
     * cacheable, mutable and stateful, and lists all eight attributes.
     */
    public static final Type<BeltImplementation> $TYPE =
            new TypeBuilder<BeltImplementation>(BeltImplementation.class, "BeltImplementation")
                    .setBaseType(AbstractBeltImplementation.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<BeltImplementation>() {
                        @Override
                        public BeltImplementation get() {
                            // Used when requery builds an instance itself, for example from a
                            // query result; the new object's $proxy is created by the field
                            // initializer.
                            return new BeltImplementation();
                        }
                    })
                    .setProxyProvider(new Function<BeltImplementation, EntityProxy<BeltImplementation>>() {
                        @Override
                        public EntityProxy<BeltImplementation> apply(BeltImplementation entity) {
                            // Hands requery the same proxy that the getters and setters use, so
                            // values requery writes are the ones the accessors return.
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(BELT)
                    .addAttribute(PROCESS_NAME)
                    .addAttribute(APPLICATION_MANEFACTURER)
                    .addAttribute(CLIENT_PROCESS_NAME)
                    .addAttribute(CLIENT_BELT_NAME)
                    .addAttribute(CLIENT_APPLICATION_NAME)
                    .addAttribute(ID)
                    .addAttribute(APPLICATION_NAME)
                    .build();

    @Override
    public boolean equals(Object obj) {
        // Null or any object that is not a BeltImplementation gives false through instanceof.
        // Otherwise the result depends only on how the two proxies compare, not on the fields of
        // this class.
        return obj instanceof BeltImplementation && ((BeltImplementation) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Uses the proxy's hash so that objects which are equal under equals above also have the
        // same hash.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Delegates to the proxy, so the text form is whatever EntityProxy produces for this
        // entity.
        return $proxy.toString();
    }
}
