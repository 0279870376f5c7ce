/*
 * Persisted client entity with a unique string id, a name and a one-to-many list of
 * ClientHeadquarter records. Static attributes carry the column metadata and field accessors,
 * $TYPE combines them into the entity type, and each instance reads and writes its values through
 * its own EntityProxy. The headquarter list is the inverse side of ClientHeadquarter.CLIENT and is
 * marked read-only. For that reason the class offers a getter for it but no setter.
 */
package com.nortevan.servicepilot.data.database.model.client;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.ListAttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import java.util.List;

public class Client extends AbstractClient implements Persistable{

    /**
     * List attribute whose elements are ClientHeadquarter. Cascade SAVE means saving a client also
     * saves the headquarters in its list, and the mapped attribute points at the client reference
     * on ClientHeadquarter that owns the relation.
     */
    public static final Attribute<Client, List<ClientHeadquarter>> CLIENT_HEADQUARTER = new ListAttributeBuilder<Client, List<ClientHeadquarter>, ClientHeadquarter>("clientHeadquarter", List.class, ClientHeadquarter.class).setProperty(new Property<Client, List<ClientHeadquarter>>() {
        public List<ClientHeadquarter> get(Client obj) {
            return obj.clientHeadquarter;
        }

        public void set(Client obj, List<ClientHeadquarter> value) {
            obj.clientHeadquarter = value;
        }
    }).setPropertyName("clientHeadquarter").setPropertyState(new Property<Client, PropertyState>() {
        public PropertyState get(Client obj) {
            return obj.$clientHeadquarter_state;
        }

        public void set(Client obj, PropertyState value) {
            obj.$clientHeadquarter_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.ONE_TO_MANY).setMappedAttribute(new Supplier<Attribute>() {
        // Resolved through a Supplier so ClientHeadquarter.CLIENT is not read during this class's
        // static initialization, since the two classes refer to each other.
        public Attribute get() {
            return ClientHeadquarter.CLIENT;
        }
    }).build();
    /**
     * Primary key that the caller sets, since it is not generated, and declared unique.
     */
    public static final QueryAttribute<Client, String> ID = new AttributeBuilder("id", String.class).setProperty(new Property<Client, String>() {
        public String get(Client obj) {
            return obj.id;
        }

        public void set(Client obj, String value) {
            obj.id = value;
        }
    }).setPropertyName("id").setPropertyState(new Property<Client, PropertyState>() {
        public PropertyState get(Client obj) {
            return obj.$id_state;
        }

        public void set(Client obj, PropertyState value) {
            obj.$id_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).build();
    public static final QueryAttribute<Client, String> NAME = new AttributeBuilder("name", String.class).setProperty(new Property<Client, String>() {
        public String get(Client obj) {
            return obj.name;
        }

        public void set(Client obj, String value) {
            obj.name = value;
        }
    }).setPropertyName("name").setPropertyState(new Property<Client, PropertyState>() {
        public PropertyState get(Client obj) {
            return obj.$name_state;
        }

        public void set(Client obj, PropertyState value) {
            obj.$name_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Must come after the three attributes it adds, because static fields initialize top to bottom
     * and an earlier declaration would see them as null. The factory and proxy provider let
     * requery create instances and reach each one's proxy.
     */
    public static final Type<Client> $TYPE = (new TypeBuilder(Client.class, "Client")).setBaseType(AbstractClient.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<Client>() {
        public Client get() {
            return new Client();
        }
    }).setProxyProvider(new Function<Client, EntityProxy<Client>>() {
        public EntityProxy<Client> apply(Client obj) {
            return obj.$proxy;
        }
    }).addAttribute(CLIENT_HEADQUARTER).addAttribute(ID).addAttribute(NAME).build();
    /**
     * Built per instance from the already initialized $TYPE; transient keeps it out of Java
     * serialization.
     */
    private final transient EntityProxy<Client> $proxy = new EntityProxy(this, $TYPE);
    private PropertyState $clientHeadquarter_state;
    private PropertyState $id_state;
    private PropertyState $name_state;

    public Client() {
    }

    /**
     * Reads the list through the proxy; there is no matching setter because the attribute is
     * declared read-only.
     */
    public List<ClientHeadquarter> getClientHeadquarter() {
        return this.$proxy.get(CLIENT_HEADQUARTER);
    }

    public String getId() {
        return this.$proxy.get(ID);
    }

    public void setId(String id) {
        this.$proxy.set(ID, id);
    }

    public String getName() {
        return this.$proxy.get(NAME);
    }

    public void setName(String name) {
        this.$proxy.set(NAME, name);
    }

    /**
     * Equality and hashing both delegate to the proxy, so clients that are equal also share a hash
     * code.
     */
    public boolean equals(Object obj) {
        return obj instanceof Client && ((Client)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
