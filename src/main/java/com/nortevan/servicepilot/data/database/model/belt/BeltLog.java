/*
 * Maps a belt log record to a database row through the requery library: each getter and setter
 * sends the value through a per-instance EntityProxy instead of touching the inherited fields
 * directly. The static QueryAttribute constants tell the proxy how to read and write each field
 * and its PropertyState, how each column maps, and which foreign keys link to User, BeltLogType,
 * Belt, BeltState and BeltStateDiagnose. The $TYPE constant gathers those attributes and
 * expressions into the entity metadata. That metadata must be complete before the first instance
 * builds its $proxy. equals, hashCode and toString also defer to the proxy.
 */
package com.nortevan.servicepilot.data.database.model.belt;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;
import com.nortevan.servicepilot.data.database.model.user.User;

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

import org.joda.time.DateTime;

/**
 * The persisted fields themselves (user, belt, id, remarks and so on) are inherited from
 * AbstractBeltLog; this class adds only proxy-based access, mapping metadata and per-field state
 * tracking.
 */
public class BeltLog extends AbstractBeltLog implements Persistable
{
    /**
     * Reads through the proxy rather than the field, so the proxy can record the access and
     * resolve the related User entity using the USER attribute's settings; returns null when no
     * user is linked, since the column is nullable.
     */
    public User getUser()
    {
        return $proxy.get(USER);
    }

    /**
     * Writing through the proxy marks the user property as modified, which is how a later save
     * knows to include the foreign key; assigning the inherited field directly would skip that
     * tracking.
     */
    public void setUser(User user)
    {
        $proxy.set(USER, user);
    }

    /**
     * The log type is a many-to-one link whose inverse side is BeltLogType.BELT_LOGS, so the same
     * row also shows up in that collection on the type entity.
     */
    public BeltLogType getBeltLogType()
    {
        return $proxy.get(BELT_LOG_TYPE);
    }

    public void setBeltLogType(BeltLogType beltLogType)
    {
        $proxy.set(BELT_LOG_TYPE, beltLogType);
    }

    /**
     * Like the other relation getters, this may return null because the belt foreign key is
     * declared nullable.
     */
    public Belt getBelt()
    {
        return $proxy.get(BELT);
    }

    public void setBelt(Belt belt)
    {
        $proxy.set(BELT, belt);
    }

    /**
     * Returns the linked BeltState entity, which is resolved through the BELT_STATE attribute and
     * its foreign key to BeltState.ID.
     */
    public BeltState getBeltState()
    {
        return $proxy.get(BELT_STATE);
    }

    public void setBeltState(BeltState beltState)
    {
        $proxy.set(BELT_STATE, beltState);
    }

    /**
     * The structured diagnosis lives in this relation, while free text goes through
     * getCustomStateDiagnose; both are nullable and neither getter falls back to the other.
     */
    public BeltStateDiagnose getBeltStateDiagnose()
    {
        return $proxy.get(BELT_STATE_DIAGNOSE);
    }

    public void setBeltStateDiagnose(BeltStateDiagnose beltStateDiagnose)
    {
        $proxy.set(BELT_STATE_DIAGNOSE, beltStateDiagnose);
    }

    /**
     * The id is the key attribute used when the proxy locates or compares rows.
     */
    public String getId()
    {
        return $proxy.get(ID);
    }

    /**
     * The ID attribute is not marked generated, so the store will not assign a key; callers must
     * set one before the first insert.
     */
    public void setId(String value)
    {
        $proxy.set(ID, value);
    }

    /**
     * The value passes through JodaTimeConverter between DateTime and its stored column form, so
     * only converter-supported values round-trip.
     */
    public DateTime getCreatedAt()
    {
        return $proxy.get(CREATED_AT);
    }

    public void setCreatedAt(DateTime value)
    {
        $proxy.set(CREATED_AT, value);
    }

    public String getRemarks()
    {
        return $proxy.get(REMARKS);
    }

    public void setRemarks(String value)
    {
        $proxy.set(REMARKS, value);
    }

    /**
     * Returns a boxed Boolean that is null when never set; unboxing it into a primitive boolean in
     * that case throws NullPointerException.
     */
    public Boolean isPlanned()
    {
        return $proxy.get(PLANNED);
    }

    public void setPlanned(Boolean planned)
    {
        $proxy.set(PLANNED, planned);
    }

    /**
     * Belt life is kept as free text rather than a number, so any arithmetic on it has to parse
     * the string first and deal with blank or non-numeric input.
     */
    public String getActualBeltLife()
    {
        return $proxy.get(ACTUAL_BELT_LIFE);
    }

    public void setActualBeltLife(String actualBeltLife)
    {
        $proxy.set(ACTUAL_BELT_LIFE, actualBeltLife);
    }

    /**
     * Only a file name is stored here; the row holds no image data.
     */
    public String getPhotoFileName()
    {
        return $proxy.get(PHOTO_FILE_NAME);
    }

    public void setPhotoFileName(String photoFileName)
    {
        $proxy.set(PHOTO_FILE_NAME, photoFileName);
    }

    /**
     * Free-text counterpart to the BeltStateDiagnose relation, stored in its own nullable column.
     */
    public String getCustomStateDiagnose()
    {
        return $proxy.get(CUSTOM_STATE_DIAGNOSE);
    }

    public void setCustomStateDiagnose(String value)
    {
        $proxy.set(CUSTOM_STATE_DIAGNOSE, value);
    }

    /**
     * Describes the user link: the Property reads and writes the inherited user field, the
     * PropertyState accessor tracks its load state, and the foreign key points at User.ID with
     * cascading delete and update. SAVE cascade means saving a log also saves the attached User.
     * Unlike the other links it is declared one-to-one and has no mapped inverse attribute.
     */
    public static final QueryAttribute<BeltLog, User> USER = new AttributeBuilder<BeltLog, User>("user", User.class)
            .setProperty(new Property<BeltLog, User>() {
                @Override
                public User get(BeltLog beltLog)
                {
                    return beltLog.user;
                }

                @Override
                public void set(BeltLog beltLog, User value)
                {
                    beltLog.user = value;
                }
            })
            .setPropertyName("user")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                // Each attribute has a matching PropertyState accessor like this one; the proxy
                // reads it to tell whether a value was loaded or changed.
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$user_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$user_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false).setForeignKey(true).setReferencedClass(User.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                // The referenced key comes from a Supplier, so User.ID is read only when the
                // mapping asks for it and not while this class's static fields are still being
                // built.
                @Override
                public Attribute get()
                {
                    return User.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_ONE)
            .build();

    /**
     * Shares the "user" column name with USER but is typed as String and carries no Property, so
     * queries can filter on the raw foreign key value without loading or joining the User entity;
     * $TYPE registers it as an expression rather than an attribute.
     */
    public static final QueryExpression<String> USER_ID = new AttributeBuilder<>("user", String.class)
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .setForeignKey(true).setReferencedClass(User.class).setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return User.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .build();

    /**
     * Many-to-one link to BeltLogType; the mapped attribute BeltLogType.BELT_LOGS names the
     * collection on the other side. That collection is fetched lazily through a Supplier because
     * that class refers back to this one.
     */
    public static final QueryAttribute<BeltLog, BeltLogType> BELT_LOG_TYPE = new AttributeBuilder<BeltLog, BeltLogType>("beltLogType", BeltLogType.class)
            .setProperty(new Property<BeltLog, BeltLogType>() {
                @Override
                public BeltLogType get(BeltLog beltLog)
                {
                    return beltLog.beltLogType;
                }

                @Override
                public void set(BeltLog beltLog, BeltLogType value)
                {
                    beltLog.beltLogType = value;
                }
            })
            .setPropertyName("beltLogType")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$beltLogType_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$beltLogType_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false).setForeignKey(true).setReferencedClass(BeltLogType.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltLogType.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltLogType.BELT_LOGS;
                }
            })
            .build();

    /**
     * Raw String view of the beltLogType column for query conditions. It repeats the same
     * reference, cascade and mapped-attribute settings as BELT_LOG_TYPE, so a change to one
     * definition should be made to both.
     */
    public static final QueryExpression<String> BELT_LOG_TYPE_ID = new AttributeBuilder<>("beltLogType", String.class)
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .setForeignKey(true).setReferencedClass(BeltLogType.class).setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltLogType.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltLogType.BELT_LOGS;
                }
            })
            .build();

    /**
     * Many-to-one link to Belt, the inverse of Belt.BELT_LOGS; with delete set to CASCADE,
     * removing a belt row in the database also removes the log rows whose foreign key points at
     * it.
     */
    public static final QueryAttribute<BeltLog, Belt> BELT = new AttributeBuilder<BeltLog, Belt>("belt", Belt.class)
            .setProperty(new Property<BeltLog, Belt>() {
                @Override
                public Belt get(BeltLog beltLog)
                {
                    return beltLog.belt;
                }

                @Override
                public void set(BeltLog beltLog, Belt value)
                {
                    beltLog.belt = value;
                }
            })
            .setPropertyName("belt")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$belt_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$belt_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false).setForeignKey(true).setReferencedClass(Belt.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return Belt.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return Belt.BELT_LOGS;
                }
            })
            .build();

    /**
     * Lets a query match logs by belt id directly, for example a condition on BELT_ID equal to a
     * known belt key, without building a Belt instance.
     */
    public static final QueryExpression<String> BELT_ID = new AttributeBuilder<>("belt", String.class)
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .setForeignKey(true).setReferencedClass(Belt.class).setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return Belt.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return Belt.BELT_LOGS;
                }
            })
            .build();

    /**
     * Many-to-one link to BeltState, mapped from BeltState.BELT_LOGS; SAVE cascade means a new
     * unsaved BeltState attached here is persisted together with the log.
     */
    public static final QueryAttribute<BeltLog, BeltState> BELT_STATE = new AttributeBuilder<BeltLog, BeltState>("beltState", BeltState.class)
            .setProperty(new Property<BeltLog, BeltState>() {
                @Override
                public BeltState get(BeltLog beltLog)
                {
                    return beltLog.beltState;
                }

                @Override
                public void set(BeltLog beltLog, BeltState value)
                {
                    beltLog.beltState = value;
                }
            })
            .setPropertyName("beltState")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$beltState_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$beltState_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false).setForeignKey(true).setReferencedClass(BeltState.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltState.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltState.BELT_LOGS;
                }
            })
            .build();

    /**
     * String-typed counterpart of BELT_STATE for filtering on the stored foreign key alone.
     */
    public static final QueryExpression<String> BELT_STATE_ID = new AttributeBuilder<>("beltState", String.class)
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .setForeignKey(true).setReferencedClass(BeltState.class).setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltState.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltState.BELT_LOGS;
                }
            })
            .build();

    /**
     * Many-to-one link to BeltStateDiagnose with the same nullable, cascading foreign-key setup as
     * the other relations, mapped from BeltStateDiagnose.BELT_LOGS.
     */
    public static final QueryAttribute<BeltLog, BeltStateDiagnose> BELT_STATE_DIAGNOSE = new AttributeBuilder<BeltLog, BeltStateDiagnose>("beltStateDiagnose", BeltStateDiagnose.class)
            .setProperty(new Property<BeltLog, BeltStateDiagnose>() {
                @Override
                public BeltStateDiagnose get(BeltLog beltLog)
                {
                    return beltLog.beltStateDiagnose;
                }

                @Override
                public void set(BeltLog beltLog, BeltStateDiagnose value)
                {
                    beltLog.beltStateDiagnose = value;
                }
            })
            .setPropertyName("beltStateDiagnose")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$beltStateDiagnose_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$beltStateDiagnose_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false).setForeignKey(true).setReferencedClass(BeltStateDiagnose.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltStateDiagnose.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE).setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltStateDiagnose.BELT_LOGS;
                }
            })
            .build();

    /**
     * Raw foreign key expression for beltStateDiagnose; it has to keep the same column name as
     * BELT_STATE_DIAGNOSE so both address one column.
     */
    public static final QueryExpression<String> BELT_STATE_DIAGNOSE_ID = new AttributeBuilder<>("beltStateDiagnose", String.class)
            .setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
            .setForeignKey(true).setReferencedClass(BeltStateDiagnose.class).setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltStateDiagnose.ID;
                }
            }).setDeleteAction(ReferentialAction.CASCADE).setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE).setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get()
                {
                    return BeltStateDiagnose.BELT_LOGS;
                }
            })
            .build();

    /**
     * The only attribute flagged as key, and it is also unique. It is still declared nullable, so
     * the mapping itself does not refuse a missing id; a row saved without one has no key to be
     * found by later.
     */
    public static final QueryAttribute<BeltLog, String> ID = new AttributeBuilder<BeltLog, String>("id", String.class)
            .setProperty(new Property<BeltLog, String>() {
                @Override
                public String get(BeltLog beltLog)
                {
                    return beltLog.id;
                }

                @Override
                public void set(BeltLog beltLog, String value)
                {
                    beltLog.id = value;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$id_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$id_state = value;
                }
            }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(true)
            .build();

    /**
     * The only attribute with a converter: JodaTimeConverter turns DateTime values into a storable
     * form on write and back on read, so changing that converter changes how existing rows are
     * interpreted.
     */
    public static final QueryAttribute<BeltLog, DateTime> CREATED_AT = new AttributeBuilder<BeltLog, DateTime>("createdAt", DateTime.class)
            .setProperty(new Property<BeltLog, DateTime>() {
                @Override
                public DateTime get(BeltLog beltLog)
                {
                    return beltLog.createdAt;
                }

                @Override
                public void set(BeltLog beltLog, DateTime value)
                {
                    beltLog.createdAt = value;
                }
            })
            .setPropertyName("createdAt")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$createdAt_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$createdAt_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .setConverter(new JodaTimeConverter())
            .build();

    /**
     * Plain nullable text column with no conversion; the accessor pair works the same way as for
     * every other scalar attribute here.
     */
    public static final QueryAttribute<BeltLog, String> REMARKS = new AttributeBuilder<BeltLog, String>("remarks", String.class)
            .setProperty(new Property<BeltLog, String>() {
                @Override
                public String get(BeltLog beltLog)
                {
                    return beltLog.remarks;
                }

                @Override
                public void set(BeltLog beltLog, String value)
                {
                    beltLog.remarks = value;
                }
            })
            .setPropertyName("remarks")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$remarks_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$remarks_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Boolean column with no default set in this mapping, so a log saved without calling
     * setPlanned stores null rather than false.
     */
    public static final QueryAttribute<BeltLog, Boolean> PLANNED = new AttributeBuilder<BeltLog, Boolean>("planned", Boolean.class)
            .setProperty(new Property<BeltLog, Boolean>() {
                @Override
                public Boolean get(BeltLog beltLog)
                {
                    return beltLog.planned;
                }

                @Override
                public void set(BeltLog beltLog, Boolean value)
                {
                    beltLog.planned = value;
                }
            })
            .setPropertyName("planned")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$planned_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$planned_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Nullable text column; nothing in this mapping checks its format.
     */
    public static final QueryAttribute<BeltLog, String> ACTUAL_BELT_LIFE = new AttributeBuilder<BeltLog, String>("actualBeltLife", String.class)
            .setProperty(new Property<BeltLog, String>() {
                @Override
                public String get(BeltLog beltLog)
                {
                    return beltLog.actualBeltLife;
                }

                @Override
                public void set(BeltLog beltLog, String value)
                {
                    beltLog.actualBeltLife = value;
                }
            })
            .setPropertyName("actualBeltLife")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$actualBeltLife_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$actualBeltLife_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Nullable text column holding only the photo's file name.
     */
    public static final QueryAttribute<BeltLog, String> PHOTO_FILE_NAME = new AttributeBuilder<BeltLog, String>("photoFileName", String.class)
            .setProperty(new Property<BeltLog, String>() {
                @Override
                public String get(BeltLog beltLog)
                {
                    return beltLog.photoFileName;
                }

                @Override
                public void set(BeltLog beltLog, String value)
                {
                    beltLog.photoFileName = value;
                }
            })
            .setPropertyName("photoFileName")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$photoFileName_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$photoFileName_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Nullable text column for a diagnosis typed by hand, separate from the BELT_STATE_DIAGNOSE
     * foreign key.
     */
    public static final QueryAttribute<BeltLog, String> CUSTOM_STATE_DIAGNOSE = new AttributeBuilder<BeltLog, String>("customStateDiagnose", String.class)
            .setProperty(new Property<BeltLog, String>() {
                @Override
                public String get(BeltLog beltLog)
                {
                    return beltLog.customStateDiagnose;
                }

                @Override
                public void set(BeltLog beltLog, String value)
                {
                    beltLog.customStateDiagnose = value;
                }
            })
            .setPropertyName("customStateDiagnose")
            .setPropertyState(new Property<BeltLog, PropertyState>() {
                @Override
                public PropertyState get(BeltLog beltLog)
                {
                    return beltLog.$customStateDiagnose_state;
                }

                @Override
                public void set(BeltLog beltLog, PropertyState value)
                {
                    beltLog.$customStateDiagnose_state = value;
                }
            }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Entity metadata the store uses to build and manage BeltLog instances. It must be declared
     * after all the attributes it lists, because static fields initialise in source order and an
     * earlier reference would add null. It lists twelve attributes and five foreign-key
     * expressions. Cacheable and not immutable, so loaded instances may be reused and changed in
     * place.
     */
    public static final Type<BeltLog> $TYPE = new TypeBuilder<>(BeltLog.class, "BeltLog")
            .setBaseType(AbstractBeltLog.class).setCacheable(true).setImmutable(false)
            .setReadOnly(false).setStateless(false).setView(false).setFactory(new Supplier<BeltLog>() {
                // Factory the store calls to create an empty BeltLog when turning a result row
                // into an object; the new instance gets its proxy from the field initialiser.
                @Override
                public BeltLog get()
                {
                    return new BeltLog();
                }
            }).setProxyProvider(new Function<BeltLog, EntityProxy<BeltLog>>() {
                // Lets the store reach the proxy of any BeltLog, which is how it reads and writes
                // values and states without knowing this class.
                @Override
                public EntityProxy<BeltLog> apply(BeltLog beltLog)
                {
                    return beltLog.$proxy;
                }
            }).addAttribute(BeltLog.BELT_STATE_DIAGNOSE).addAttribute(BeltLog.PHOTO_FILE_NAME)
            .addAttribute(BeltLog.BELT).addAttribute(BeltLog.CREATED_AT)
            .addAttribute(BeltLog.BELT_LOG_TYPE).addAttribute(BeltLog.BELT_STATE)
            .addAttribute(BeltLog.CUSTOM_STATE_DIAGNOSE).addAttribute(BeltLog.REMARKS)
            .addAttribute(BeltLog.ID).addAttribute(BeltLog.USER)
            .addAttribute(BeltLog.ACTUAL_BELT_LIFE).addAttribute(BeltLog.PLANNED)
            .addExpression(BeltLog.BELT_STATE_DIAGNOSE_ID).addExpression(BeltLog.BELT_STATE_ID)
            .addExpression(BeltLog.USER_ID).addExpression(BeltLog.BELT_LOG_TYPE_ID)
            .addExpression(BeltLog.BELT_ID)
            .build();

    /**
     * Equality is judged by the two proxies and not by comparing fields here, so it follows
     * whatever the proxy compares; the instanceof check also makes a null argument return false.
     */
    @Override
    public boolean equals(Object o)
    {
        return o instanceof BeltLog && ((BeltLog) o).$proxy.equals(this.$proxy);
    }

    /**
     * Hashes through the same proxy as equals, so objects that are equal always produce the same
     * hash code.
     */
    @Override
    public int hashCode()
    {
        return $proxy.hashCode();
    }

    /**
     * Returns the proxy's text form instead of a summary built from the fields.
     */
    @Override
    public String toString()
    {
        return $proxy.toString();
    }

    /**
     * The PropertyState fields below, one per attribute, are read and written only through the
     * setPropertyState accessors in the attribute definitions; each tracks whether its value has
     * been loaded or changed.
     */
    private PropertyState $actualBeltLife_state;
    private PropertyState $beltLogType_state;
    private PropertyState $beltStateDiagnose_state;
    private PropertyState $beltState_state;
    private PropertyState $belt_state;
    private PropertyState $createdAt_state;
    private PropertyState $customStateDiagnose_state;
    /**
     * State for the key column, used by the proxy like every other entry.
     */
    private PropertyState $id_state;
    private PropertyState $photoFileName_state;
    private PropertyState $planned_state;
    private PropertyState $remarks_state;
    private PropertyState $user_state;

    /**
     * Built per instance from the static $TYPE, which is already complete because class
     * initialisation finishes before any constructor runs; transient keeps it out of Java
     * serialization.
     */
    private final transient EntityProxy<BeltLog> $proxy = new EntityProxy<BeltLog>(this, $TYPE);
}
