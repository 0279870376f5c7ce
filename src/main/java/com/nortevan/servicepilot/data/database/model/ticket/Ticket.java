/*
 * Maps one ticket row to a requery entity and lets it travel between Android components as a
 * Parcelable. Every getter and setter goes through a single EntityProxy. The proxy reads and
 * writes the inherited fields through the Property accessors held by the static attribute
 * constants, and it records each field's status in the matching $..._state field. The attribute
 * constants describe plain columns, foreign keys to User, ClientLocation, TicketType, TicketStatus
 * and BeltStateDiagnose, and three one-to-many lists owned by their child entities. $TYPE gathers
 * them into the entity model, and PARCELER marshals through that model, so static initialization
 * order matters: attributes first, then $TYPE, then PARCELER.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.nortevan.servicepilot.data.database.JodaTimeConverter;
import com.nortevan.servicepilot.data.database.model.belt.BeltStateDiagnose;
import com.nortevan.servicepilot.data.database.model.client.ClientLocation;
import com.nortevan.servicepilot.data.database.model.user.User;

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

import org.joda.time.DateTime;

/**
 * The entity's data lives in fields inherited from AbstractTicket; this class adds the requery
 * metadata, the proxy wiring and Parcelable support. No constructor is declared, so the implicit
 * no-argument one is what the $TYPE factory calls when rows are materialized. Adding a constructor
 * with parameters must keep a no-argument one available.
 */
public class Ticket extends AbstractTicket implements Persistable, Parcelable {

    /**
     * Reads through the proxy, which fetches the inherited ticketStatus field via TICKET_STATUS's
     * Property. The result can be null because that attribute is nullable.
     */
    public TicketStatus getTicketStatus(){
        return $proxy.get(TICKET_STATUS);
    }

    /**
     * Going through the proxy instead of assigning the field lets requery mark $ticketStatus_state
     * as modified, so the next update writes this column. Assigning the field directly would skip
     * that tracking.
     */
    public void setTicketStatus(TicketStatus status){
        $proxy.set(TICKET_STATUS, status);
    }

    /**
     * Can be null; BELT_STATE_DIAGNOSE is nullable and declares no inverse collection on the
     * diagnose side.
     */
    public BeltStateDiagnose getBeltStateDiagnose() {
        return $proxy.get(BELT_STATE_DIAGNOSE);
    }

    /**
     * Because of CascadeAction.SAVE on BELT_STATE_DIAGNOSE, saving this ticket also saves the
     * diagnose object set here.
     */
    public void setBeltStateDiagnose(BeltStateDiagnose diagnose) {
        $proxy.set(BELT_STATE_DIAGNOSE, diagnose);
    }

    /**
     * Required by Android's Parcelable contract. CREATOR is initialized before PARCELER, which is
     * declared at the end of the class. That is harmless because PARCELER is only dereferenced
     * inside createFromParcel, and that runs after static initialization has completed.
     */
    public static final Parcelable.Creator<Ticket> CREATOR = new Parcelable.Creator<Ticket>() {
        @Override
        public Ticket createFromParcel(Parcel source) {
            // Rebuilds a Ticket with the same PARCELER that writeToParcel uses, so reading and
            // writing follow the same attribute model from $TYPE.
            return PARCELER.readFromParcel(source);
        }

        @Override
        public Ticket[] newArray(int size) {
            // Entries stay null until the caller fills them; size is used as given.
            return new Ticket[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors or other special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. All marshalling is delegated to PARCELER so that it stays symmetric
        // with createFromParcel; writing extra fields here by hand would break that symmetry.
        PARCELER.writeToParcel(this, dest);
    }

    /**
     * Returns the User held in the inherited leadingServiceTechnician field; null when none is
     * assigned, since the attribute is nullable.
     */
    public User getLeadingServiceTechnician(){
        return $proxy.get(LEADING_SERVICE_TECHNICIAN);
    }

    /**
     * Setting a new, unsaved User is allowed: CascadeAction.SAVE on LEADING_SERVICE_TECHNICIAN
     * saves the user together with the ticket.
     */
    public void setLeadingServiceTechnician(User user){
        $proxy.set(LEADING_SERVICE_TECHNICIAN, user);
    }

    /**
     * Read through CLIENT_LOCATION's Property; nullable like the other references.
     */
    public ClientLocation getClientLocation(){
        return $proxy.get(CLIENT_LOCATION);
    }

    /**
     * Saving the ticket also saves this location because of CascadeAction.SAVE.
     */
    public void setClientLocation(ClientLocation location){
        $proxy.set(CLIENT_LOCATION, location);
    }

    /**
     * There is no setter for this list. ASSIGNED_SERVICE_TECHNICIANS is read-only and mapped by
     * AssignedServiceTechnician.TICKET, so membership changes by pointing each child's ticket at
     * this Ticket and saving the child.
     */
    public List<AssignedServiceTechnician> getAssignedServiceTechnicians() {
        return $proxy.get(ASSIGNED_SERVICE_TECHNICIANS);
    }


    /**
     * Read-only list mapped by BeltTask.TICKET; change it through the BeltTask side, not by adding
     * to the returned list.
     */
    public List<BeltTask> getBeltTasks() {
        return $proxy.get(BELT_TASKS);
    }


    /**
     * Read-only list mapped by TicketLog.TICKET; entries belong to this ticket through each log's
     * own ticket reference.
     */
    public List<TicketLog> getTicketLogs() {
        return $proxy.get(TICKET_LOGS);
    }



    /**
     * Many tickets can share one TicketType; TicketType.TICKETS is the inverse side of this
     * reference.
     */
    public TicketType getTicketType() {
        return $proxy.get(TICKET_TYPE);
    }

    /**
     * Changes the foreign key stored in the ticketType column when the ticket is next saved; the
     * type itself is saved too because of CascadeAction.SAVE.
     */
    public void setTicketType(TicketType ticketType) {
        $proxy.set(TICKET_TYPE, ticketType);
    }

    /**
     * The id is the entity key, marked both key and unique on ID, and it is not generated. A
     * caller must therefore set it before the first insert, and a second ticket with the same id
     * collides on the unique key.
     */
    public String getId() {
        return $proxy.get(ID);
    }

    /**
     * Changing the id of an already stored ticket changes its key, and with CASCADE update actions
     * on the referencing side the new value is what other rows must point to.
     */
    public void setId(String id) {
        $proxy.set(ID, id);
    }




    /**
     * Stored through JodaTimeConverter, so the column holds the converter's persisted form while
     * callers see a DateTime; null when unset.
     */
    public DateTime getStartDate() {
        return $proxy.get(START_DATE);
    }

    /**
     * Accepts null because START_DATE is nullable; the converter is applied when the value is
     * written.
     */
    public void setStartDate(DateTime date) {
        $proxy.set(START_DATE, date);
    }

    /**
     * Same conversion path as the start date; no ordering between start and end dates is checked
     * here.
     */
    public DateTime getEndDate() {
        return $proxy.get(END_DATE);
    }

    /**
     * Nothing here rejects an end date earlier than the start date; any such rule has to be
     * applied by the caller.
     */
    public void setEndDate(DateTime date) {
        $proxy.set(END_DATE, date);
    }

    /**
     * Converted by JodaTimeConverter like the other dates; the value is only what a caller last
     * set, since UPDATED_AT is not generated.
     */
    public DateTime getUpdatedAt() {
        return $proxy.get(UPDATED_AT);
    }

    /**
     * Not refreshed automatically on save; UPDATED_AT is neither generated nor read-only, so the
     * caller decides when to change it.
     */
    public void setUpdatedAt(DateTime date) {
        $proxy.set(UPDATED_AT, date);
    }



    /**
     * Free-text, nullable, non-unique column.
     */
    public String getRemarkFromST() {
        return $proxy.get(REMARK_FROM_ST);
    }

    /**
     * Stored as given; an empty string and null are kept as different values.
     */
    public void setRemarkFromST(String remarkFromSTs) {
       $proxy.set(REMARK_FROM_ST, remarkFromSTs);
    }

    /**
     * Nullable, non-unique string; two tickets may carry the same client reference.
     */
    public String getClientReference() {
        return $proxy.get(CLIENT_REFERENCE);
    }

    /**
     * Written through the proxy so the change is tracked for the next update.
     */
    public void setClientReference(String clientReference) {
        $proxy.set(CLIENT_REFERENCE, clientReference);

    }


    /**
     * Returns a boxed Boolean that can be null because ALL_BELTS_CHECKED is nullable. Unboxing it
     * directly, for example in an if condition, throws NullPointerException when no value was
     * stored.
     */
    public Boolean isAllBeltsChecked() {
        return $proxy.get(ALL_BELTS_CHECKED);
    }

    /**
     * Pass Boolean.TRUE or Boolean.FALSE, or null to leave the column empty.
     */
    public void setAllBeltsChecked(Boolean allBeltsChecked) {
        $proxy.set(ALL_BELTS_CHECKED, allBeltsChecked);
    }

    /**
     * Free-text, nullable column kept separate from the remark read by getRemarkFromST.
     */
    public String getRemarkForST() {
        return $proxy.get(REMARK_FOR_ST);
    }

    /**
     * Tracked through the proxy like every other setter.
     */
    public void setRemarkForST(String remarkForST) {
       $proxy.set(REMARK_FOR_ST, remarkForST);
    }

    /**
     * Equality is whatever the two proxies define. Any non-Ticket, including null, fails the
     * instanceof test and gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Ticket && ((Ticket) o).$proxy.equals($proxy);
    }

    /**
     * Delegates to the same proxy as equals, so the equals/hashCode contract holds. A Ticket kept
     * in a hash set can become unfindable if attribute changes alter the proxy's hash.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    /**
     * The text comes entirely from the proxy, not from a format defined in this class.
     */
    @Override
    public String toString() {
        return $proxy.toString();
    }


    /**
     * One state field per attribute, reached only through that attribute's setPropertyState
     * accessor. The proxy uses these fields to track whether each value has been loaded or
     * modified, and a new attribute needs its own field here.
     */
    private PropertyState $allBeltsChecked_state;
    private PropertyState $assignedServiceTechnicians_state;
    private PropertyState $beltStateDiagnose_state;
    private PropertyState $beltTasks_state;
    private PropertyState $clientLocation_state;
    private PropertyState $clientReference_state;
    private PropertyState $endDate_state;
    private PropertyState $id_state;
    private PropertyState $leadingServiceTechnician_state;
    private PropertyState $remarkForST_state;
    private PropertyState $remarkFromST_state;
    private PropertyState $startDate_state;
    private PropertyState $ticketLogs_state;
    private PropertyState $ticketStatus_state;
    private PropertyState $ticketType_state;
    private PropertyState $updatedAt_state;

    /**
     * Transient, so Java serialization skips it; Parcelable marshalling goes through PARCELER
     * instead. It can refer to $TYPE safely because static fields are fully initialized before any
     * instance exists.
     */
    private final transient EntityProxy<Ticket> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Raw foreign-key column typed as String, the same type as User.ID, so queries can filter on
     * the user id without loading the User. With CASCADE delete, removing the referenced user row
     * also removes this ticket row; CASCADE update carries a changed user id into this column.
     */
    public static final QueryExpression<String> LEADING_SERVICE_TECHNICIAN_ID =
            new AttributeBuilder<>("leadingServiceTechnician", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setForeignKey(true)
                    .setReferencedClass(User.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // The referenced attribute is handed over through a Supplier, so User.ID
                        // is read only when requery asks for it. That avoids depending on the
                        // order in which the two classes run their static initializers.
                        @Override
                        public Attribute get() {
                            return User.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .build();

    /**
     * Object view of the same leadingServiceTechnician column that LEADING_SERVICE_TECHNICIAN_ID
     * exposes as a string. The proxy moves values between this attribute and the inherited field
     * through the Property below. Saving a ticket also saves the attached User because of
     * CascadeAction.SAVE.
     */
    public static final QueryAttribute<Ticket, User> LEADING_SERVICE_TECHNICIAN =
            new AttributeBuilder<Ticket, User>("leadingServiceTechnician", User.class)
                    .setProperty(new Property<Ticket, User>() {
                        // Raw field access used only by the proxy; application code should call
                        // the getter and setter so state tracking stays correct.
                        @Override
                        public User get(Ticket instance) {
                            return instance.leadingServiceTechnician;
                        }

                        @Override
                        public void set(Ticket instance, User value) {
                            instance.leadingServiceTechnician = value;
                        }
                    })
                    .setPropertyName("leadingServiceTechnician")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        // Gives the proxy access to $leadingServiceTechnician_state. Pointing this
                        // at another attribute's state field would mix up their load and modify
                        // tracking.
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$leadingServiceTechnician_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$leadingServiceTechnician_state = value;
                        }
                    })
                    .setForeignKey(true)
                    .setReferencedClass(User.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        // Resolved lazily for the same reason as in LEADING_SERVICE_TECHNICIAN_ID,
                        // and it must name the same referenced attribute, User.ID.
                        @Override
                        public Attribute get() {
                            return User.ID;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setReadOnly(false)
                    .setCardinality(Cardinality.ONE_TO_ONE)
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setGenerated(false)
                    .build();

    /**
     * String form of the clientLocation foreign key, usable in query conditions against
     * ClientLocation.ID. Deleting the referenced location cascades to this ticket row.
     */
    public static final QueryExpression<String> CLIENT_LOCATION_ID =
            new AttributeBuilder<>("clientLocation", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setForeignKey(true)
                    .setReferencedClass(ClientLocation.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientLocation.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .build();


    /**
     * Object view of the clientLocation column. It is nullable and not unique, so several tickets
     * may point at one location even though the cardinality is declared ONE_TO_ONE.
     */
    public static final QueryAttribute<Ticket, ClientLocation> CLIENT_LOCATION =
            new AttributeBuilder<Ticket, ClientLocation>("clientLocation", ClientLocation.class)
                    .setProperty(new Property<Ticket, ClientLocation>() {
                        @Override
                        public ClientLocation get(Ticket instance) {
                            return instance.clientLocation;
                        }

                        @Override
                        public void set(Ticket instance, ClientLocation value) {
                            // Used by the proxy when it loads a row or applies a set; it does no
                            // tracking by itself.
                            instance.clientLocation = value;
                        }
                    })
                    .setPropertyName("clientLocation")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$clientLocation_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$clientLocation_state = value;
                        }
                    })
                    .setForeignKey(true)
                    .setReferencedClass(ClientLocation.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return ClientLocation.ID;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setReadOnly(false)
                    .setCardinality(Cardinality.ONE_TO_ONE)
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setGenerated(false)
                    .build();


    /**
     * Collection attribute built with ListAttributeBuilder, which takes both the List container
     * and the element class. It holds no column of its own: it is ONE_TO_MANY and read-only, and
     * its rows are found through the mapped attribute AssignedServiceTechnician.TICKET.
     */
    public static final Attribute<Ticket, List<AssignedServiceTechnician>> ASSIGNED_SERVICE_TECHNICIANS =
            new ListAttributeBuilder<Ticket, List<AssignedServiceTechnician>, AssignedServiceTechnician>("assignedServiceTechnicians", List.class, AssignedServiceTechnician.class)
                    .setProperty(new Property<Ticket, List<AssignedServiceTechnician>>() {
                        @Override
                        public List<AssignedServiceTechnician> get(Ticket instance) {
                            return instance.assignedServiceTechnicians;
                        }

                        @Override
                        public void set(Ticket instance, List<AssignedServiceTechnician> value) {
                            // Lets the proxy install the loaded list; application code has no
                            // setter for this field.
                            instance.assignedServiceTechnicians = value;
                        }
                    })
                    .setPropertyName("assignedServiceTechnicians")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$assignedServiceTechnicians_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$assignedServiceTechnicians_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        // Names the child-side foreign key that links each
                        // AssignedServiceTechnician back to this ticket; it must stay in step with
                        // that attribute.
                        @Override
                        public Attribute get() {
                            return AssignedServiceTechnician.TICKET;
                        }
                    })
                    .setReadOnly(true)
                    .setGenerated(false)
                    .build();


    /**
     * Same pattern as ASSIGNED_SERVICE_TECHNICIANS: a read-only ONE_TO_MANY list filled from
     * BeltTask rows whose ticket points here, with CascadeAction.SAVE for the loaded children.
     */
    public static final Attribute<Ticket, List<BeltTask>> BELT_TASKS =
            new ListAttributeBuilder<Ticket, List<BeltTask>, BeltTask>("beltTasks", List.class, BeltTask.class)
                    .setProperty(new Property<Ticket, List<BeltTask>>() {
                        @Override
                        public List<BeltTask> get(Ticket instance) {
                            return instance.beltTasks;
                        }

                        @Override
                        public void set(Ticket instance, List<BeltTask> value) {
                            instance.beltTasks = value;
                        }
                    })
                    .setPropertyName("beltTasks")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$beltTasks_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$beltTasks_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            // BeltTask.TICKET is the child-side reference that decides which tasks
                            // appear in this list.
                            return BeltTask.TICKET;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(true)
                    .build();


    /**
     * Read-only ONE_TO_MANY list of TicketLog rows mapped by TicketLog.TICKET. It is loaded
     * eagerly because lazy is false.
     */
    public static final Attribute<Ticket, List<TicketLog>> TICKET_LOGS =
            new ListAttributeBuilder<Ticket, List<TicketLog>, TicketLog>("ticketLogs", List.class, TicketLog.class)
                    .setProperty(new Property<Ticket, List<TicketLog>>() {
                        @Override
                        public List<TicketLog> get(Ticket instance) {
                            return instance.ticketLogs;
                        }

                        @Override
                        public void set(Ticket instance, List<TicketLog> value) {
                            instance.ticketLogs = value;
                        }
                    })
                    .setPropertyName("ticketLogs")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$ticketLogs_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$ticketLogs_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.ONE_TO_MANY)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            // The logs' ticket reference is the only link; changing it on a log
                            // moves that log to another ticket's list.
                            return TicketLog.TICKET;
                        }
                    })
                    .setGenerated(false)
                    .setReadOnly(true)
                    .build();


    /**
     * String form of the ticketType foreign key, referencing TicketType.ID. Unlike the user and
     * location keys, it also names TicketType.TICKETS as its mapped inverse collection.
     */
    public static final QueryExpression<String> TICKET_TYPE_ID =
            new AttributeBuilder<>("ticketType", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setForeignKey(true)
                    .setReferencedClass(TicketType.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketType.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketType.TICKETS;
                        }
                    })
                    .build();

    /**
     * MANY_TO_ONE reference to a TicketType: many tickets can share one type, and
     * TicketType.TICKETS is the type-side list of them. Deleting the type row cascades and deletes
     * its tickets.
     */
    public static final QueryAttribute<Ticket, TicketType> TICKET_TYPE =
            new AttributeBuilder<Ticket, TicketType>("ticketType", TicketType.class)
                    .setProperty(new Property<Ticket, TicketType>() {
                        @Override
                        public TicketType get(Ticket instance) {
                            return instance.ticketType;
                        }

                        @Override
                        public void set(Ticket instance, TicketType value) {
                            instance.ticketType = value;
                        }
                    })
                    .setPropertyName("ticketType")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$ticketType_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$ticketType_state = value;
                        }
                    })
                    .setForeignKey(true)
                    .setReferencedClass(TicketType.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketType.ID;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            // Must name the same inverse attribute as TICKET_TYPE_ID so both views
                            // of the column agree.
                            return TicketType.TICKETS;
                        }
                    })
                    .build();


    /**
     * String form of the ticketStatus foreign key, referencing TicketStatus.ID, with
     * TicketStatus.TICKETS as its inverse collection.
     */
    public static final QueryExpression<String> TICKET_STATUS_ID =
            new AttributeBuilder<>("ticketStatus", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setForeignKey(true)
                    .setReferencedClass(TicketStatus.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketStatus.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketStatus.TICKETS;
                        }
                    })
                    .build();


    /**
     * MANY_TO_ONE status reference. With CASCADE delete, removing a status row removes every
     * ticket pointing at it.
     */
    public static final QueryAttribute<Ticket, TicketStatus> TICKET_STATUS =
            new AttributeBuilder<Ticket, TicketStatus>("ticketStatus", TicketStatus.class)
                    .setProperty(new Property<Ticket, TicketStatus>() {
                        @Override
                        public TicketStatus get(Ticket instance) {
                            return instance.ticketStatus;
                        }

                        @Override
                        public void set(Ticket instance, TicketStatus value) {
                            instance.ticketStatus = value;
                        }
                    })
                    .setPropertyName("ticketStatus")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$ticketStatus_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$ticketStatus_state = value;
                        }
                    })
                    .setForeignKey(true)
                    .setReferencedClass(TicketStatus.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return TicketStatus.ID;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setMappedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            // Inverse list on the status side; kept identical to
                            // TICKET_STATUS_ID's mapped attribute.
                            return TicketStatus.TICKETS;
                        }
                    })
                    .build();

    /**
     * String form of the beltStateDiagnose foreign key, referencing BeltStateDiagnose.ID. No
     * mapped attribute is set, so the diagnose side declares no list of tickets.
     */
    public static final QueryExpression<String> BELT_STATE_DIAGNOSE_ID =
            new AttributeBuilder<>("beltStateDiagnose", String.class)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .setForeignKey(true)
                    .setReferencedClass(BeltStateDiagnose.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return BeltStateDiagnose.ID;
                        }
                    })
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .build();

    /**
     * MANY_TO_ONE reference, so several tickets may share one diagnose. It is saved along with the
     * ticket because of CascadeAction.SAVE.
     */
    public static final QueryAttribute<Ticket, BeltStateDiagnose> BELT_STATE_DIAGNOSE =
            new AttributeBuilder<Ticket, BeltStateDiagnose>("beltStateDiagnose", BeltStateDiagnose.class)
                    .setProperty(new Property<Ticket, BeltStateDiagnose>() {
                        @Override
                        public BeltStateDiagnose get(Ticket instance) {
                            return instance.beltStateDiagnose;
                        }

                        @Override
                        public void set(Ticket instance, BeltStateDiagnose value) {
                            instance.beltStateDiagnose = value;
                        }
                    })
                    .setPropertyName("beltStateDiagnose")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$beltStateDiagnose_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$beltStateDiagnose_state = value;
                        }
                    })
                    .setForeignKey(true)
                    .setReferencedClass(BeltStateDiagnose.class)
                    .setReferencedAttribute(new Supplier<Attribute>() {
                        @Override
                        public Attribute get() {
                            return BeltStateDiagnose.ID;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setCascadeAction(CascadeAction.SAVE)
                    .setCardinality(Cardinality.MANY_TO_ONE)
                    .setDeleteAction(ReferentialAction.CASCADE)
                    .setUpdateAction(ReferentialAction.CASCADE)
                    .setGenerated(false)
                    .setReadOnly(false)
                    .build();

    /**
     * Primary key of the entity: key and unique, not generated and not read-only, so the
     * application supplies the String value itself.
     */
    public static final QueryAttribute<Ticket, String> ID =
            new AttributeBuilder<Ticket, String>("id", String.class)
                    .setProperty(new Property<Ticket, String>() {
                        @Override
                        public String get(Ticket instance) {
                            return instance.id;
                        }

                        @Override
                        public void set(Ticket instance, String value) {
                            // The proxy writes the key here when a row is loaded or the setter is
                            // called.
                            instance.id = value;
                        }
                    })
                    .setPropertyName("id")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$id_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$id_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(true)
                    .setKey(true)
                    .setReadOnly(false)
                    .setGenerated(false)
                    .build();


    /**
     * setConverter hands DateTime values to JodaTimeConverter on write and back on read. Removing
     * it would leave requery with no declared conversion for this Joda type.
     */
    public static final QueryAttribute<Ticket, DateTime> START_DATE =
            new AttributeBuilder<Ticket, DateTime>("startDate", DateTime.class)
                    .setProperty(new Property<Ticket, DateTime>() {
                        @Override
                        public DateTime get(Ticket instance) {
                            return instance.startDate;
                        }

                        @Override
                        public void set(Ticket instance, DateTime value) {
                            instance.startDate = value;
                        }
                    })
                    .setPropertyName("startDate")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$startDate_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$startDate_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setConverter(new JodaTimeConverter())
                    .setGenerated(false)
                    .build();

    /**
     * Same converter and nullability as START_DATE.
     */
    public static final QueryAttribute<Ticket, DateTime> END_DATE =
            new AttributeBuilder<Ticket, DateTime>("endDate", DateTime.class)
                    .setProperty(new Property<Ticket, DateTime>() {
                        @Override
                        public DateTime get(Ticket instance) {
                            return instance.endDate;
                        }

                        @Override
                        public void set(Ticket instance, DateTime value) {
                            instance.endDate = value;
                        }
                    })
                    .setPropertyName("endDate")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$endDate_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$endDate_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setConverter(new JodaTimeConverter())
                    .setGenerated(false)
                    .build();

    /**
     * Same converter as the other dates; the value is maintained by callers, not by the store.
     */
    public static final QueryAttribute<Ticket, DateTime> UPDATED_AT =
            new AttributeBuilder<Ticket, DateTime>("updatedAt", DateTime.class)
                    .setProperty(new Property<Ticket, DateTime>() {
                        @Override
                        public DateTime get(Ticket instance) {
                            return instance.updatedAt;
                        }

                        @Override
                        public void set(Ticket instance, DateTime value) {
                            instance.updatedAt = value;
                        }
                    })
                    .setPropertyName("updatedAt")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$updatedAt_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$updatedAt_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setConverter(new JodaTimeConverter())
                    .setGenerated(false)
                    .build();

    /**
     * Plain nullable String column with no converter.
     */
    public static final QueryAttribute<Ticket, String> REMARK_FROM_ST =
            new AttributeBuilder<Ticket, String>("remarkFromST", String.class)
                    .setProperty(new Property<Ticket, String>() {
                        @Override
                        public String get(Ticket instance) {
                            return instance.remarkFromST;
                        }

                        @Override
                        public void set(Ticket instance, String value) {
                            instance.remarkFromST = value;
                        }
                    })
                    .setPropertyName("remarkFromST")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$remarkFromST_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$remarkFromST_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setGenerated(false)
                    .build();

    /**
     * Plain nullable, non-unique String column.
     */
    public static final QueryAttribute<Ticket, String> CLIENT_REFERENCE =
            new AttributeBuilder<Ticket, String>("clientReference", String.class)
                    .setProperty(new Property<Ticket, String>() {
                        @Override
                        public String get(Ticket instance) {
                            return instance.clientReference;
                        }

                        @Override
                        public void set(Ticket instance, String value) {
                            instance.clientReference = value;
                        }
                    })
                    .setPropertyName("clientReference")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$clientReference_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$clientReference_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setGenerated(false)
                    .build();

    /**
     * Nullable Boolean column, which is why the getter returns the boxed type.
     */
    public static final QueryAttribute<Ticket, Boolean> ALL_BELTS_CHECKED =
            new AttributeBuilder<Ticket, Boolean>("allBeltsChecked", Boolean.class)
                    .setProperty(new Property<Ticket, Boolean>() {
                        @Override
                        public Boolean get(Ticket instance) {
                            return instance.allBeltsChecked;
                        }

                        @Override
                        public void set(Ticket instance, Boolean value) {
                            instance.allBeltsChecked = value;
                        }
                    })
                    .setPropertyName("allBeltsChecked")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$allBeltsChecked_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$allBeltsChecked_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setGenerated(false)
                    .build();

    /**
     * Plain nullable String column, separate from REMARK_FROM_ST.
     */
    public static final QueryAttribute<Ticket, String> REMARK_FOR_ST =
            new AttributeBuilder<Ticket, String>("remarkForST", String.class)
                    .setProperty(new Property<Ticket, String>() {
                        @Override
                        public String get(Ticket instance) {
                            return instance.remarkForST;
                        }

                        @Override
                        public void set(Ticket instance, String value) {
                            instance.remarkForST = value;
                        }
                    })
                    .setPropertyName("remarkForST")
                    .setPropertyState(new Property<Ticket, PropertyState>() {
                        @Override
                        public PropertyState get(Ticket instance) {
                            return instance.$remarkForST_state;
                        }

                        @Override
                        public void set(Ticket instance, PropertyState value) {
                            instance.$remarkForST_state = value;
                        }
                    })
                    .setLazy(false)
                    .setNullable(true)
                    .setUnique(false)
                    .setReadOnly(false)
                    .setGenerated(false)
                    .build();

    /**
     * Entity model that requery, the proxy and PARCELER all read. It must be declared after every
     * attribute it adds: static fields initialize in source order, so moving it higher would add
     * null attributes. Each addExpression for a foreign-key id column is paired with the
     * addAttribute for the same column, and the read-only list attributes add no columns. A new
     * attribute must be added here as well as declared above.
     */
    public static final Type<Ticket> $TYPE =
            new TypeBuilder<>(Ticket.class, "Ticket")
                    .setBaseType(AbstractTicket.class)
                    .setCacheable(true)
                    .setImmutable(false)
                    .setStateless(false)
                    .setReadOnly(false)
                    .setView(false)
                    .setFactory(new Supplier<Ticket>() {
                        // Factory requery uses to create a Ticket before filling it from a row; it
                        // relies on the no-argument constructor.
                        @Override
                        public Ticket get() {
                            return new Ticket();
                        }
                    })
                    .setProxyProvider(new Function<Ticket, EntityProxy<Ticket>>() {
                        // Lets requery reach the per-instance proxy without reflection; every
                        // Ticket's proxy was built against this same $TYPE.
                        @Override
                        public EntityProxy<Ticket> apply(Ticket instance) {
                            return instance.$proxy;
                        }
                    })
                    .addExpression(LEADING_SERVICE_TECHNICIAN_ID)
                    .addAttribute(LEADING_SERVICE_TECHNICIAN)
                    .addExpression(CLIENT_LOCATION_ID)
                    .addAttribute(CLIENT_LOCATION)
                    .addAttribute(ASSIGNED_SERVICE_TECHNICIANS)
                    .addAttribute(BELT_TASKS)
                    .addAttribute(TICKET_LOGS)
                    .addExpression(TICKET_TYPE_ID)
                    .addAttribute(TICKET_TYPE)
                    .addAttribute(ID)
                    .addAttribute(START_DATE)
                    .addAttribute(END_DATE)
                    .addAttribute(UPDATED_AT)
                    .addAttribute(REMARK_FROM_ST)
                    .addAttribute(CLIENT_REFERENCE)
                    .addAttribute(ALL_BELTS_CHECKED)
                    .addAttribute(REMARK_FOR_ST)
                    .addExpression(TICKET_STATUS_ID)
                    .addAttribute(TICKET_STATUS)
                    .addExpression(BELT_STATE_DIAGNOSE_ID)
                    .addAttribute(BELT_STATE_DIAGNOSE)
                    .build();

    /**
     * Declared after $TYPE because it is built from it, and a null type would leave the parceler
     * without a model. CREATOR and writeToParcel both go through this one instance.
     */
    private static final EntityParceler<Ticket> PARCELER =
            new EntityParceler<>($TYPE);
}
