/*
 * Maps a client location to a database row and lets it travel between Android components as a
 * Parcelable, using the requery library. It holds a String key, a name, three contact fields, an
 * optional Address, a parent ClientHeadquarter, and a list of Belts whose link is stored on the
 * Belt side. Every getter and setter forwards to a per-instance EntityProxy. The proxy reads and
 * writes the inherited fields through the Property objects of the static attribute descriptors,
 * and it records each field's PropertyState in the matching $..._state field. The descriptors are
 * collected into $TYPE, which the proxy and the parceler both depend on, so the order of the
 * static declarations matters.
 */
package com.nortevan.servicepilot.data.database.model.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.belt.Belt;
import com.nortevan.servicepilot.data.database.model.location.Address;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.android.EntityParceler;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.QueryExpression;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

/**
 * Entity class layered over AbstractClientLocation, which supplies the plain value fields
 * (address, belts, id and so on) that the Property objects below read and assign directly;
 * Persistable marks it as a requery entity.
 */
public class ClientLocation extends AbstractClientLocation implements Persistable, Parcelable {

    /**
     * One PropertyState slot per mapped property, reached only through the setPropertyState
     * callbacks of the matching attribute. The proxy uses these slots to track each property's
     * load or change state, so a new mapped property needs its own slot here as well as its own
     * descriptor.
     */
    private PropertyState $address_state;
    private PropertyState $belts_state;
    private PropertyState $clientHeadquarter_state;
    private PropertyState $contactEmail_state;
    private PropertyState $contactPerson_state;
    private PropertyState $contactPhoneNumber_state;
    private PropertyState $id_state;
    private PropertyState $name_state;

    /**
     * Returns the value of address for the ClientLocation
     *
     * @return value of address
     */
    public Address getAddress() {
        // Reads go through the proxy rather than the inherited field, so requery can resolve the
        // value according to the property's state before it is returned.
        return $proxy.get(ADDRESS);
    }

    /**
     * Sets the value of address for the ClientLocation
     *
     * @param value to set address
     */
    public void setAddress(Address value) {
        // Writing through the proxy records the change in $address_state. Assigning the inherited
        // field directly would skip that bookkeeping, and a later update could then miss the new
        // value.
        $proxy.set(ADDRESS, value);
    }

    /**
     * Returns the value of belts for the ClientLocation
     *
     * @return value of belts
     */
    public List<Belt> getBelts() {
        // There is no setter because BELTS is read-only on this side: the foreign key lives in
        // Belt.CLIENT_LOCATION, so a belt joins this list when its own client location is set and
        // saved.
        return $proxy.get(BELTS);
    }


    /**
     * Returns the parent headquarter through the MANY_TO_ONE CLIENT_HEADQUARTER attribute, which
     * is stored as the clientHeadquarter foreign key column.
     */
    public ClientHeadquarter getClientHeadquarter() {
        return $proxy.get(CLIENT_HEADQUARTER);
    }

    /**
     * Setting the parent here changes this row's foreign key. Because the mapped attribute is
     * ClientHeadquarter.CLIENT_LOCATIONS, the headquarter's list describes the same link from the
     * other side.
     */
    public void setClientHeadquarter(ClientHeadquarter hasOne) {
        $proxy.set(CLIENT_HEADQUARTER, hasOne);
    }

    /**
     * Returns the value of id for the ClientLocation
     *
     * @return value of id
     */
    public String getId() {
        // The id is the entity's key, and requery uses it to identify the row on update and
        // delete.
        return $proxy.get(ID);
    }

    /**
     * Sets the value of id for the ClientLocation
     *
     * @param value to set id
     */
    public void setId(String value) {
        // ID is declared with setGenerated(false), so the database does not fill it in; a caller
        // has to assign a unique id before the first insert.
        $proxy.set(ID, value);
    }

    /**
     * Returns the value of contactPerson for the ClientLocation
     *
     * @return value of contactPerson
     */
    public String getContactPerson() {
        return $proxy.get(CONTACT_PERSON);
    }

    /**
     * Sets the value of contactPerson for the ClientLocation
     *
     * @param value to set contactPerson
     */
    public void setContactPerson(String value) {
        // Contact and name fields are plain nullable columns with no uniqueness rule, so null and
        // duplicate values are both stored as given.
        $proxy.set(CONTACT_PERSON, value);
    }

    /**
     * Returns the value of contactEmail for the ClientLocation
     *
     * @return value of contactEmail
     */
    public String getContactEmail() {
        return $proxy.get(CONTACT_EMAIL);
    }

    /**
     * Sets the value of contactEmail for the ClientLocation
     *
     * @param value to set contactEmail
     */
    public void setContactEmail(String value) {
        $proxy.set(CONTACT_EMAIL, value);
    }

    /**
     * Returns the value of name for the ClientLocation
     *
     * @return value of name
     */
    public String getName() {
        return $proxy.get(NAME);
    }

    /**
     * Sets the value of name for the ClientLocation
     *
     * @param value to set name
     */
    public void setName(String value) {
        // Goes through the NAME descriptor, so the change is tracked in $name_state like every
        // other property.
        $proxy.set(NAME, value);
    }

    /**
     * Returns the value of contactPhoneNumber for the ClientLocation
     *
     * @return value of contactPhoneNumber
     */
    public String getContactPhoneNumber() {
        return $proxy.get(CONTACT_PHONE_NUMBER);
    }

    /**
     * Sets the value of contactPhoneNumber for the ClientLocation
     *
     * @param value to set contactPhoneNumber
     */
    public void setContactPhoneNumber(String value) {
        $proxy.set(CONTACT_PHONE_NUMBER, value);
    }

    /**
     * Each instance owns one proxy bound to $TYPE. It is transient so Java serialization skips it;
     * the Parcelable path rebuilds entities from $TYPE instead. This instance initializer reads
     * the static $TYPE, which is already built by the time any constructor runs.
     */
    private transient final EntityProxy<ClientLocation> $proxy = new EntityProxy<>(this, $TYPE);
    /**
     * Describes the same "address" column as ADDRESS but typed as its raw String foreign key
     * value, so queries can filter by address id without loading an Address. It is registered with
     * addExpression rather than addAttribute, so it maps to no property on the object.
     */
    public static final QueryExpression<String> ADDRESS_ID =
            new AttributeBuilder<>("address", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(Address.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // The referenced attribute is wrapped in a Supplier, so Address.ID is read
                        // only when requery asks for it. That keeps this class's static setup from
                        // depending on whether Address has already been initialized.
                        @Override
                        public Attribute get() {
                            return Address.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE).build();

    /**
     * One-to-one link to Address stored as a nullable foreign key. With CASCADE on delete and
     * update, deleting an Address row or changing its key carries over to this row.
     * CascadeAction.SAVE means saving this location also saves the attached Address.
     */
    public static final QueryAttribute<ClientLocation, Address> ADDRESS =
            new AttributeBuilder<ClientLocation, Address>("address", Address.class)
                    .setProperty(new Property<ClientLocation, Address>() {
                        @Override
                        public Address get(ClientLocation object) {
                            // Property accessors touch the inherited field directly; only the
                            // proxy should call them, because they bypass the state tracking.
                            return object.address;
                        }

                        @Override
                        public void set(ClientLocation object, Address value) {
                            object.address = value;
                        }
                    })
                    .setPropertyName("address")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$address_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$address_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(Address.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return Address.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_ONE)
                    .build();

    /**
     * ONE_TO_MANY collection mapped by Belt.CLIENT_LOCATION, so this table has no belts column. It
     * is read-only here, but with CascadeAction.SAVE, saving the location also saves the Belt
     * objects held in the list.
     */
    public static final Attribute<ClientLocation, List<Belt>> BELTS =
            new ListAttributeBuilder<ClientLocation, List<Belt>, Belt>("belts", List.class, Belt.class)
                    .setProperty(new Property<ClientLocation, List<Belt>>() {
                        @Override
                        public List<Belt> get(ClientLocation object) {
                            return object.belts;
                        }

                        @Override
                        public void set(ClientLocation object, List<Belt> value) {
                            object.belts = value;
                        }
                    })
                    .setPropertyName("belts")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$belts_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$belts_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(true)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Points requery at the Belt attribute that holds the foreign key; if that
                        // attribute is renamed, this supplier must follow it.
                        @Override
                        public Attribute get() {
                            return Belt.CLIENT_LOCATION;
                        }
                    })
                    .build();

    /**
     * Raw String form of the clientHeadquarter foreign key, for querying by headquarter id without
     * a join. Like ADDRESS_ID, it is added to $TYPE as an expression only.
     */
    public static final QueryExpression<String> CLIENT_HEADQUARTER_ID =
            new AttributeBuilder<>("clientHeadquarter", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(ClientHeadquarter.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientHeadquarter.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientHeadquarter.CLIENT_LOCATIONS;
                        }
                    })
                    .build();

    /**
     * Many locations can point to one headquarter. Delete and update cascade from the
     * ClientHeadquarter row, so removing a headquarter row also removes its locations at the
     * database level.
     */
    public static final QueryAttribute<ClientLocation, ClientHeadquarter> CLIENT_HEADQUARTER =
            new AttributeBuilder<ClientLocation, ClientHeadquarter>("clientHeadquarter", ClientHeadquarter.class)
                    .setProperty(new Property<ClientLocation, ClientHeadquarter>() {
                        @Override
                        public ClientHeadquarter get(ClientLocation object) {
                            return object.clientHeadquarter;
                        }

                        @Override
                        public void set(ClientLocation object, ClientHeadquarter value) {
                            object.clientHeadquarter = value;
                        }
                    })
                    .setPropertyName("clientHeadquarter")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$clientHeadquarter_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$clientHeadquarter_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(ClientHeadquarter.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientHeadquarter.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientHeadquarter.CLIENT_LOCATIONS;
                        }
                    })
                    .build();

    /**
     * Primary key descriptor: key and unique, but not generated. It is marked nullable, so a
     * missing id is not blocked here and must be prevented by callers.
     */
    public static final QueryAttribute<ClientLocation, String> ID =
            new AttributeBuilder<ClientLocation, String>("id", String.class)
                    .setProperty(new Property<ClientLocation, String>() {
                        @Override
                        public String get(ClientLocation object) {
                            return object.id;
                        }

                        @Override
                        public void set(ClientLocation object, String value) {
                            object.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$id_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$id_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .build();

    /**
     * Simple String column descriptors follow, all with the same shape: a field accessor, a state
     * accessor, and nullable, non-unique, non-lazy flags.
     */
    public static final QueryAttribute<ClientLocation, String> CONTACT_PERSON =
            new AttributeBuilder<ClientLocation, String>("contactPerson", String.class)
                    .setProperty(new Property<ClientLocation, String>() {
                        @Override
                        public String get(ClientLocation object) {
                            return object.contactPerson;
                        }

                        @Override
                        public void set(ClientLocation object, String value) {
                            object.contactPerson = value;
                        }
                    })
                    .setPropertyName("contactPerson")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$contactPerson_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$contactPerson_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    public static final QueryAttribute<ClientLocation, String> CONTACT_EMAIL =
            new AttributeBuilder<ClientLocation, String>("contactEmail", String.class)
                    .setProperty(new Property<ClientLocation, String>() {
                        @Override
                        public String get(ClientLocation object) {
                            return object.contactEmail;
                        }

                        @Override
                        public void set(ClientLocation object, String value) {
                            object.contactEmail = value;
                        }
                    })
                    .setPropertyName("contactEmail")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$contactEmail_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$contactEmail_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    public static final QueryAttribute<ClientLocation, String> NAME =
            new AttributeBuilder<ClientLocation, String>("name", String.class)
                    .setProperty(new Property<ClientLocation, String>() {
                        @Override
                        public String get(ClientLocation object) {
                            return object.name;
                        }

                        @Override
                        public void set(ClientLocation object, String value) {
                            object.name = value;
                        }
                    })
                    .setPropertyName("name")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$name_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$name_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * A phone number is kept as free text, so no format is checked at this layer.
     */
    public static final QueryAttribute<ClientLocation, String> CONTACT_PHONE_NUMBER =
            new AttributeBuilder<ClientLocation, String>("contactPhoneNumber", String.class)
                    .setProperty(new Property<ClientLocation, String>() {
                        @Override
                        public String get(ClientLocation object) {
                            return object.contactPhoneNumber;
                        }

                        @Override
                        public void set(ClientLocation object, String value) {
                            object.contactPhoneNumber = value;
                        }
                    })
                    .setPropertyName("contactPhoneNumber")
                    .setPropertyState(new Property<ClientLocation, PropertyState>() {
                        @Override
                        public PropertyState get(ClientLocation object) {
                            return object.$contactPhoneNumber_state;
                        }

                        @Override
                        public void set(ClientLocation object, PropertyState value) {
                            object.$contactPhoneNumber_state = value;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .build();

    /**
     * Builds the entity model. It is cacheable and mutable, and it records per-property state
     * because it is not stateless. Every descriptor it adds must already be initialized, which
     * holds because Java runs static initializers in textual order and all of them appear above.
     */
    public static final Type<ClientLocation> $TYPE =
            new TypeBuilder<>(ClientLocation.class, "ClientLocation")
                    .setBaseType(AbstractClientLocation.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setReadOnly(false)
                    .setStateless(false)
                    .setView(false)
                    .setFactory(new Supplier<ClientLocation>() {
                        @Override
                        public ClientLocation get() {
                            return new ClientLocation();
                        }
                    })
                    .setProxyProvider(new Function<ClientLocation, EntityProxy<ClientLocation>>() {
                        @Override
                        public EntityProxy<ClientLocation> apply(ClientLocation entity) {
                            return entity.$proxy;
                        }
                    })
                    .addAttribute(CONTACT_EMAIL)
                    .addAttribute(ADDRESS)
                    .addAttribute(CONTACT_PHONE_NUMBER)
                    .addAttribute(CONTACT_PERSON)
                    .addAttribute(BELTS)
                    .addAttribute(CLIENT_HEADQUARTER)
                    .addAttribute(ID)
                    .addAttribute(NAME)
                    .addExpression(ADDRESS_ID)
                    .addExpression(CLIENT_HEADQUARTER_ID)
                    .build();

    @Override
    public String toString() {
        // The text comes from the proxy, so it reflects the mapped attribute values rather than
        // object identity.
        return $proxy.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is delegated to the two proxies. Any change here must keep hashCode consistent,
        // because both depend on the same proxy.
        return obj instanceof ClientLocation &&
                ((ClientLocation) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored; the parceler writes the entity through the attribute set
        // in $TYPE.
        PARCELER.writeToParcel(this, dest);
    }

    /**
     * Android looks up this static CREATOR by name to rebuild ClientLocation objects from a
     * Parcel.
     */
    public static final Creator<ClientLocation> CREATOR = new Creator<ClientLocation>() {
        @Override
        public ClientLocation createFromParcel(Parcel in) {
            // Reading uses the same PARCELER as writing, so both sides follow one attribute
            // layout.
            return PARCELER.readFromParcel(in);
        }

        @Override
        public ClientLocation[] newArray(int size) {
            // Per the Parcelable contract, this returns an array of the requested size whose slots
            // are all null.
            return new ClientLocation[size];
        }
    };

    /**
     * This must stay below $TYPE. Static fields are initialized in textual order, so moving it
     * higher would hand the parceler a null type. CREATOR can sit above it because CREATOR reads
     * PARCELER only when it is called.
     */
    private static final EntityParceler<ClientLocation> PARCELER = new EntityParceler<ClientLocation>($TYPE);
}
