/*
 * Maps a belt state diagnose record for the requery ORM and lets Android pass it between
 * components as a Parcelable. Static attribute descriptors describe each column and relation, and
 * $TYPE gathers them into the entity model. Every public getter and setter goes through a
 * per-instance EntityProxy keyed by those descriptors. The proxy reads and writes the plain fields
 * through each descriptor's Property and tracks their load or change status through the matching
 * PropertyState field. Parceling reuses the same model through an EntityParceler built from $TYPE.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import android.os.Parcel;
import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.model.ticket.BeltTask;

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

public class BeltStateDiagnose extends AbstractBeltStateDiagnose implements Persistable, Parcelable {
    /**
     * One-to-many link to the BeltStatusData rows whose own BELT_STATE_DIAGNOSE attribute points
     * back here. Read-only, so the class offers no setter for it, and cascade SAVE means saving
     * this entity also saves the listed elements.
     */
    public static final Attribute<BeltStateDiagnose, List<BeltStatusData>> BELT_STATUS_DATA = new ListAttributeBuilder<BeltStateDiagnose, List<BeltStatusData>, BeltStatusData>("beltStatusData", List.class, BeltStatusData.class)
        .setProperty(new Property<BeltStateDiagnose, List<BeltStatusData>>() {
            @Override public List<BeltStatusData> get(BeltStateDiagnose object) { return object.beltStatusData; }
            @Override public void set(BeltStateDiagnose object, List<BeltStatusData> value) { object.beltStatusData = value; }
        })
        .setPropertyName("beltStatusData")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            // Lets the proxy record whether the list field is loaded or modified, separately from
            // the list value itself.
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$beltStatusData_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$beltStatusData_state = value; }
        })
        .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.ONE_TO_MANY)
        .setMappedAttribute(new Supplier<Attribute>() {
            // Wrapped in a Supplier so the inverse attribute is looked up only when needed, since
            // the two classes refer to each other's static fields during class initialization.
            @Override public Attribute get() { return BeltStatusData.BELT_STATE_DIAGNOSE; } })

        .build();
    /**
     * Same one-to-many, read-only, save-cascading shape as BELT_STATUS_DATA, here for BeltLog rows
     * that point back through BeltLog.BELT_STATE_DIAGNOSE.
     */
    public static final Attribute<BeltStateDiagnose, List<BeltLog>> BELT_LOGS = new ListAttributeBuilder<BeltStateDiagnose, List<BeltLog>, BeltLog>("beltLogs", List.class, BeltLog.class)
        .setProperty(new Property<BeltStateDiagnose, List<BeltLog>>() {
            @Override public List<BeltLog> get(BeltStateDiagnose object) { return object.beltLogs; }
            @Override public void set(BeltStateDiagnose object, List<BeltLog> value) { object.beltLogs = value; }
        })
        .setPropertyName("beltLogs")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$beltLogs_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$beltLogs_state = value; }
        })
        .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.ONE_TO_MANY)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltLog.BELT_STATE_DIAGNOSE; } })

        .build();
    /**
     * Same pattern again for BeltTask rows, which live in the ticket package but still refer back
     * to this entity.
     */
    public static final Attribute<BeltStateDiagnose, List<BeltTask>> BELT_TASKS = new ListAttributeBuilder<BeltStateDiagnose, List<BeltTask>, BeltTask>("beltTasks", List.class, BeltTask.class)
        .setProperty(new Property<BeltStateDiagnose, List<BeltTask>>() {
            @Override public List<BeltTask> get(BeltStateDiagnose object) { return object.beltTasks; }
            @Override public void set(BeltStateDiagnose object, List<BeltTask> value) { object.beltTasks = value; }
        })
        .setPropertyName("beltTasks")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$beltTasks_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$beltTasks_state = value; }
        })
        .setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.ONE_TO_MANY)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltTask.BELT_STATE_DIAGNOSE; } })

        .build();
    /**
     * The raw foreign key column "beltState" as a String expression with no Property behind it. It
     * is registered with addExpression, not addAttribute, so queries can filter on the parent's id
     * without touching the BeltState object.
     */
    public static final QueryExpression<String> BELT_STATE_ID = new AttributeBuilder<>("beltState", String.class)
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltState.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltState.ID; } })
        .setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltState.BELT_STATE_DIAGNOSES; } })

        .build();
    /**
     * Many-to-one side of BeltState.BELT_STATE_DIAGNOSES, stored in the same "beltState" column
     * and referencing BeltState.ID. The CASCADE delete and update actions mean removing a
     * BeltState removes its diagnoses, and changing its id rewrites this key.
     */
    public static final QueryAttribute<BeltStateDiagnose, BeltState> BELT_STATE = new AttributeBuilder<BeltStateDiagnose, BeltState>("beltState", BeltState.class)
        .setProperty(new Property<BeltStateDiagnose, BeltState>() {
            @Override public BeltState get(BeltStateDiagnose object) { return object.beltState; }
            @Override public void set(BeltStateDiagnose object, BeltState value) { object.beltState = value; }
        })
        .setPropertyName("beltState")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$beltState_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$beltState_state = value; }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
        .setForeignKey(true)
        .setReferencedClass(BeltState.class)
        .setReferencedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltState.ID; } })
        .setDeleteAction(ReferentialAction.CASCADE)
        .setUpdateAction(ReferentialAction.CASCADE)
        .setCascadeAction(CascadeAction.SAVE)
        .setCardinality(Cardinality.MANY_TO_ONE)
        .setMappedAttribute(new Supplier<Attribute>() {
            @Override public Attribute get() { return BeltState.BELT_STATE_DIAGNOSES; } })

        .build();
    /**
     * Primary key. It is not generated, so the value must be supplied through setId before the row
     * is inserted. Uniqueness is declared even though the column is marked nullable.
     */
    public static final QueryAttribute<BeltStateDiagnose, String> ID = new AttributeBuilder<BeltStateDiagnose, String>("id", String.class)
        .setProperty(new Property<BeltStateDiagnose, String>() {
            @Override public String get(BeltStateDiagnose object) { return object.id; }
            @Override public void set(BeltStateDiagnose object, String value) { object.id = value; }
        })
        .setPropertyName("id")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$id_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$id_state = value; }
        })
        .setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true)
        .build();
    /**
     * Plain optional text column with no key, uniqueness or relation settings.
     */
    public static final QueryAttribute<BeltStateDiagnose, String> LABEL = new AttributeBuilder<BeltStateDiagnose, String>("label", String.class)
        .setProperty(new Property<BeltStateDiagnose, String>() {
            @Override public String get(BeltStateDiagnose object) { return object.label; }
            @Override public void set(BeltStateDiagnose object, String value) { object.label = value; }
        })
        .setPropertyName("label")
        .setPropertyState(new Property<BeltStateDiagnose, PropertyState>() {
            @Override public PropertyState get(BeltStateDiagnose object) { return object.$label_state; }
            @Override public void set(BeltStateDiagnose object, PropertyState value) { object.$label_state = value; }
        })
        .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
        .build();
    /**
     * Entity model for the class. The factory supplies blank instances for the ORM to fill when
     * loading rows. The proxy provider returns each instance's own $proxy, and cacheable lets
     * loaded instances be kept in the entity cache by key.
     */
    public static final Type<BeltStateDiagnose> $TYPE = new TypeBuilder<>(BeltStateDiagnose.class, "BeltStateDiagnose")
        .setBaseType(AbstractBeltStateDiagnose.class)
        .setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false)
        .setFactory(new Supplier<BeltStateDiagnose>() {
            @Override public BeltStateDiagnose get() {
                return new BeltStateDiagnose();
            }
        })
        .setProxyProvider(new Function<BeltStateDiagnose, EntityProxy<BeltStateDiagnose>>() {
            @Override public EntityProxy<BeltStateDiagnose> apply(BeltStateDiagnose entity) {
                return entity.$proxy;
            }
        })
        .addAttribute(BELT_STATUS_DATA)
        .addAttribute(BELT_STATE)
        .addAttribute(BELT_LOGS)
        .addAttribute(LABEL)
        .addAttribute(BELT_TASKS)
        .addAttribute(ID)
        .addExpression(BELT_STATE_ID)
        .build();

    /**
     * Parcelable contract for Android: rebuilding from a Parcel is delegated entirely to PARCELER.
     */
    public static final Creator<BeltStateDiagnose> CREATOR = new Creator<BeltStateDiagnose>() {
        @Override public BeltStateDiagnose createFromParcel(Parcel in) {
            return PARCELER.readFromParcel(in);
        }
        @Override public BeltStateDiagnose[] newArray(int size) {
            return new BeltStateDiagnose[size];
        }
    };
    /**
     * Declared after $TYPE so that static initialization passes a non-null model. CREATOR only
     * reaches this field when a method runs, so its earlier position is not a problem.
     */
    private static final EntityParceler<BeltStateDiagnose> PARCELER = new EntityParceler<>($TYPE);

    /**
     * One state slot per attribute. Each is read and written only through that attribute's state
     * Property, never directly by the accessors below.
     */
    private PropertyState $beltLogs_state;
    private PropertyState $beltState_state;
    private PropertyState $beltStatusData_state;
    private PropertyState $beltTasks_state;
    private PropertyState $id_state;
    private PropertyState $label_state;

    /**
     * Created with each instance and bound to it. Marked transient so Java serialization skips it.
     */
    private final transient EntityProxy<BeltStateDiagnose> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Returns whatever list the proxy holds for the relation. With setLazy(false), the relation is
     * not set to load lazily on first access.
     */
    public List<BeltStatusData> getBeltStatusData() {
        return $proxy.get(BELT_STATUS_DATA);
    }
    /**
     * Read-only relation like the status data list, so there is no matching setter.
     */
    public List<BeltLog> getBeltLogs() {
        return $proxy.get(BELT_LOGS);
    }
    /**
     * Read-only relation for tasks, so there is likewise no setter here.
     */
    public List<BeltTask> getBeltTasks() {
        return $proxy.get(BELT_TASKS);
    }
    public BeltState getBeltState() {
        return $proxy.get(BELT_STATE);
    }
    /**
     * Writing through the proxy marks the attribute modified. Because of cascade SAVE, saving this
     * entity also saves the assigned BeltState.
     */
    public void setBeltState(BeltState beltState) {
        $proxy.set(BELT_STATE, beltState);
    }
    public String getId() {
        return $proxy.get(ID);
    }
    /**
     * Goes through the proxy like every setter, so the new key is recorded as a change rather than
     * only stored in the field.
     */
    public void setId(String id) {
        $proxy.set(ID, id);
    }
    public String getLabel() {
        return $proxy.get(LABEL);
    }
    public void setLabel(String label) {
        $proxy.set(LABEL, label);
    }

    /**
     * Equality is delegated to the two proxies, so what counts as the same diagnose is decided by
     * EntityProxy rather than by the fields compared here.
     */
    @Override public boolean equals(Object obj) {
        return obj instanceof BeltStateDiagnose && ((BeltStateDiagnose) obj).$proxy.equals($proxy);
    }

    /**
     * Uses the proxy's hash so it stays consistent with equals.
     */
    @Override public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * Text form also comes from the proxy, so it reflects the attributes registered in $TYPE.
     */
    @Override public String toString() {
        return $proxy.toString();
    }

    /**
     * The flags argument is not used. The parceler writes the entity based on the attributes in
     * $TYPE.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        PARCELER.writeToParcel(this, dest);
    }

    /**
     * Zero declares that the parceled contents carry no special objects such as file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }
}
