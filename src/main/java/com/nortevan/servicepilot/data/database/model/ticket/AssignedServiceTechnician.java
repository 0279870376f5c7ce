/*
 * Maps one technician assignment for the requery store: static attributes describe its columns and
 * its links to a user and a ticket, $TYPE collects them with a factory and proxy lookup, and every
 * public accessor goes through the per-instance EntityProxy. The user and ticket links each appear
 * twice under the same column name, once as an entity attribute that yields the referenced object
 * and once as a string key expression that lets queries use the raw foreign key. Both links
 * cascade deletes and updates from the referenced row and cascade saves to it, and the ticket link
 * is paired with the inverse list on Ticket.
 */
package com.nortevan.servicepilot.data.database.model.ticket;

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

public class AssignedServiceTechnician extends AbstractAssignedServiceTechnician implements Persistable {

    /**
     * Key-only view of the user column: a String expression named "user" that refers to User.ID
     * and is registered with addExpression rather than as an attribute, so queries can compare
     * against the stored user key without loading the User. Its foreign-key settings match those
     * on USER, so both descriptions of the same column agree.
     */
    public static final QueryExpression<String> USER_ID = new AttributeBuilder<>("user", String.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(User.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    // Supplied lazily so User's static ID field is read when the library resolves
                    // the reference, not while this class is still initializing.
                    return User.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .build();

    /**
     * Entity-valued side of the user foreign key, one-to-one. ReferentialAction.CASCADE on delete
     * and update means deleting a user deletes this assignment row, and changing the user's id
     * rewrites the stored key; CascadeAction.SAVE means saving the assignment also saves the
     * referenced user. Nullable is true, so an assignment can exist with no user.
     */
    public static final QueryAttribute<AssignedServiceTechnician, User> USER = new AttributeBuilder<AssignedServiceTechnician, User>("user", User.class)
            .setProperty(new Property<AssignedServiceTechnician, User>() {
                @Override
                public User get(AssignedServiceTechnician assignedServiceTechnician) {
                    // Direct field access for the library; going through getUser here would
                    // re-enter the proxy.
                    return assignedServiceTechnician.user;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, User user) {
                    assignedServiceTechnician.user = user;
                }
            })
            .setPropertyName("user")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$user_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$user_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(User.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return User.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.ONE_TO_ONE)
            .build();

    /**
     * Key-only view of the ticket column, built like USER_ID but pointing at Ticket.ID and also
     * naming the ticket's assignment list as its mapped attribute.
     */
    public static final QueryExpression<String> TICKET_ID = new AttributeBuilder<>("ticket", String.class)
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Ticket.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return Ticket.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return Ticket.ASSIGNED_SERVICE_TECHNICIANS;
                }
            })
            .build();

    /**
     * Many-to-one link to the owning ticket. This side holds the foreign key, and
     * setMappedAttribute names Ticket.ASSIGNED_SERVICE_TECHNICIANS as the other end, so the
     * ticket's list is the inverse of this column. Deleting the ticket deletes this assignment
     * through the cascade, and saving the assignment also saves its ticket.
     */
    public static final QueryAttribute<AssignedServiceTechnician, Ticket> TICKET = new AttributeBuilder<AssignedServiceTechnician, Ticket>("ticket", Ticket.class)
            .setProperty(new Property<AssignedServiceTechnician, Ticket>() {
                @Override
                public Ticket get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.ticket;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, Ticket ticket) {
                    assignedServiceTechnician.ticket = ticket;
                }
            })
            .setPropertyName("ticket")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$ticket_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$ticket_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .setForeignKey(true)
            .setReferencedClass(Ticket.class)
            .setReferencedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return Ticket.ID;
                }
            })
            .setDeleteAction(ReferentialAction.CASCADE)
            .setUpdateAction(ReferentialAction.CASCADE)
            .setCascadeAction(CascadeAction.SAVE)
            .setCardinality(Cardinality.MANY_TO_ONE)
            .setMappedAttribute(new Supplier<Attribute>() {
                @Override
                public Attribute get() {
                    return Ticket.ASSIGNED_SERVICE_TECHNICIANS;
                }
            })
            .build();

    /**
     * String primary key, unique and not produced by the store, so a caller sets it with setId
     * before the first save; unlike the two links it carries no foreign-key or cascade settings.
     */
    public static final QueryAttribute<AssignedServiceTechnician, String> ID = new AttributeBuilder<AssignedServiceTechnician, String>("id", String.class)
            .setProperty(new Property<AssignedServiceTechnician, String>() {
                @Override
                public String get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.id;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, String id) {
                    assignedServiceTechnician.id = id;
                }
            })
            .setPropertyName("id")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$id_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$id_state = propertyState;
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
     * Customer remarks, remark and signature path are plain nullable text columns with no
     * uniqueness; the signature path is kept only as a string.
     */
    public static final QueryAttribute<AssignedServiceTechnician, String> CUSTOMER_REMARKS = new AttributeBuilder<AssignedServiceTechnician, String>("customerRemarks", String.class)
            .setProperty(new Property<AssignedServiceTechnician, String>() {
                @Override
                public String get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.customerRemarks;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, String customerRemarks) {
                    assignedServiceTechnician.customerRemarks = customerRemarks;
                }
            })
            .setPropertyName("customerRemarks")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$customerRemarks_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$customerRemarks_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<AssignedServiceTechnician, String> REMARK = new AttributeBuilder<AssignedServiceTechnician, String>("remark", String.class)
            .setProperty(new Property<AssignedServiceTechnician, String>() {
                @Override
                public String get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.remark;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, String remark) {
                    assignedServiceTechnician.remark = remark;
                }
            })
            .setPropertyName("remark")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$remark_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$remark_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    public static final QueryAttribute<AssignedServiceTechnician, String> SIGNATURE_PATH = new AttributeBuilder<AssignedServiceTechnician, String>("signaturePath", String.class)
            .setProperty(new Property<AssignedServiceTechnician, String>() {
                @Override
                public String get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.signaturePath;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, String signaturePath) {
                    assignedServiceTechnician.signaturePath = signaturePath;
                }
            })
            .setPropertyName("signaturePath")
            .setPropertyState(new Property<AssignedServiceTechnician, PropertyState>() {
                @Override
                public PropertyState get(AssignedServiceTechnician assignedServiceTechnician) {
                    return assignedServiceTechnician.$signaturePath_state;
                }

                @Override
                public void set(AssignedServiceTechnician assignedServiceTechnician, PropertyState propertyState) {
                    assignedServiceTechnician.$signaturePath_state = propertyState;
                }
            })
            .setGenerated(false)
            .setReadOnly(false)
            .setLazy(false)
            .setNullable(true)
            .setUnique(false)
            .build();

    /**
     * Entity descriptor, declared after every attribute and expression it adds, because static
     * fields initialize in textual order and an earlier position would pass nulls. addExpression
     * registers the two key-only expressions next to the six attributes, so queries can use both
     * forms of each foreign-key column.
     */
    public static final Type<AssignedServiceTechnician> $TYPE = new TypeBuilder<>(AssignedServiceTechnician.class, "AssignedServiceTechnician")
            .setBaseType(AbstractAssignedServiceTechnician.class)
            .setCacheable(true)
            .setImmutable(false)
            .setReadOnly(false)
            .setStateless(false)
            .setView(false)
            .setFactory(new Supplier<AssignedServiceTechnician>() {
                @Override
                public AssignedServiceTechnician get() {
                    // Used by the library to create an empty assignment when it materializes a
                    // row; the new object's field initializer builds its proxy.
                    return new AssignedServiceTechnician();
                }
            })
            .setProxyProvider(new Function<AssignedServiceTechnician, EntityProxy<AssignedServiceTechnician>>() {
                @Override
                public EntityProxy<AssignedServiceTechnician> apply(AssignedServiceTechnician assignedServiceTechnician) {
                    // Gives the library this instance's own proxy, the same one every accessor
                    // below uses.
                    return assignedServiceTechnician.$proxy;
                }
            })
            .addAttribute(TICKET)
            .addAttribute(SIGNATURE_PATH)
            .addAttribute(ID)
            .addAttribute(CUSTOMER_REMARKS)
            .addAttribute(USER)
            .addAttribute(REMARK)
            .addExpression(TICKET_ID)
            .addExpression(USER_ID)
            .build();

    /**
     * Six state slots, one per attribute in $TYPE, written only through the setPropertyState
     * accessors above.
     */
    private PropertyState $customerRemarks_state;
    private PropertyState $id_state;
    private PropertyState $remark_state;
    private PropertyState $signaturePath_state;
    private PropertyState $ticket_state;
    private PropertyState $user_state;

    /**
     * Built per instance after $TYPE exists, since static setup finishes before any constructor
     * runs; final keeps one proxy per object, and transient leaves it out of Java serialization.
     */
    private final transient EntityProxy<AssignedServiceTechnician> $proxy = new EntityProxy<>(this, $TYPE);

    /**
     * Reads through the USER property, so the result is the referenced entity rather than its key;
     * queries that need only the key use USER_ID.
     */
    public User getUser() {
        return $proxy.get(USER);
    }

    /**
     * Records the new user in the proxy as a change; on the next save the column takes the user's
     * ID, and the SAVE cascade saves that user as well.
     */
    public void setUser(User user) {
        $proxy.set(USER, user);
    }

    public Ticket getTicket() {
        return $proxy.get(TICKET);
    }

    /**
     * Sets the owning ticket on this side, which is the side that stores the relation; the
     * ticket's assignment list is its inverse.
     */
    public void setTicket(Ticket ticket) {
        $proxy.set(TICKET, ticket);
    }

    public String getId() {
        return $proxy.get(ID);
    }

    public void setId(String id) {
        $proxy.set(ID, id);
    }

    public String getCustomerRemarks() {
        return $proxy.get(CUSTOMER_REMARKS);
    }

    public void setCustomerRemarks(String customerRemarks) {
        $proxy.set(CUSTOMER_REMARKS, customerRemarks);
    }

    public String getRemark() {
        return $proxy.get(REMARK);
    }

    public void setRemark(String remark) {
        $proxy.set(REMARK, remark);
    }

    public String getSignaturePath() {
        return $proxy.get(SIGNATURE_PATH);
    }

    public void setSignaturePath(String signaturePath) {
        $proxy.set(SIGNATURE_PATH, signaturePath);
    }

    /**
     * Equality and hashCode both delegate to the proxy, so they agree with each other and follow
     * the library's entity comparison instead of object identity; objects of any other class are
     * never equal.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof AssignedServiceTechnician && ((AssignedServiceTechnician) obj).$proxy.equals(this.$proxy);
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
