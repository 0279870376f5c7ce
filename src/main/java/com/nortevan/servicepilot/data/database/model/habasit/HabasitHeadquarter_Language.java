/*
 * Maps the link between a headquarter and a language as a requery entity whose row holds two
 * string keys. Each key is a foreign key, one to HabasitHeadquarter.ID and one to Language.ID, and
 * both cascade on delete and update. The static attribute descriptors carry Property objects that
 * reach the raw fields and their PropertyState slots. The static block gathers them into $TYPE,
 * and each instance's EntityProxy uses that type to serve the getters and setters. Equality,
 * hashing and text form all delegate to the proxy, and the static block must stay below the
 * attribute fields because Java runs static initializers in textual order.
 */
package com.nortevan.servicepilot.data.database.model.habasit;

import com.nortevan.servicepilot.data.database.model.location.Language;

import io.requery.Persistable;
import io.requery.ReferentialAction;
import io.requery.meta.Attribute;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.QueryAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class HabasitHeadquarter_Language extends AbstractHabasitHeadquarter_Language implements Persistable {

    /** The {@link Type} singleton instance. */
    public static final Type<HabasitHeadquarter_Language> $TYPE;

    /** The attribute for the 'HabasitHeadquarterId' property. */
    public static final QueryAttribute<HabasitHeadquarter_Language, String> HABASIT_HEADQUARTER_ID =
            new AttributeBuilder<HabasitHeadquarter_Language, String>("HabasitHeadquarterId", String.class)
                    .setProperty(new Property<HabasitHeadquarter_Language, String>() {
                        // Reads the raw field without going through the proxy; this is the path
                        // the proxy itself takes when getHabasitHeadquarterId asks it for the
                        // value.
                        @Override
                        public String get(HabasitHeadquarter_Language habasitHeadquarter_language) {
                            return habasitHeadquarter_language.HabasitHeadquarterId;
                        }

                        @Override
                        public void set(HabasitHeadquarter_Language habasitHeadquarter_language, String value) {
                            // Writes the raw field only and leaves the PropertyState untouched, so
                            // updating the state is left to whoever calls this set.
                            habasitHeadquarter_language.HabasitHeadquarterId = value;
                        }
                    })
                    .setPropertyName("HabasitHeadquarterId")
                    .setPropertyState(new Property<HabasitHeadquarter_Language, PropertyState>() {
                        // Holds the per-field load and change state the proxy keeps for the
                        // headquarter key, stored apart from the value itself.
                        @Override
                        public PropertyState get(HabasitHeadquarter_Language habasitHeadquarter_language) {
                            return habasitHeadquarter_language.$HabasitHeadquarterId_state;
                        }

                        @Override
                        public void set(HabasitHeadquarter_Language habasitHeadquarter_language, PropertyState value) {
                            habasitHeadquarter_language.$HabasitHeadquarterId_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(HabasitHeadquarter.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // The referenced key is handed over through a Supplier, so building this
                        // descriptor does not read HabasitHeadquarter.ID while this class is still
                        // being initialized.
                        @Override
                        public Attribute get() {
                            return HabasitHeadquarter.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE).build();

    /** The attribute for the 'LanguageId' property. */
    public static final QueryAttribute<HabasitHeadquarter_Language, String> LANGUAGE_ID =
            new AttributeBuilder<HabasitHeadquarter_Language, String>("LanguageId", String.class)
                    .setProperty(new Property<HabasitHeadquarter_Language, String>() {
                        // Same raw-field access as the headquarter key, here for the language
                        // half; both attributes are marked as keys, so a link row is identified by
                        // the pair of ids.
                        @Override
                        public String get(HabasitHeadquarter_Language habasitHeadquarter_language) {
                            return habasitHeadquarter_language.LanguageId;
                        }

                        @Override
                        public void set(HabasitHeadquarter_Language habasitHeadquarter_language, String value) {
                            habasitHeadquarter_language.LanguageId = value;
                        }
                    })
                    .setPropertyName("LanguageId")
                    .setPropertyState(new Property<HabasitHeadquarter_Language, PropertyState>() {
                        @Override
                        public PropertyState get(HabasitHeadquarter_Language habasitHeadquarter_language) {
                            return habasitHeadquarter_language.$LanguageId_state;
                        }

                        @Override
                        public void set(HabasitHeadquarter_Language habasitHeadquarter_language, PropertyState value) {
                            habasitHeadquarter_language.$LanguageId_state = value;
                        }
                    })
                    .setKey(true)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setForeignKey(true)
                    .setReferencedClass(Language.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // Points the foreign key at Language.ID and declares CASCADE for delete
                        // and update, so where the database enforces the constraint a removed or
                        // re-keyed language takes its link rows with it.
                        @Override
                        public Attribute get() {
                            return Language.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE).build();

    /** The backing field for the 'HabasitHeadquarterId' property state. */
    private PropertyState $HabasitHeadquarterId_state;
    /** The backing field for the 'LanguageId' property state. */
    private PropertyState $LanguageId_state;

    /** The entity proxy which tracks state for this instance. */
    private final transient EntityProxy<HabasitHeadquarter_Language> $proxy =
            new EntityProxy<HabasitHeadquarter_Language>(this, $TYPE);

    /**
     * @return the value of the 'HabasitHeadquarterId' property.
     */
    public String getHabasitHeadquarterId() {
        // Delegates to the proxy, which resolves the value through the HABASIT_HEADQUARTER_ID
        // descriptor rather than reading the field directly.
        return $proxy.get(HABASIT_HEADQUARTER_ID);
    }

    /**
     * Sets the value for the 'HabasitHeadquarterId' property.
     * @param value the new value.
     */
    public void setHabasitHeadquarterId(String value) {
        // Goes through the proxy so the change is recorded against the attribute's property state
        // as well as written to the field.
        $proxy.set(HABASIT_HEADQUARTER_ID, value);
    }

    /**
     * @return the value of the 'LanguageId' property.
     */
    public String getLanguageId() {
        // Reads the language half of the key through the proxy, the same way
        // getHabasitHeadquarterId reads the other half.
        return $proxy.get(LANGUAGE_ID);
    }

    /**
     * Sets the value for the 'LanguageId' property.
     * @param value the new value.
     */
    public void setLanguageId(String value) {
        // Sets the language half of the composite key; both halves together identify a link row.
        $proxy.set(LANGUAGE_ID, value);
    }

    @Override
    public boolean equals(Object obj) {
        // Equal only when the other object is of this class and its proxy equals this proxy, so
        // equality follows the proxies rather than object identity.
        return obj instanceof HabasitHeadquarter_Language &&
                ((HabasitHeadquarter_Language) obj).$proxy.equals($proxy);
    }

    @Override
    public int hashCode() {
        // Hashes the proxy so the result stays consistent with equals.
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }

    /** The entity {@link Type} descriptor singleton. */
    static {
        // Builds the type under the name HabasitHeadquarter_Language with both key attributes; it
        // is cacheable and mutable, and its factory and proxy provider let requery create
        // instances and reach each instance's $proxy.
        $TYPE = new TypeBuilder<HabasitHeadquarter_Language>(HabasitHeadquarter_Language.class,
                "HabasitHeadquarter_Language")
                .setBaseType(AbstractHabasitHeadquarter_Language.class).setCacheable(true)
                .setImmutable(false).setReadOnly(false).setStateless(false)
                .setView(false).setFactory(new Supplier<HabasitHeadquarter_Language>() {
                    @Override
                    public HabasitHeadquarter_Language get() {
                        // Called by requery when it needs a fresh empty instance, for example to
                        // hold a row it has read.
                        return new HabasitHeadquarter_Language();
                    }
                }).setProxyProvider(new Function<HabasitHeadquarter_Language, EntityProxy<HabasitHeadquarter_Language>>() {
                    @Override
                    public EntityProxy<HabasitHeadquarter_Language> apply(HabasitHeadquarter_Language habasitHeadquarter_language) {
                        // Hands requery the instance's own proxy, the same object the getters and
                        // setters use.
                        return habasitHeadquarter_language.$proxy;
                    }
                }).addAttribute(HabasitHeadquarter_Language.HABASIT_HEADQUARTER_ID)
                .addAttribute(HabasitHeadquarter_Language.LANGUAGE_ID).build();
    }
}
