/*
 * Binds a country to requery with three attributes: a unique string id key, a name, and a list of
 * its addresses. The address list is the inverse of Address.COUNTRY: it is read-only, ONE_TO_MANY
 * and mapped by that attribute, so it reflects addresses whose country column points at this
 * country. For that reason the class offers a getter but no setter for the list. As in Address,
 * getters and setters go through the per-instance EntityProxy, and the static block at the end
 * assembles $TYPE once all descriptors exist.
 */
package com.nortevan.servicepilot.data.database.model.location;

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

public class Country extends AbstractCountry implements Persistable {

    /** The {@link Type} singleton instance. */
    public static final Type<Country> $TYPE;

    /** The attribute for the 'address' property. */
    public static final Attribute<Country, List<Address>> ADDRESS =
            new ListAttributeBuilder<Country, List<Address>, Address>("address", List.class, Address.class)
                    .setProperty(new Property<Country, List<Address>>() {
                            // Raw list read for the proxy; the public side is getAddress, which
                            // has no matching setter because the attribute is read-only.
                            @Override
                            public List<Address> get(Country country) {
                                    return country.address;
                            }

                            @Override
                            public void set(Country country, List<Address> value) {
                                    // Still writable at this level so the proxy can place a loaded
                                    // list in the field even though the attribute is marked
                                    // read-only.
                                    country.address = value;
                            }
                    })
                    .setPropertyName("address")
                    .setPropertyState(new Property<Country, PropertyState>() {
                            @Override
                            public PropertyState get(Country country) {
                                    return country.$address_state;
                            }

                            @Override
                            public void set(Country country, PropertyState value) {
                                    // Tracks the load state of the list separately from the list
                                    // itself.
                                    country.$address_state = value;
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
                            // Mapped by Address.COUNTRY and resolved only when get() runs, because
                            // Address's descriptors point back at Country.ADDRESS and Country.ID;
                            // direct references in both directions could read a still-null static
                            // field while the classes initialize.
                            @Override
                            public Attribute get() {
                                    return Address.COUNTRY;
                            }
                    }).build();

    /** The attribute for the 'id' property. */
    public static final QueryAttribute<Country, String> ID =
            new AttributeBuilder<Country, String>("id", String.class)
                    .setProperty(new Property<Country, String>() {
                            // The id key is not generated, so its value is assigned through setId;
                            // it is also marked unique.
                            @Override
                            public String get(Country country) {
                                    return country.id;
                            }

                            @Override
                            public void set(Country country, String value) {
                                    country.id = value;
                            }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<Country, PropertyState>() {
                            @Override
                            public PropertyState get(Country country) {
                                    return country.$id_state;
                            }

                            @Override
                            public void set(Country country, PropertyState value) {
                                    country.$id_state = value;
                            }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true).build();

    /** The attribute for the 'name' property. */
    public static final QueryAttribute<Country, String> NAME =
            new AttributeBuilder<Country, String>("name", String.class)
                    .setProperty(new Property<Country, String>() {
                            // Name is an ordinary nullable string column with no key or uniqueness
                            // rule, so two countries may share a name.
                            @Override
                            public String get(Country country) {
                                    return country.name;
                            }

                            @Override
                            public void set(Country country, String value) {
                                    country.name = value;
                            }
                    })
                    .setPropertyName("name")
                    .setPropertyState(new Property<Country, PropertyState>() {
                            @Override
                            public PropertyState get(Country country) {
                                    return country.$name_state;
                            }

                            @Override
                            public void set(Country country, PropertyState value) {
                                    country.$name_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The backing field for the 'address' property state. */
    private PropertyState $address_state;

    /** The backing field for the 'id' property state. */
    private PropertyState $id_state;

    /** The backing field for the 'name' property state. */
    private PropertyState $name_state;

    /** The entity proxy which tracks state for this instance. */
    private final transient EntityProxy<Country> $proxy =
            new EntityProxy<Country>(this, $TYPE);

    /**
     * @return the value of the 'address' property.
     */
    public List<Address> getAddress() {
        // Returns the address list through the proxy; with CascadeAction.SAVE on this attribute,
        // saving the country also saves the addresses in the list.
        return $proxy.get(ADDRESS);
    }

    /**
     * @return the value of the 'id' property.
     */
    public String getId() {
        return $proxy.get(ID);
    }

    /**
     * Sets the value for the 'id' property.
     * @param value the new value.
     */
    public void setId(String value) {
        // Sets the key through the proxy so the change is tracked; addresses refer to this value
        // through their country column.
        $proxy.set(ID, value);
    }

    /**
     * @return the value of the 'name' property.
     */
    public String getName() {
        return $proxy.get(NAME);
    }

    /**
     * Sets the value for the 'name' property.
     * @param value the new value.
     */
    public void setName(String value) {
        // Name changes go through the proxy like the other setters.
        $proxy.set(NAME, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is decided by the proxies; an object of another class is never equal.
        return obj instanceof Country &&
                ((Country) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Hash follows the proxy so it agrees with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /** The entity {@link Type} descriptor singleton. */
    static {
        // Registers ADDRESS, ID and NAME under the type name Country; the factory and proxy
        // provider below let requery create countries and reach each one's proxy.
        $TYPE = new TypeBuilder<Country>(Country.class, "Country")
                .setBaseType(AbstractCountry.class).setCacheable(true)
                .setImmutable(false).setReadOnly(false).setStateless(false)
                .setView(false).setFactory(new Supplier<Country>() {
                    @Override
                    public Country get() {
                        // Supplies a fresh empty Country when requery needs one, such as for a row
                        // it has read.
                        return new Country();
                    }
                }).setProxyProvider(new Function<Country, EntityProxy<Country>>() {
                    @Override
                    public EntityProxy<Country> apply(Country country) {
                        // Returns the instance's own proxy, the same one its getters and setters
                        // use.
                        return country.$proxy;
                    }
                }).addAttribute(Country.ADDRESS).addAttribute(Country.ID)
                .addAttribute(Country.NAME).build();
    }
}
