/*
 * Describes a stored link record that belongs to a HabasitItem, holding id, link, type and lang
 * strings plus a many-to-one reference to its owning item. Static attribute objects give requery
 * the column metadata and the accessors for each field and its state slot, and $TYPE gathers them
 * into the entity type with a factory and a proxy provider. Each instance holds an EntityProxy
 * built from $TYPE, and every getter and setter goes through it, so the proxy reaches the fields
 * only through those attribute accessors. Equality, hashing and text form are all delegated to the
 * proxy.
 */
package com.nortevan.servicepilot.data.database.model.belt;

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

public class HabasitItemLink extends AbstractHabasitItemLink implements Persistable {

    // Foreign key column expression for the referenced HabasitItem
    public static final QueryExpression<String> HABASIT_ITEM_ID = new AttributeBuilder("habasitItem", String.class).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(HabasitItem.class).setReferencedAttribute(new Supplier<Attribute>() {
        // The referenced attribute comes from a Supplier, so HabasitItem.ID is read only when
        // requery asks for it, not while this class's static fields are being set up; this keeps
        // the two classes' references to each other from seeing a field that is not yet
        // initialized.
        public Attribute get() {
            return HabasitItem.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
        // Names the list on HabasitItem that holds these links as the other side of this relation.
        public Attribute get() {
            return HabasitItem.HABASIT_ITEM_LINKS;
        }
    }).build();
    /**
     * Same habasitItem column as HABASIT_ITEM_ID, but typed as the HabasitItem object and given
     * accessors for the field and its state. Deleting or re-keying the referenced item cascades to
     * this row, and saving a link also saves its item.
     */
    public static final QueryAttribute<HabasitItemLink, HabasitItem> HABASIT_ITEM = new AttributeBuilder("habasitItem", HabasitItem.class).setProperty(new Property<HabasitItemLink, HabasitItem>() {
        public HabasitItem get(HabasitItemLink obj) {
            return obj.habasitItem;
        }

        public void set(HabasitItemLink obj, HabasitItem value) {
            obj.habasitItem = value;
        }
    }).setPropertyName("habasitItem").setPropertyState(new Property<HabasitItemLink, PropertyState>() {
        public PropertyState get(HabasitItemLink obj) {
            return obj.$habasitItem_state;
        }

        public void set(HabasitItemLink obj, PropertyState value) {
            obj.$habasitItem_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(HabasitItem.class).setReferencedAttribute(new Supplier<Attribute>() {
        public Attribute get() {
            return HabasitItem.ID;
        }
    }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE).setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
        public Attribute get() {
            return HabasitItem.HABASIT_ITEM_LINKS;
        }
    }).build();
    /**
     * Primary key that the caller assigns, since it is not generated, and declared unique.
     */
    public static final QueryAttribute<HabasitItemLink, String> ID = new AttributeBuilder("id", String.class).setProperty(new Property<HabasitItemLink, String>() {
        public String get(HabasitItemLink obj) {
            return obj.id;
        }

        public void set(HabasitItemLink obj, String value) {
            obj.id = value;
        }
    }).setPropertyName("id").setPropertyState(new Property<HabasitItemLink, PropertyState>() {
        public PropertyState get(HabasitItemLink obj) {
            return obj.$id_state;
        }

        public void set(HabasitItemLink obj, PropertyState value) {
            obj.$id_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).build();
    /**
     * LINK, TYPE and LANG are plain nullable string columns with identical settings, differing
     * only in name and backing field.
     */
    public static final QueryAttribute<HabasitItemLink, String> LINK = new AttributeBuilder("link", String.class).setProperty(new Property<HabasitItemLink, String>() {
        public String get(HabasitItemLink obj) {
            return obj.link;
        }

        public void set(HabasitItemLink obj, String value) {
            obj.link = value;
        }
    }).setPropertyName("link").setPropertyState(new Property<HabasitItemLink, PropertyState>() {
        public PropertyState get(HabasitItemLink obj) {
            return obj.$link_state;
        }

        public void set(HabasitItemLink obj, PropertyState value) {
            obj.$link_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    public static final QueryAttribute<HabasitItemLink, String> TYPE = new AttributeBuilder("type", String.class).setProperty(new Property<HabasitItemLink, String>() {
        public String get(HabasitItemLink obj) {
            return obj.type;
        }

        public void set(HabasitItemLink obj, String value) {
            obj.type = value;
        }
    }).setPropertyName("type").setPropertyState(new Property<HabasitItemLink, PropertyState>() {
        public PropertyState get(HabasitItemLink obj) {
            return obj.$type_state;
        }

        public void set(HabasitItemLink obj, PropertyState value) {
            obj.$type_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    public static final QueryAttribute<HabasitItemLink, String> LANG = new AttributeBuilder("lang", String.class).setProperty(new Property<HabasitItemLink, String>() {
        public String get(HabasitItemLink obj) {
            return obj.lang;
        }

        public void set(HabasitItemLink obj, String value) {
            obj.lang = value;
        }
    }).setPropertyName("lang").setPropertyState(new Property<HabasitItemLink, PropertyState>() {
        public PropertyState get(HabasitItemLink obj) {
            return obj.$lang_state;
        }

        public void set(HabasitItemLink obj, PropertyState value) {
            obj.$lang_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Must stay declared after the attributes it adds, because static fields initialize top to
     * bottom and an earlier position would pass null to addAttribute. The factory gives requery
     * empty instances to fill when reading rows, and the proxy provider returns each instance's
     * own proxy.
     */
    public static final Type<HabasitItemLink> $TYPE = (new TypeBuilder(HabasitItemLink.class, "HabasitItemLink")).setBaseType(AbstractHabasitItemLink.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<HabasitItemLink>() {
        public HabasitItemLink get() {
            return new HabasitItemLink();
        }
    }).setProxyProvider(new Function<HabasitItemLink, EntityProxy<HabasitItemLink>>() {
        public EntityProxy<HabasitItemLink> apply(HabasitItemLink obj) {
            return obj.$proxy;
        }
    }).addAttribute(LINK).addAttribute(ID).addAttribute(TYPE).addAttribute(LANG).addAttribute(HABASIT_ITEM).addExpression(HABASIT_ITEM_ID).build();
    /**
     * Built per instance from $TYPE, which is already set because static initialization finishes
     * before any constructor runs; transient keeps it out of Java serialization.
     */
    private final transient EntityProxy<HabasitItemLink> $proxy = new EntityProxy(this, $TYPE);
    /**
     * Per-attribute state slots, read and written only through the setPropertyState accessors of
     * the matching attribute above.
     */
    private PropertyState $habasitItem_state;
    private PropertyState $id_state;
    private PropertyState $lang_state;
    private PropertyState $link_state;
    private PropertyState $type_state;

    public HabasitItemLink() {
    }

    /**
     * Returns the owning item through the proxy, which uses the HABASIT_ITEM accessors to reach
     * the field.
     */
    public HabasitItem getHabasitItem() {
        return this.$proxy.get(HABASIT_ITEM);
    }

    /**
     * Writes through the proxy, which holds both the field and state accessors, instead of
     * assigning the field directly.
     */
    public void setHabasitItem(HabasitItem habasitItem) {
        this.$proxy.set(HABASIT_ITEM, habasitItem);
    }

    public String getId() {
        return this.$proxy.get(ID);
    }

    public void setId(String id) {
        this.$proxy.set(ID, id);
    }

    public String getLink() {
        return this.$proxy.get(LINK);
    }

    public void setLink(String link) {
        this.$proxy.set(LINK, link);
    }

    public String getType() {
        return this.$proxy.get(TYPE);
    }

    public void setType(String type) {
        this.$proxy.set(TYPE, type);
    }

    public String getLang() {
        return this.$proxy.get(LANG);
    }

    public void setLang(String lang) {
        this.$proxy.set(LANG, lang);
    }

    /**
     * Two links are equal only when both are HabasitItemLink and their proxies compare equal;
     * hashCode uses the same proxy, so the two stay consistent.
     */
    public boolean equals(Object obj) {
        return obj instanceof HabasitItemLink && ((HabasitItemLink)obj).$proxy.equals(this.$proxy);
    }

    public int hashCode() {
        return this.$proxy.hashCode();
    }

    public String toString() {
        return this.$proxy.toString();
    }
}
