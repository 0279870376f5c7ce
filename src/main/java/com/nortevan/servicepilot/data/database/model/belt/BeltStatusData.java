/*
 * Describes a belt status record to the requery persistence library and gives typed access to it.
 * Each static attribute binds one column or relation to a field inherited from
 * AbstractBeltStatusData and to a matching PropertyState field declared at the bottom, and $TYPE
 * gathers those attributes into the entity model. Every public getter and setter goes through the
 * per-instance EntityProxy rather than the field, so the proxy can load values and record changes
 * for the next save. Static initialisation order matters: all attributes are built before $TYPE,
 * and $TYPE exists before any instance builds its proxy.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;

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
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

import org.joda.time.DateTime;

/**
 * The value fields read by the property accessors are not declared here, so they come from
 * AbstractBeltStatusData; implementing Persistable marks the class as a requery-managed entity.
 */
public class BeltStatusData extends AbstractBeltStatusData implements Persistable {
    /**
     * Inverse side of a one-to-one link whose owning attribute is Belt.BELT_STATUS_DATA. It is
     * read-only and declares no foreign key on this side, which is why only getBelt exists below.
     * Unique together with ONE_TO_ONE means at most one Belt is linked to a given record, and
     * cascade SAVE saves the attached Belt whenever this record is saved.
     */
    public static final Attribute<BeltStatusData, Belt> BELT = new AttributeBuilder<BeltStatusData, Belt>("belt", Belt.class)
        .setProperty(new Property<BeltStatusData, Belt>() {
            // Reads and writes the inherited field directly, bypassing the proxy; requery uses
            // this pair when filling a loaded row or applying a change, while the public accessors
            // below go through $proxy instead.
            @Override
            public Belt get(BeltStatusData bindable) {
                return bindable.belt;
            }

            @Override
            public void set(BeltStatusData bindable, Belt value) {
                bindable.belt = value;
            }
        })
        .setPropertyName("belt")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            // Stores the proxy's per-attribute PropertyState in its own field; each attribute has
            // one such field, so renaming an attribute means renaming its state field in both this
            // getter and setter.
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$belt_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$belt_state = value;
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
            // Wrapped in a Supplier so Belt.BELT_STATUS_DATA is read only when requery asks for
            // it, not while this class's static fields are being built, which avoids depending on
            // which of the two classes initialises first.
            @Override
            public Attribute get() {
                return Belt.BELT_STATUS_DATA;
            }
        }).build();

    /**
     * Query-only view of the raw beltState key column. It shares the name "beltState" with
     * BELT_STATE but has no property or state accessor, so it is registered through addExpression
     * and lets a query compare the stored BeltState key as a String without loading the BeltState
     * entity.
     */
    public static final QueryExpression<String> BELT_STATE_ID = new AttributeBuilder<>("beltState", String.class)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltState.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            // The referenced attribute is BeltState.ID, so the column holds that entity's key
            // value.
            @Override
            public Attribute get() {
                return BeltState.ID;
            }
        }).setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltState.BELT_STATUS_DATA;
            }
        }).build();

    /**
     * Many records can point at one BeltState through the beltState foreign key column holding
     * BeltState.ID. The CASCADE delete and update actions describe the database constraint:
     * deleting a BeltState row removes the records that reference it, and changing its key
     * rewrites their column. Cascade SAVE makes saving this record also insert or update the
     * attached BeltState.
     */
    public static final QueryAttribute<BeltStatusData, BeltState> BELT_STATE = new AttributeBuilder<BeltStatusData, BeltState>("beltState", BeltState.class)
        .setProperty(new Property<BeltStatusData, BeltState>() {
            @Override
            public BeltState get(BeltStatusData bindable) {
                return bindable.beltState;
            }

            @Override
            public void set(BeltStatusData bindable, BeltState value) {
                bindable.beltState = value;
            }
        })
        .setPropertyName("beltState")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$beltState_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$beltState_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltState.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            // Same target as BELT_STATE_ID, so the entity relation and the raw key expression
            // always agree on which column they read.
            @Override
            public Attribute get() {
                return BeltState.ID;
            }
        }).setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltState.BELT_STATUS_DATA;
            }
        }).build();

    /**
     * Raw key view of the beltStateDiagnose column, built like BELT_STATE_ID: it has no property,
     * is added with addExpression, and lets queries filter on the BeltStateDiagnose key as a
     * String.
     */
    public static final QueryExpression<String> BELT_STATE_DIAGNOSE_ID = new AttributeBuilder<>("beltStateDiagnose", String.class)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltStateDiagnose.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltStateDiagnose.ID;
            }
        }).setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltStateDiagnose.BELT_STATUS_DATA;
            }
        }).build();

    /**
     * Many-to-one reference to BeltStateDiagnose through the beltStateDiagnose foreign key column;
     * deleting or rekeying the referenced row cascades to this record in the database, and saving
     * this record also saves the attached diagnose.
     */
    public static final QueryAttribute<BeltStatusData, BeltStateDiagnose> BELT_STATE_DIAGNOSE = new AttributeBuilder<BeltStatusData, BeltStateDiagnose>("beltStateDiagnose", BeltStateDiagnose.class)
        .setProperty(new Property<BeltStatusData, BeltStateDiagnose>() {
            @Override
            public BeltStateDiagnose get(BeltStatusData bindable) {
                return bindable.beltStateDiagnose;
            }

            @Override
            public void set(BeltStatusData bindable, BeltStateDiagnose value) {
                bindable.beltStateDiagnose = value;
            }
        })
        .setPropertyName("beltStateDiagnose")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$beltStateDiagnose_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$beltStateDiagnose_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltStateDiagnose.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltStateDiagnose.ID;
            }
        }).setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override
            public Attribute get() {
                return BeltStateDiagnose.BELT_STATUS_DATA;
            }
        }).build();

    /**
     * Primary key as a String that is not generated, so nothing in this class creates one and the
     * caller must set it through setId before the first insert. It is marked unique and, as
     * declared, nullable.
     */
    public static final QueryAttribute<BeltStatusData, String> ID = new AttributeBuilder<BeltStatusData, String>("id", String.class)
        .setProperty(new Property<BeltStatusData, String>() {
            @Override
            public String get(BeltStatusData bindable) {
                return bindable.id;
            }

            @Override
            public void set(BeltStatusData bindable, String value) {
                bindable.id = value;
            }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$id_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$id_state = value;
            }
        })
        .setKey(true)
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(true).build();

    /**
     * JodaTimeConverter translates between the Joda DateTime held in the field and the stored
     * column value on every read and write; null is allowed because the attribute is nullable.
     */
    public static final QueryAttribute<BeltStatusData, DateTime> INSTALLATION_DATE = new AttributeBuilder<BeltStatusData, DateTime>("installationDate", DateTime.class)
        .setProperty(new Property<BeltStatusData, DateTime>() {
            @Override
            public DateTime get(BeltStatusData bindable) {
                return bindable.installationDate;
            }

            @Override
            public void set(BeltStatusData bindable, DateTime value) {
                bindable.installationDate = value;
            }
        })
        .setPropertyName("installationDate")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$installationDate_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$installationDate_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new JodaTimeConverter()).build();

    /**
     * Uses its own JodaTimeConverter instance; nothing in this class derives this date from
     * INSTALLATION_DATE or EXPECTED_LIFETIME, so it is stored exactly as set.
     */
    public static final QueryAttribute<BeltStatusData, DateTime> EXPIRATION_DATE = new AttributeBuilder<BeltStatusData, DateTime>("expirationDate", DateTime.class)
        .setProperty(new Property<BeltStatusData, DateTime>() {
            @Override
            public DateTime get(BeltStatusData bindable) {
                return bindable.expirationDate;
            }

            @Override
            public void set(BeltStatusData bindable, DateTime value) {
                bindable.expirationDate = value;
            }
        })
        .setPropertyName("expirationDate")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$expirationDate_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$expirationDate_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false)
        .setConverter(new JodaTimeConverter()).build();

    /**
     * Stored as a plain nullable String with no converter, so whatever text is set is written
     * unchanged.
     */
    public static final QueryAttribute<BeltStatusData, String> AVAILABILITY = new AttributeBuilder<BeltStatusData, String>("availability", String.class)
        .setProperty(new Property<BeltStatusData, String>() {
            @Override
            public String get(BeltStatusData bindable) {
                return bindable.availability;
            }

            @Override
            public void set(BeltStatusData bindable, String value) {
                bindable.availability = value;
            }
        })
        .setPropertyName("availability")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$availability_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$availability_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false).build();

    /**
     * Declared with int.class and an IntProperty, which gives requery primitive getInt and setInt
     * paths that avoid boxing, while the boxed get and set pair is still required by the Property
     * interface. It is not nullable, matching the int getter and setter below.
     */
    public static final QueryAttribute<BeltStatusData, Integer> EXPECTED_LIFETIME = new AttributeBuilder<BeltStatusData, Integer>("expectedLifetime", int.class)
        .setProperty(new IntProperty<BeltStatusData>() {
            @Override
            public Integer get(BeltStatusData bindable) {
                return bindable.expectedLifetime;
            }

            @Override
            public void set(BeltStatusData bindable, Integer value) {
                bindable.expectedLifetime = value;
            }

            // Primitive read path used by requery for int attributes; it and the boxed get above
            // read the same inherited field.
            @Override
            public int getInt(BeltStatusData bindable) {
                return bindable.expectedLifetime;
            }

            @Override
            public void setInt(BeltStatusData bindable, int value) {
                bindable.expectedLifetime = value;
            }
        })
        .setPropertyName("expectedLifetime")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$expectedLifetime_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$expectedLifetime_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Non-nullable int with the same IntProperty layout as EXPECTED_LIFETIME. No range check
     * exists here, so a value such as 5 is stored as given and so is 9.
     */
    public static final QueryAttribute<BeltStatusData, Integer> WORK_DAYS_PER_WEEK = new AttributeBuilder<BeltStatusData, Integer>("workDaysPerWeek", int.class)
        .setProperty(new IntProperty<BeltStatusData>() {
            @Override
            public Integer get(BeltStatusData bindable) {
                return bindable.workDaysPerWeek;
            }

            @Override
            public void set(BeltStatusData bindable, Integer value) {
                bindable.workDaysPerWeek = value;
            }

            @Override
            public int getInt(BeltStatusData bindable) {
                return bindable.workDaysPerWeek;
            }

            @Override
            public void setInt(BeltStatusData bindable, int value) {
                bindable.workDaysPerWeek = value;
            }
        })
        .setPropertyName("workDaysPerWeek")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$workDaysPerWeek_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$workDaysPerWeek_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Non-nullable int built like WORK_DAYS_PER_WEEK; with 5 work days and 8 hours per day a
     * caller could compute 5 × 8 = 40 weekly hours, but this class only stores both numbers and
     * computes nothing from them.
     */
    public static final QueryAttribute<BeltStatusData, Integer> WORK_HOURS_PER_DAY = new AttributeBuilder<BeltStatusData, Integer>("workHoursPerDay", int.class)
        .setProperty(new IntProperty<BeltStatusData>() {
            @Override
            public Integer get(BeltStatusData bindable) {
                return bindable.workHoursPerDay;
            }

            @Override
            public void set(BeltStatusData bindable, Integer value) {
                bindable.workHoursPerDay = value;
            }

            @Override
            public int getInt(BeltStatusData bindable) {
                return bindable.workHoursPerDay;
            }

            @Override
            public void setInt(BeltStatusData bindable, int value) {
                bindable.workHoursPerDay = value;
            }
        })
        .setPropertyName("workHoursPerDay")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$workHoursPerDay_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$workHoursPerDay_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(false)
        .setUnique(false).build();

    /**
     * Nullable String kept alongside the BELT_STATE_DIAGNOSE reference; nothing here makes the two
     * exclusive, so a record can hold both, either or neither.
     */
    public static final QueryAttribute<BeltStatusData, String> CUSTOM_BELT_DIAGNOSE = new AttributeBuilder<BeltStatusData, String>("customBeltDiagnose", String.class)
        .setProperty(new Property<BeltStatusData, String>() {
            @Override
            public String get(BeltStatusData bindable) {
                return bindable.customBeltDiagnose;
            }

            @Override
            public void set(BeltStatusData bindable, String value) {
                bindable.customBeltDiagnose = value;
            }
        })
        .setPropertyName("customBeltDiagnose")
        .setPropertyState(new Property<BeltStatusData, PropertyState>() {
            @Override
            public PropertyState get(BeltStatusData bindable) {
                return bindable.$customBeltDiagnose_state;
            }

            @Override
            public void set(BeltStatusData bindable, PropertyState value) {
                bindable.$customBeltDiagnose_state = value;
            }
        })
        .setGenerated(false)
        .setReadOnly(false)
        .setLazy(false)
        .setNullable(true)
        .setUnique(false).build();

    /**
     * Entity model requery reads to map this class, with AbstractBeltStatusData as its base type.
     * Cacheable lets loaded records be kept in the entity cache, and being neither immutable nor
     * stateless means changes are tracked through the proxy and its PropertyState fields. This
     * must stay after every attribute field, because static fields initialise in text order and
     * addAttribute would otherwise receive null.
     */
    public static final Type<BeltStatusData> $TYPE = new TypeBuilder<>(BeltStatusData.class, "BeltStatusData")
        .setBaseType(AbstractBeltStatusData.class)
        .setCacheable(true)
        .setImmutable(false)
        .setReadOnly(false)
        .setStateless(false)
        .setView(false)
        .setFactory(new Supplier<BeltStatusData>() {
            // Used when requery materialises a row: it returns an empty instance, whose field
            // initialiser has already built its proxy, and the values are then filled through the
            // property accessors.
            @Override
            public BeltStatusData get() {
                return new BeltStatusData();
            }
        })
        .setProxyProvider(new Function<BeltStatusData, EntityProxy<BeltStatusData>>() {
            // Gives requery the private proxy of any instance it is handed, since $proxy itself is
            // not visible outside this class.
            @Override
            public EntityProxy<BeltStatusData> apply(BeltStatusData beltstatusdata
            ) {
                return beltstatusdata.$proxy;
            }
        })
        .addAttribute(BeltStatusData.INSTALLATION_DATE)
        .addAttribute(BeltStatusData.BELT_STATE_DIAGNOSE)
        .addAttribute(BeltStatusData.EXPIRATION_DATE)
        .addAttribute(BeltStatusData.BELT)
        .addAttribute(BeltStatusData.AVAILABILITY)
        .addAttribute(BeltStatusData.BELT_STATE)
        .addAttribute(BeltStatusData.CUSTOM_BELT_DIAGNOSE)
        .addAttribute(BeltStatusData.WORK_DAYS_PER_WEEK)
        .addAttribute(BeltStatusData.ID)
        .addAttribute(BeltStatusData.WORK_HOURS_PER_DAY)
        .addAttribute(BeltStatusData.EXPECTED_LIFETIME)
        .addExpression(BeltStatusData.BELT_STATE_DIAGNOSE_ID)
        .addExpression(BeltStatusData.BELT_STATE_ID).build();

    /**
     * Only a getter exists because BELT is read-only; the link is written from the Belt side and
     * only read through this proxy call.
     */
    public Belt getBelt() {
        return $proxy.get(BELT);
    }

    /**
     * Goes through $proxy rather than the inherited field so requery can fetch the value first
     * when its PropertyState says it is not yet loaded.
     */
    public BeltState getBeltState() {
        return $proxy.get(BELT_STATE);
    }

    /**
     * The proxy writes the field and marks the attribute as modified, so the next update includes
     * it; assigning the inherited field directly would skip that tracking.
     */
    public void setBeltState(BeltState beltState) {
        $proxy.set(BELT_STATE, beltState);
    }

    public BeltStateDiagnose getBeltStateDiagnose() {
        return $proxy.get(BELT_STATE_DIAGNOSE);
    }

    public void setBeltStateDiagnose(BeltStateDiagnose beltStateDiagnose) {
        $proxy.set(BELT_STATE_DIAGNOSE, beltStateDiagnose);
    }

    public String getId() {
        return $proxy.get(ID);
    }

    /**
     * Because ID is not generated, this is the only way a new record gets its key, and it has to
     * happen before the record is first inserted.
     */
    public void setId(String id) {
        $proxy.set(ID, id);
    }

    /**
     * Returns the DateTime held by the proxy; conversion to and from the stored value happens only
     * in the database layer through JodaTimeConverter.
     */
    public DateTime getInstallationDate() {
        return $proxy.get(INSTALLATION_DATE);
    }

    public void setInstallationDate(DateTime installationDate) {
        $proxy.set(INSTALLATION_DATE, installationDate);
    }

    public DateTime getExpirationDate() {
        return $proxy.get(EXPIRATION_DATE);
    }

    public void setExpirationDate(DateTime expirationDate) {
        $proxy.set(EXPIRATION_DATE, expirationDate);
    }

    public String getAvailability() {
        return $proxy.get(AVAILABILITY);
    }

    public void setAvailability(String availability) {
        $proxy.set(AVAILABILITY, availability);
    }

    /**
     * The proxy returns a boxed Integer, which is unboxed to int here.
     */
    public int getExpectedLifetime() {
        return $proxy.get(EXPECTED_LIFETIME);
    }

    /**
     * The int is boxed for the proxy call and reaches the field through the attribute's property.
     */
    public void setExpectedLifetime(int expectedLifetime) {
        $proxy.set(EXPECTED_LIFETIME, expectedLifetime);
    }

    public int getWorkDaysPerWeek() {
        return $proxy.get(WORK_DAYS_PER_WEEK);
    }

    public void setWorkDaysPerWeek(int workDaysPerWeek) {
        $proxy.set(WORK_DAYS_PER_WEEK, workDaysPerWeek);
    }

    public int getWorkHoursPerDay() {
        return $proxy.get(WORK_HOURS_PER_DAY);
    }

    public void setWorkHoursPerDay(int workHoursPerDay) {
        $proxy.set(WORK_HOURS_PER_DAY, workHoursPerDay);
    }

    public String getCustomBeltDiagnose() {
        return $proxy.get(CUSTOM_BELT_DIAGNOSE);
    }

    public void setCustomBeltDiagnose(String customBeltDiagnose) {
        $proxy.set(CUSTOM_BELT_DIAGNOSE, customBeltDiagnose);
    }

    /**
     * Compares through the proxies, not the inherited fields, so equality follows whatever the
     * proxy compares; a null or non-BeltStatusData argument yields false through the instanceof
     * test.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BeltStatusData && ((BeltStatusData) o).$proxy.equals(
            $proxy);
    }

    /**
     * Delegates to the same proxy as equals, keeping hashCode consistent with it for records used
     * in hash-based collections.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text comes from the proxy, which knows every registered attribute, rather than from the
     * inherited fields.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }

    /**
     * Built once per instance from the shared $TYPE, which already exists because static
     * initialisation completes before an instance is constructed. Transient keeps it out of Java
     * serialisation, and final ties each instance to exactly one proxy for its whole life.
     */
    private transient final EntityProxy<BeltStatusData> $proxy = new EntityProxy<>(
        this, $TYPE);

    /**
     * One PropertyState per attribute, read and written only through the state accessors above;
     * the proxy uses each one to tell whether its value is loaded, still to be fetched, or
     * modified.
     */
    private PropertyState $availability_state;

    private PropertyState $beltStateDiagnose_state;

    private PropertyState $beltState_state;

    /**
     * Backs the read-only BELT relation, which still needs a state like every other attribute even
     * though it has no setter.
     */
    private PropertyState $belt_state;

    private PropertyState $customBeltDiagnose_state;

    private PropertyState $expectedLifetime_state;

    private PropertyState $expirationDate_state;

    /**
     * Tracks the key's state, so the proxy can tell an unchanged key from one changed through
     * setId.
     */
    private PropertyState $id_state;

    private PropertyState $installationDate_state;

    private PropertyState $workDaysPerWeek_state;

    private PropertyState $workHoursPerDay_state;
}
