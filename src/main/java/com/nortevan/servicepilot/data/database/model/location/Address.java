/*
 * Binds an address to requery: each static descriptor pairs a column name with Property accessors
 * for a raw field and its PropertyState, and the static block collects them into $TYPE. Getters
 * and setters never touch the fields themselves; they go through the per-instance EntityProxy,
 * which uses those descriptors. The country link is described twice under the one column name
 * "country": COUNTRY_ID is a plain string expression for the stored key, and COUNTRY is the object
 * reference. Both point at Country.ID and are mapped to Country.ADDRESS, and every other column is
 * a nullable string, coordinates included.
 */
package com.nortevan.servicepilot.data.database.model.location;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.Cardinality;
import io.requery.meta.QueryAttribute;
import io.requery.meta.QueryExpression;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class Address extends AbstractAddress implements Persistable {

    /** The {@link Type} singleton instance. */
    public static final Type<Address> $TYPE;

    /**
     * Describes the stored foreign-key value of the country column as a String with no Property,
     * so no field stands behind it and it is registered with addExpression rather than
     * addAttribute; it can appear in query conditions that compare the raw country id.
     */
    public static final QueryExpression<String> COUNTRY_ID =
            new AttributeBuilder<Address, String>("country", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(Country.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                            // Resolved only when get() runs, so Address and Country can refer to
                            // each other's static descriptors without either needing the other
                            // fully initialized first.
                            @Override
                            public Attribute get() {
                                    return Country.ID;
                            }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                            // Names Country.ADDRESS as the other side of the relation, pairing
                            // this column with the country's address list.
                            @Override
                            public Attribute get() {
                                    return Country.ADDRESS;
                            }
                    }).build();

    /**
     * The object-valued side of the same country column; MANY_TO_ONE lets many addresses share one
     * Country, and CascadeAction.SAVE means saving an address also saves the country it points at.
     */
    public static final QueryAttribute<Address, Country> COUNTRY =
            new AttributeBuilder<Address, Country>("country", Country.class)
                    .setProperty(new Property<Address, Country>() {
                            @Override
                            public Country get(Address address) {
                                    // Raw read of the country field for the proxy; it only returns
                                    // whatever reference the field holds.
                                    return address.country;
                            }

                            @Override
                            public void set(Address address, Country value) {
                                    address.country = value;
                            }
                    })
                    .setPropertyName("country")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$country_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    // Stores whether the country reference has been loaded or
                                    // changed, kept separate from the reference itself.
                                    address.$country_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(Country.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                            @Override
                            public Attribute get() {
                                    // Both COUNTRY and COUNTRY_ID reference Country.ID, so the
                                    // column holds a country's id string; an address whose country
                                    // has id "c1" stores "c1" here.
                                    return Country.ID;
                            }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                            @Override
                            public Attribute get() {
                                    // Mapped to Country.ADDRESS, which ties this column to the
                                    // list a country reports for its addresses.
                                    return Country.ADDRESS;
                            }
                    }).build();

    /** The attribute for the 'id' property. */
    public static final QueryAttribute<Address, String> ID =
            new AttributeBuilder<Address, String>("id", String.class)
                    .setProperty(new Property<Address, String>() {
                            // ID is the only key of Address and is also marked unique, matching
                            // @Column(unique = true) in AbstractAddress, so the schema treats it
                            // as both primary key and unique column.
                            @Override
                            public String get(Address address) {
                                    return address.id;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    // Raw write of the key field; tracking the change is done by
                                    // the proxy, not here.
                                    address.id = value;
                            }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            // Each scalar column below repeats this pattern: one Property for the
                            // value and one for its PropertyState.
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$id_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$id_state = value;
                            }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true).build();

    /** The attribute for the 'street' property. */
    public static final QueryAttribute<Address, String> STREET =
            new AttributeBuilder<Address, String>("street", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Street, zip code, street number and town are independent nullable
                            // strings with no format checks in this class.
                            @Override
                            public String get(Address address) {
                                    return address.street;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.street = value;
                            }
                    })
                    .setPropertyName("street")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$street_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$street_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The attribute for the 'longitude' property. */
    public static final QueryAttribute<Address, String> LONGITUDE =
            new AttributeBuilder<Address, String>("longitude", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Longitude is kept as text rather than a number, so a value such as
                            // "8.54" is stored and returned unchanged and any numeric use has to
                            // parse it first.
                            @Override
                            public String get(Address address) {
                                    return address.longitude;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.longitude = value;
                            }
                    })
                    .setPropertyName("longitude")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$longitude_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$longitude_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The attribute for the 'zipCode' property. */
    public static final QueryAttribute<Address, String> ZIP_CODE =
            new AttributeBuilder<Address, String>("zipCode", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Zip code is a String, so leading zeros survive: "01234" stays
                            // "01234" instead of becoming 1234.
                            @Override
                            public String get(Address address) {
                                    return address.zipCode;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.zipCode = value;
                            }
                    })
                    .setPropertyName("zipCode")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$zipCode_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$zipCode_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The attribute for the 'streetNumber' property. */
    public static final QueryAttribute<Address, String> STREET_NUMBER =
            new AttributeBuilder<Address, String>("streetNumber", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Street number is text as well, which allows values such as "12a"
                            // that a numeric column could not hold.
                            @Override
                            public String get(Address address) {
                                    return address.streetNumber;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.streetNumber = value;
                            }
                    })
                    .setPropertyName("streetNumber")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$streetNumber_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$streetNumber_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The attribute for the 'town' property. */
    public static final QueryAttribute<Address, String> TOWN =
            new AttributeBuilder<Address, String>("town", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Town uses the same raw-field Property pair as the other string
                            // columns.
                            @Override
                            public String get(Address address) {
                                    return address.town;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.town = value;
                            }
                    })
                    .setPropertyName("town")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$town_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$town_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The attribute for the 'latitude' property. */
    public static final QueryAttribute<Address, String> LATITUDE =
            new AttributeBuilder<Address, String>("latitude", String.class)
                    .setProperty(new Property<Address, String>() {
                            // Latitude follows the same text storage as longitude; the two are
                            // separate columns and nothing here requires both to be set together.
                            @Override
                            public String get(Address address) {
                                    return address.latitude;
                            }

                            @Override
                            public void set(Address address, String value) {
                                    address.latitude = value;
                            }
                    })
                    .setPropertyName("latitude")
                    .setPropertyState(new Property<Address, PropertyState>() {
                            @Override
                            public PropertyState get(Address address) {
                                    return address.$latitude_state;
                            }

                            @Override
                            public void set(Address address, PropertyState value) {
                                    address.$latitude_state = value;
                            }
                    })
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false).build();

    /** The backing field for the 'country' property state. */
    private PropertyState $country_state;

    /** The backing field for the 'id' property state. */
    private PropertyState $id_state;

    /** The backing field for the 'street' property state. */
    private PropertyState $street_state;

    /** The backing field for the 'longitude' property state. */
    private PropertyState $longitude_state;

    /** The backing field for the 'zipCode' property state. */
    private PropertyState $zipCode_state;

    /** The backing field for the 'streetNumber' property state. */
    private PropertyState $streetNumber_state;

    /** The backing field for the 'town' property state. */
    private PropertyState $town_state;

    /** The backing field for the 'latitude' property state. */
    private PropertyState $latitude_state;

    /** The entity proxy which tracks state for this instance. */
    private final transient EntityProxy<Address> $proxy =
            new EntityProxy<Address>(this, $TYPE);

    /**
     * @return the value of the 'country' property.
     */
    public Country getCountry() {
        // Returns the Country object through the proxy and the COUNTRY descriptor; COUNTRY_ID is
        // not involved here.
        return $proxy.get(COUNTRY);
    }

    /**
     * Sets the value for the 'country' property.
     * @param value the new value.
     */
    public void setCountry(Country value) {
        // Replaces the linked country through the proxy so the change is tracked; because COUNTRY
        // cascades SAVE, saving this address also saves the given country, and the descriptor
        // allows null.
        $proxy.set(COUNTRY, value);
    }

    /**
     * @return the value of the 'id' property.
     */
    public String getId() {
        // The descriptor marks the key as not generated, so its value comes from setId rather than
        // from the database.
        return $proxy.get(ID);
    }

    /**
     * Sets the value for the 'id' property.
     * @param value the new value.
     */
    public void setId(String value) {
        // Goes through the proxy like every setter, so the change is marked against ID's property
        // state.
        $proxy.set(ID, value);
    }

    /**
     * @return the value of the 'street' property.
     */
    public String getStreet() {
        return $proxy.get(STREET);
    }

    /**
     * Sets the value for the 'street' property.
     * @param value the new value.
     */
    public void setStreet(String value) {
        // Writes the street through the proxy; calling the STREET descriptor's raw setter alone
        // would skip state tracking.
        $proxy.set(STREET, value);
    }

    /**
     * @return the value of the 'longitude' property.
     */
    public String getLongitude() {
        // Returns the stored text as is; see the LONGITUDE descriptor for why it is a String.
        return $proxy.get(LONGITUDE);
    }

    /**
     * Sets the value for the 'longitude' property.
     * @param value the new value.
     */
    public void setLongitude(String value) {
        $proxy.set(LONGITUDE, value);
    }

    /**
     * @return the value of the 'zipCode' property.
     */
    public String getZipCode() {
        // Returns the zip code as stored text, leading zeros included.
        return $proxy.get(ZIP_CODE);
    }

    /**
     * Sets the value for the 'zipCode' property.
     * @param value the new value.
     */
    public void setZipCode(String value) {
        $proxy.set(ZIP_CODE, value);
    }

    /**
     * @return the value of the 'streetNumber' property.
     */
    public String getStreetNumber() {
        return $proxy.get(STREET_NUMBER);
    }

    /**
     * Sets the value for the 'streetNumber' property.
     * @param value the new value.
     */
    public void setStreetNumber(String value) {
        $proxy.set(STREET_NUMBER, value);
    }

    /**
     * @return the value of the 'town' property.
     */
    public String getTown() {
        // Town, like the other address parts, is read through the proxy rather than straight from
        // the field inherited from AbstractAddress.
        return $proxy.get(TOWN);
    }

    /**
     * Sets the value for the 'town' property.
     * @param value the new value.
     */
    public void setTown(String value) {
        $proxy.set(TOWN, value);
    }

    /**
     * @return the value of the 'latitude' property.
     */
    public String getLatitude() {
        // Returns latitude as text, paired by convention with getLongitude but stored in its own
        // column.
        return $proxy.get(LATITUDE);
    }

    /**
     * Sets the value for the 'latitude' property.
     * @param value the new value.
     */
    public void setLatitude(String value) {
        $proxy.set(LATITUDE, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends on the two proxies, not on comparing address fields here; an object of
        // another class is never equal.
        return obj instanceof Address &&
                ((Address) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Hashes the proxy so the result agrees with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        // Text form also comes from the proxy.
        return $proxy.toString();
    }

    /** The entity {@link Type} descriptor singleton. */
    static {
        // Registers all eight field attributes plus COUNTRY_ID, which goes in through
        // addExpression because it has no Property behind it; this block runs after every
        // descriptor above is built, since static initializers run top to bottom.
        $TYPE = new TypeBuilder<Address>(Address.class, "Address")
                .setBaseType(AbstractAddress.class).setCacheable(true)
                .setImmutable(false).setReadOnly(false).setStateless(false)
                .setView(false).setFactory(new Supplier<Address>() {
                    @Override
                    public Address get() {
                        // Lets requery create an empty Address, for example before filling it from
                        // a row.
                        return new Address();
                    }
                }).setProxyProvider(new Function<Address, EntityProxy<Address>>() {
                    @Override
                    public EntityProxy<Address> apply(Address address) {
                        // Gives requery the same proxy that the getters and setters use.
                        return address.$proxy;
                    }
                }).addAttribute(Address.COUNTRY).addAttribute(Address.ZIP_CODE)
                .addAttribute(Address.TOWN).addAttribute(Address.LONGITUDE)
                .addAttribute(Address.STREET_NUMBER).addAttribute(Address.ID)
                .addAttribute(Address.STREET).addAttribute(Address.LATITUDE)
                .addExpression(Address.COUNTRY_ID).build();
    }
}
