/*
 * Maps the Language entity for the requery store. Each persisted column and relation is described
 * by a static attribute whose Property objects read and write the plain fields and their
 * PropertyState slots, and $TYPE gathers those attributes together with a factory and a proxy
 * lookup. Every public getter and setter goes through the per-instance EntityProxy, which reaches
 * the fields only through those Property objects, so state tracking stays inside the library. A
 * language holds a unique string key, a name, a code and a read-only many-to-many list of
 * headquarters joined through a separate link entity.
 */
package com.nortevan.servicepilot.data.database.model.location;

import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter;
import com.nortevan.servicepilot.data.database.model.habasit.HabasitHeadquarter_Language;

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

public class Language extends AbstractLanguage implements Persistable {

    /**
     * Primary key: setKey(true) with setUnique(true) makes the string id the row identity, and
     * setGenerated(false) means the store does not produce it, so a caller assigns it with setId
     * before the first save.
     */
    public static final QueryAttribute<Language, String> ID = new AttributeBuilder<Language, String>("id", String.class)
            .setProperty(new Property<Language, String>() {
                @Override
                public String get(Language language) {
                    // Reads the field itself rather than calling getId, which asks the proxy and
                    // would loop back into this accessor.
                    return language.id;
                }

                @Override
                public void set(Language language, String id) {
                    language.id = id;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<Language, PropertyState>() {
                @Override
                public PropertyState get(Language language) {
                    // State slot where the proxy records whether this attribute's value has been
                    // fetched or modified, kept apart from the value itself.
                    return language.$id_state;
                }

                @Override
                public void set(Language language, PropertyState propertyState) {
                    language.$id_state = propertyState;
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
     * Many-to-many link to headquarters through the join entity named in setReferencedClass.
     * setReadOnly(true) fits the lack of a setter in this class, so callers only read the list;
     * CascadeAction.SAVE means saving a language also saves the headquarters it holds.
     */
    public static final Attribute<Language, List<HabasitHeadquarter>> HABASIT_HEADQUARTERS = new ListAttributeBuilder<Language, List<HabasitHeadquarter>, HabasitHeadquarter>("habasitHeadquarters", List.class, HabasitHeadquarter.class)
            .setProperty(new Property<Language, List<HabasitHeadquarter>>() {
                @Override
                public List<HabasitHeadquarter> get(Language language) {
                    return language.habasitHeadquarters;
                }

                @Override
                public void set(Language language, List<HabasitHeadquarter> habasitHeadquarters) {
                    language.habasitHeadquarters = habasitHeadquarters;
                }
            })
            .setPropertyName("habasitHeadquarters")
            .setPropertyState(new Property<Language, PropertyState>() {
                @Override
                public PropertyState get(Language language) {
                    return language.$habasitHeadquarters_state;
                }

                @Override
                public void set(Language language, PropertyState propertyState) {
                    language.$habasitHeadquarters_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(true)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_MANY)
            .setReferencedClass(HabasitHeadquarter_Language.class)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // Names the owning attribute on the headquarter side; the Supplier defers
                    // reading that static field until the library asks, since a direct reference
                    // could see null while the two entity classes are still initializing each
                    // other.
                    return HabasitHeadquarter.LANGUAGES;
                }
            })
            .build();

    /**
     * Name and code are plain nullable text columns with no uniqueness, read and written only
     * through the proxy.
     */
    public static final QueryAttribute<Language, String> NAME = new AttributeBuilder<Language, String>("name", String.class)
            .setProperty(new Property<Language, String>() {
                @Override
                public String get(Language language) {
                    return language.name;
                }

                @Override
                public void set(Language language, String name) {
                    language.name = name;
                }
            })
            .setPropertyName("name")
            .setPropertyState(new Property<Language, PropertyState>() {
                @Override
                public PropertyState get(Language language) {
                    return language.$name_state;
                }

                @Override
                public void set(Language language, PropertyState propertyState) {
                    language.$name_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<Language, String> CODE = new AttributeBuilder<Language, String>("code", String.class)
            .setProperty(new Property<Language, String>() {
                @Override
                public String get(Language language) {
                    return language.code;
                }

                @Override
                public void set(Language language, String code) {
                    language.code = code;
                }
            })
            .setPropertyName("code")
            .setPropertyState(new Property<Language, PropertyState>() {
                @Override
                public PropertyState get(Language language) {
                    return language.$code_state;
                }

                @Override
                public void set(Language language, PropertyState propertyState) {
                    language.$code_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Entity descriptor; it must stay below CODE, ID, NAME and the headquarter list, because Java
     * runs static initializers in textual order and an earlier position would pass null to
     * addAttribute. setCacheable(true) lets the store keep instances by key, and
     * setStateless(false) keeps the per-attribute tracking held in the $..._state fields.
     */
    public static final Type<Language> $TYPE = new TypeBuilder<>(Language.class, "Language")
            .setBaseType(AbstractLanguage.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<Language>() {
                @Override
                public Language get() {
                    // Used by the library to create an empty instance when it materializes a row;
                    // the new object's field initializer then builds its proxy.
                    return new Language();
                }
            })
            .setProxyProvider(new Function<Language, EntityProxy<Language>>() {
                @Override
                public EntityProxy<Language> apply(Language language) {
                    // Gives the library this instance's own proxy, the same one every accessor
                    // below uses.
                    return language.$proxy;
                }
            })
            .addAttribute(CODE)
            .addAttribute(ID)
            .addAttribute(HABASIT_HEADQUARTERS)
            .addAttribute(NAME)
            .build();

    /**
     * One state slot per attribute in $TYPE, written only through the setPropertyState accessors
     * above.
     */
    private PropertyState $code_state;
    private PropertyState $habasitHeadquarters_state;
    private PropertyState $id_state;
    private PropertyState $name_state;

    /**
     * Created per instance after $TYPE is already built, since static setup finishes before any
     * constructor runs; final keeps one proxy per object for its whole life, and transient leaves
     * it out of Java serialization.
     */
    private final transient EntityProxy<Language> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Accessors delegate to the proxy, which goes through the attribute's Property and
     * PropertyState, so a set is recorded as a change for the next save.
     */
    public String getId() {
        return $proxy.get(ID);
    }

    public void setId(String id) {
        $proxy.set(ID, id);
    }

    public List<HabasitHeadquarter> getHabasitHeadquarters() {
        return $proxy.get(HABASIT_HEADQUARTERS);
    }

    public String getName() {
        return $proxy.get(NAME);
    }

    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    public String getCode() {
        return $proxy.get(CODE);
    }

    public void setCode(String code) {
        $proxy.set(CODE, code);
    }

    /**
     * Equality and hashCode both delegate to the proxy, so they agree with each other and follow
     * the library's entity comparison instead of object identity; objects of any other class are
     * never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Language && ((Language) obj).$proxy.equals(this.$proxy);
    }

    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
