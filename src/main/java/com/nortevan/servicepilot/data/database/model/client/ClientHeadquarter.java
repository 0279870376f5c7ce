/*
 * Describes to the requery library how client headquarter rows map onto objects. Static attribute
 * descriptors give each column its key, foreign-key and cascade rules, and say how to read and
 * write its backing field. $TYPE gathers these descriptors into one entity type. Each instance
 * holds one PropertyState field per property and a single EntityProxy built from $TYPE, and every
 * public getter and setter goes through that proxy instead of the fields, so the library can track
 * loaded and changed values. Relations link a headquarter to one address, one client, one linked
 * headquarter and many client locations, and equals, hashCode and toString all defer to the proxy.
 */
package com.nortevan.servicepilot.data.database.model.client;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Address;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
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
 * Entity for client headquarters.
 */
public class ClientHeadquarter extends AbstractClientHeadquarter implements Persistable {
    /** {@link Address} referenced by {@link AbstractClientHeadquarter#address} */
    public static final QueryExpression<String> ADDRESS_ID = new AttributeBuilder<ClientHeadquarter, String>("address", String.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Address.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // ADDRESS_ID names the same "address" column as ADDRESS but types it as the String
                // key, so queries can compare the stored foreign key without loading an Address.
                // It is registered with addExpression, not addAttribute, so it is not a mapped
                // property. The Supplier defers reading Address.ID until the library asks for it,
                // so the static initialization order of the two classes cannot hand back a null
                // reference.
                public Attribute get() {return Address.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .build();

    /** {@link Address} referenced by {@link AbstractClientHeadquarter#address} */
    public static final QueryAttribute<ClientHeadquarter, Address> ADDRESS = new AttributeBuilder<ClientHeadquarter, Address>("address", Address.class)
            .setProperty(new Property<ClientHeadquarter, Address>() {
                // Reads the field directly rather than calling getAddress, because the proxy uses
                // this accessor as raw storage and going through the getter would call back into
                // the proxy.
                public Address get(ClientHeadquarter instance) {return instance.address;}
                // Writes the raw field with no state tracking; application code changes the
                // address through setAddress, which goes via the proxy.
                public void set(ClientHeadquarter instance, Address value) {instance.address = value;}
            })
            .setPropertyName("address")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                // These accessors let the proxy record in $address_state whether the address on
                // this instance has been loaded or changed.
                public PropertyState get(ClientHeadquarter instance) {return instance.$address_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$address_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Address.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // ONE_TO_ONE with no mapped attribute, so only this table holds the key. CASCADE
                // means deleting or re-keying the referenced Address row deletes or updates this
                // row too, and the SAVE cascade saves the address along with the headquarter.
                public Attribute get() {return Address.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_ONE)
            .build();

    /** {@link List<ClientLocation>} referenced by {@link AbstractClientHeadquarter#clientLocations} */
    public static final Attribute<ClientHeadquarter, List<ClientLocation>> CLIENT_LOCATIONS = new ListAttributeBuilder<ClientHeadquarter, List<ClientLocation>, ClientLocation>("clientLocations", List.class, ClientLocation.class)
            .setProperty(new Property<ClientHeadquarter, List<ClientLocation>>() {
                // The library fills this list from ClientLocation rows. The attribute is read-only
                // and this class has no setter, so a location is linked through its own
                // headquarter reference, not by editing the list.
                public List<ClientLocation> get(ClientHeadquarter instance) {return instance.clientLocations;}
                public void set(ClientHeadquarter instance, List<ClientLocation> value) {instance.clientLocations = value;}
            })
            .setPropertyName("clientLocations")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                // State slot for the list, kept apart from the field so the proxy can tell an
                // unfetched list from an empty one.
                public PropertyState get(ClientHeadquarter instance) {return instance.$clientLocations_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$clientLocations_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_MANY)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Names ClientLocation.CLIENT_HEADQUARTER as the owning side, so this ONE_TO_MANY
                // list has no column in the headquarter table. Saving a headquarter cascades SAVE
                // to the locations in the list.
                public Attribute get() {return ClientLocation.CLIENT_HEADQUARTER;}
            })
            .build();

    /** {@link Client} referenced by {@link AbstractClientHeadquarter#client} */
    public static final QueryExpression<String> CLIENT_ID = new AttributeBuilder<ClientHeadquarter, String>("client", String.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Client.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // CLIENT_ID exposes the client foreign key as a plain String for queries and, like
                // ADDRESS_ID, is added only as an expression.
                public Attribute get() {return Client.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Points back to Client.CLIENT_HEADQUARTER so the library treats both ends as one
                // relation; CLIENT below uses the same mapping.
                public Attribute get() {return Client.CLIENT_HEADQUARTER;}
            })
            .build();

    /** {@link Client} referenced by {@link AbstractClientHeadquarter#client} */
    public static final QueryAttribute<ClientHeadquarter, Client> CLIENT = new AttributeBuilder<ClientHeadquarter, Client>("client", Client.class)
            .setProperty(new Property<ClientHeadquarter, Client>() {
                // Raw field access for the client, bypassing the proxy for the same reason as the
                // address accessor.
                public Client get(ClientHeadquarter instance) {return instance.client;}
                public void set(ClientHeadquarter instance, Client value) {instance.client = value;}
            })
            .setPropertyName("client")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                // Backing for $client_state, which the proxy consults in getClient and updates in
                // setClient.
                public PropertyState get(ClientHeadquarter instance) {return instance.$client_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$client_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Client.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // MANY_TO_ONE from this side: many headquarter rows may reference one Client.
                // Deleting that Client row deletes them as well, and saving a headquarter also
                // saves its client.
                public Attribute get() {return Client.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Must stay equal to the mapping on CLIENT_ID so that the expression and the
                // attribute describe the same relation.
                public Attribute get() {return Client.CLIENT_HEADQUARTER;}
            })
            .build();

    /** {@link HabasitHeadquarter} referenced by {@link AbstractClientHeadquarter#habasitHeadquarter} */
    public static final QueryExpression<String> HABASIT_HEADQUARTER_ID = new AttributeBuilder<ClientHeadquarter, String>("habasitHeadquarter", String.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(HabasitHeadquarter.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // String expression for the linked headquarter's key, used to filter on that key
                // without loading the entity.
                public Attribute get() {return HabasitHeadquarter.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                // Maps to the CLIENT_HEADQUARTERS list on the linked headquarter type, which is
                // the one-to-many end of this relation.
                public Attribute get() {return HabasitHeadquarter.CLIENT_HEADQUARTERS;}
            })
            .build();

    /** {@link HabasitHeadquarter} referenced by {@link AbstractClientHeadquarter#habasitHeadquarter} */
    public static final QueryAttribute<ClientHeadquarter, HabasitHeadquarter> HABASIT_HEADQUARTER = new AttributeBuilder<ClientHeadquarter, HabasitHeadquarter>("habasitHeadquarter", HabasitHeadquarter.class)
            .setProperty(new Property<ClientHeadquarter, HabasitHeadquarter>() {
                // Raw access to the linked headquarter field, used by the proxy as storage, as
                // with the other relations.
                public HabasitHeadquarter get(ClientHeadquarter instance) {return instance.habasitHeadquarter;}
                public void set(ClientHeadquarter instance, HabasitHeadquarter value) {instance.habasitHeadquarter = value;}
            })
            .setPropertyName("habasitHeadquarter")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                public PropertyState get(ClientHeadquarter instance) {return instance.$habasitHeadquarter_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$habasitHeadquarter_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(HabasitHeadquarter.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // Same rules as CLIENT: removing or re-keying the referenced headquarter row
                // removes or updates this one, and saving this entity saves the referenced one.
                public Attribute get() {return HabasitHeadquarter.ID;}
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                public Attribute get() {return HabasitHeadquarter.CLIENT_HEADQUARTERS;}
            })
            .build();

    /** {@link String} referenced by {@link AbstractClientHeadquarter#id} */
    public static final QueryAttribute<ClientHeadquarter, String> ID = new AttributeBuilder<ClientHeadquarter, String>("id", String.class)
            .setProperty(new Property<ClientHeadquarter, String>() {
                // Storage accessor for the key. ID is marked as the key and unique, and it is not
                // generated, so the database never assigns it and a new headquarter needs an id
                // before it is inserted.
                public String get(ClientHeadquarter instance) {return instance.id;}
                public void set(ClientHeadquarter instance, String value) {instance.id = value;}
            })
            .setPropertyName("id")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                // The key's state slot follows the same pattern as every other property.
                public PropertyState get(ClientHeadquarter instance) {return instance.$id_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$id_state = value;}
            })
            .setKey(true)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(true)
            .build();

    /** {@link String} referenced by {@link AbstractClientHeadquarter#contactPerson} */
    public static final QueryAttribute<ClientHeadquarter, String> CONTACT_PERSON = new AttributeBuilder<ClientHeadquarter, String>("contactPerson", String.class)
            .setProperty(new Property<ClientHeadquarter, String>() {
                // The contact and name columns are plain nullable, non-unique strings with no
                // referential settings, so each needs only field and state accessors.
                public String get(ClientHeadquarter instance) {return instance.contactPerson;}
                public void set(ClientHeadquarter instance, String value) {instance.contactPerson = value;}
            })
            .setPropertyName("contactPerson")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                public PropertyState get(ClientHeadquarter instance) {return instance.$contactPerson_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$contactPerson_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /** {@link String} referenced by {@link AbstractClientHeadquarter#contactPersonEmail} */
    public static final QueryAttribute<ClientHeadquarter, String> CONTACT_PERSON_EMAIL = new AttributeBuilder<ClientHeadquarter, String>("contactPersonEmail", String.class)
            .setProperty(new Property<ClientHeadquarter, String>() {
                // Same pattern as contactPerson: direct field storage for the proxy.
                public String get(ClientHeadquarter instance) {return instance.contactPersonEmail;}
                public void set(ClientHeadquarter instance, String value) {instance.contactPersonEmail = value;}
            })
            .setPropertyName("contactPersonEmail")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                public PropertyState get(ClientHeadquarter instance) {return instance.$contactPersonEmail_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$contactPersonEmail_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /** {@link String} referenced by {@link AbstractClientHeadquarter#contactPhoneNumber} */
    public static final QueryAttribute<ClientHeadquarter, String> CONTACT_PHONE_NUMBER = new AttributeBuilder<ClientHeadquarter, String>("contactPhoneNumber", String.class)
            .setProperty(new Property<ClientHeadquarter, String>() {
                // Phone number storage; like the other text columns, nothing checks its format.
                public String get(ClientHeadquarter instance) {return instance.contactPhoneNumber;}
                public void set(ClientHeadquarter instance, String value) {instance.contactPhoneNumber = value;}
            })
            .setPropertyName("contactPhoneNumber")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                public PropertyState get(ClientHeadquarter instance) {return instance.$contactPhoneNumber_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$contactPhoneNumber_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /** {@link String} referenced by {@link AbstractClientHeadquarter#name} */
    public static final QueryAttribute<ClientHeadquarter, String> NAME = new AttributeBuilder<ClientHeadquarter, String>("name", String.class)
            .setProperty(new Property<ClientHeadquarter, String>() {
                // Name storage; nullable and not unique, so two headquarters may share a name.
                public String get(ClientHeadquarter instance) {return instance.name;}
                public void set(ClientHeadquarter instance, String value) {instance.name = value;}
            })
            .setPropertyName("name")
            .setPropertyState(new Property<ClientHeadquarter, PropertyState>() {
                public PropertyState get(ClientHeadquarter instance) {return instance.$name_state;}
                public void set(ClientHeadquarter instance, PropertyState value) {instance.$name_state = value;}
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /** The {@link Type} describing {@link ClientHeadquarter}. */
    public static final Type<ClientHeadquarter> $TYPE = new TypeBuilder<ClientHeadquarter>(ClientHeadquarter.class, "ClientHeadquarter")
            .setBaseType(AbstractClientHeadquarter.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<ClientHeadquarter>() {
                // Factory the library calls for an empty instance when it turns a row into an
                // object. $TYPE is declared after every attribute because static fields initialize
                // in textual order, which ensures each attribute it adds is already built.
                public ClientHeadquarter get() {return new ClientHeadquarter();}
            })
            .setProxyProvider(new Function<ClientHeadquarter, EntityProxy<ClientHeadquarter>>() {
                // Hands the library the instance's own proxy, so the library and the public
                // accessors share one set of values and states.
                public EntityProxy<ClientHeadquarter> apply(ClientHeadquarter instance) {return instance.$proxy;}
            })
            .addAttribute(HABASIT_HEADQUARTER)
            .addAttribute(CLIENT_LOCATIONS)
            .addAttribute(ADDRESS)
            .addAttribute(CONTACT_PHONE_NUMBER)
            .addAttribute(CONTACT_PERSON)
            .addAttribute(CONTACT_PERSON_EMAIL)
            .addAttribute(ID)
            .addAttribute(CLIENT)
            .addAttribute(NAME)
            .addExpression(CLIENT_ID)
            .addExpression(HABASIT_HEADQUARTER_ID)
            .addExpression(ADDRESS_ID)
            .build();

    /**
     * Each PropertyState field starts null and is read and written only through the state
     * accessors of its matching attribute, giving the proxy one slot per property.
     */
    private PropertyState $address_state;

    private PropertyState $clientLocations_state;

    private PropertyState $client_state;

    private PropertyState $contactPersonEmail_state;

    private PropertyState $contactPerson_state;

    private PropertyState $contactPhoneNumber_state;

    private PropertyState $habasitHeadquarter_state;

    private PropertyState $id_state;

    private PropertyState $name_state;

    /**
     * Created while the object is constructed, from this and $TYPE, which is already set because
     * static initializers run first. Transient keeps it out of Java serialization, and final ties
     * one proxy to the object for its lifetime.
     */
    private final transient EntityProxy<ClientHeadquarter> $proxy = new EntityProxy<ClientHeadquarter>(this, $TYPE);

    public Address getAddress() {
        // Reading through the proxy lets the library check the property state before returning the
        // stored value.
        return $proxy.get(ADDRESS);
    }

    public void setAddress(Address address) {
        // Setting through the proxy stores the value and updates its state so that a later save
        // writes the change; assigning the field directly would skip that.
        $proxy.set(ADDRESS, address);
    }

    public List<ClientLocation> getClientLocations() {
        // Only a getter exists because CLIENT_LOCATIONS is read-only.
        return $proxy.get(CLIENT_LOCATIONS);
    }

    public Client getClient() {
        // Returns the client held by the proxy, or null, since the attribute is nullable.
        return $proxy.get(CLIENT);
    }

    public void setClient(Client client) {
        // Changing the client here changes the foreign key written on the next save.
        $proxy.set(CLIENT, client);
    }

    public HabasitHeadquarter getHabasitHeadquarter() {
        // Proxy-routed read of the linked headquarter.
        return $proxy.get(HABASIT_HEADQUARTER);
    }

    public void setHabasitHeadquarter(HabasitHeadquarter habasitHeadquarter) {
        // The SAVE cascade means that saving this entity also saves the headquarter passed here.
        $proxy.set(HABASIT_HEADQUARTER, habasitHeadquarter);
    }

    public String getId() {
        // May be null, since the ID attribute is declared nullable.
        return $proxy.get(ID);
    }

    public void setId(String id) {
        // ID is not generated, so callers must set it here before inserting a new headquarter.
        $proxy.set(ID, id);
    }

    public String getContactPerson() {
        // Every text accessor from here down follows the same proxy-routed pattern.
        return $proxy.get(CONTACT_PERSON);
    }

    public void setContactPerson(String contactPerson) {
        // Null is accepted, matching the nullable column.
        $proxy.set(CONTACT_PERSON, contactPerson);
    }

    public String getContactPersonEmail() {
        // Proxy-routed read of the contact email.
        return $proxy.get(CONTACT_PERSON_EMAIL);
    }

    public void setContactPersonEmail(String contactPersonEmail) {
        // Stores the email as given, with no format check.
        $proxy.set(CONTACT_PERSON_EMAIL, contactPersonEmail);
    }

    public String getContactPhoneNumber() {
        // Proxy-routed read of the phone number.
        return $proxy.get(CONTACT_PHONE_NUMBER);
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        // Stores the phone number as given; nothing here normalizes it.
        $proxy.set(CONTACT_PHONE_NUMBER, contactPhoneNumber);
    }

    public String getName() {
        // Proxy-routed read of the name.
        return $proxy.get(NAME);
    }

    public void setName(String name) {
        // Stores the name as given; it need not be unique.
        $proxy.set(NAME, name);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null and other types, and after that the two proxies decide
        // equality, so field values on their own do not.
        return obj instanceof ClientHeadquarter &&
                ((ClientHeadquarter) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        // Delegates to the proxy so that objects the proxy counts as equal share a hash code,
        // keeping the equals and hashCode contract.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // The text comes from the proxy, not straight from the fields.
        return $proxy.toString();
    }
}
