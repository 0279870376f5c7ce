/*
 * Maps a role row with id and name columns, linked many-to-many to User through User_Role and to
 * Permission through Role_Permission. Static attributes describe each column or relation with
 * direct field accessors and a per-field PropertyState holder, and $TYPE collects them into the
 * requery type. Each instance holds an EntityProxy created from $TYPE. Every getter, setter,
 * equals, hashCode and toString goes through that proxy.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Persistable;

import java.util.List;

public class Role extends AbstractRole implements Persistable {

    /**
     * Entity key: unique and not generated, so the string id comes from the caller via setId.
     * Role_Permission.ROLE_ID refers back to this attribute as its foreign key target.
     */
    public static final io.requery.meta.QueryAttribute<Role, String> ID = new io.requery.meta.AttributeBuilder<Role, String>("id", String.class).setProperty(new io.requery.proxy.Property<Role, String>() {
        // Touches the field directly, bypassing the proxy's state tracking; the proxy calls this
        // pair itself.
        @Override
        public String get(Role instance) {
            return instance.id;
        }

        @Override
        public void set(Role instance, String value) {
            instance.id = value;
        }
    }).setPropertyName("id").setPropertyState(new io.requery.proxy.Property<Role, io.requery.proxy.PropertyState>() {
        // Exposes $id_state so the proxy can keep its per-attribute state outside the proxy
        // object.
        @Override
        public io.requery.proxy.PropertyState get(Role instance) {
            return instance.$id_state;
        }

        @Override
        public void set(Role instance, io.requery.proxy.PropertyState value) {
            instance.$id_state = value;
        }
    }).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true).build();
    /**
     * Users holding this role: read-only, with a SAVE cascade, many-to-many over the User_Role
     * entity, and paired with User.ROLES on the other side.
     */
    public static final io.requery.meta.Attribute<Role, List<User>> USER = new io.requery.meta.ListAttributeBuilder<Role, List<User>, User>("user", List.class, User.class).setProperty(new io.requery.proxy.Property<Role, List<User>>() {
        @Override
        public List<User> get(Role instance) {
            return instance.user;
        }

        @Override
        public void set(Role instance, List<User> value) {
            instance.user = value;
        }
    }).setPropertyName("user").setPropertyState(new io.requery.proxy.Property<Role, io.requery.proxy.PropertyState>() {
        @Override
        public io.requery.proxy.PropertyState get(Role instance) {
            return instance.$user_state;
        }

        @Override
        public void set(Role instance, io.requery.proxy.PropertyState value) {
            instance.$user_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(io.requery.CascadeAction.SAVE).setCardinality(io.requery.meta.Cardinality.MANY_TO_MANY).setReferencedClass(User_Role.class).setMappedAttribute(new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
        // Returns User.ROLES lazily, so setting up Role's statics does not require User's statics
        // to be ready at that moment.
        @Override
        public io.requery.meta.Attribute get() {
            return User.ROLES;
        }
    }).build();
    /**
     * Same shape as USER but over Role_Permission. For example, a junction row with RoleId r1 and
     * PermissionId p1 puts p1 in r1's list, and the SAVE cascade persists list members when the
     * role is saved.
     */
    public static final io.requery.meta.Attribute<Role, List<Permission>> PERMISSIONS = new io.requery.meta.ListAttributeBuilder<Role, List<Permission>, Permission>("permissions", List.class, Permission.class).setProperty(new io.requery.proxy.Property<Role, List<Permission>>() {
        @Override
        public List<Permission> get(Role instance) {
            return instance.permissions;
        }

        @Override
        public void set(Role instance, List<Permission> value) {
            instance.permissions = value;
        }
    }).setPropertyName("permissions").setPropertyState(new io.requery.proxy.Property<Role, io.requery.proxy.PropertyState>() {
        @Override
        public io.requery.proxy.PropertyState get(Role instance) {
            return instance.$permissions_state;
        }

        @Override
        public void set(Role instance, io.requery.proxy.PropertyState value) {
            instance.$permissions_state = value;
        }
    }).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false).setCascadeAction(io.requery.CascadeAction.SAVE).setCardinality(io.requery.meta.Cardinality.MANY_TO_MANY).setReferencedClass(Role_Permission.class).setMappedAttribute(new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
        // Points at Permission.ROLES, which names this attribute in turn, so the two sides
        // describe a single relation.
        @Override
        public io.requery.meta.Attribute get() {
            return Permission.ROLES;
        }
    }).build();
    /**
     * A plain nullable, non-unique string column.
     */
    public static final io.requery.meta.QueryAttribute<Role, String> NAME = new io.requery.meta.AttributeBuilder<Role, String>("name", String.class).setProperty(new io.requery.proxy.Property<Role, String>() {
        @Override
        public String get(Role instance) {
            return instance.name;
        }

        @Override
        public void set(Role instance, String value) {
            instance.name = value;
        }
    }).setPropertyName("name").setPropertyState(new io.requery.proxy.Property<Role, io.requery.proxy.PropertyState>() {
        @Override
        public io.requery.proxy.PropertyState get(Role instance) {
            return instance.$name_state;
        }

        @Override
        public void set(Role instance, io.requery.proxy.PropertyState value) {
            instance.$name_state = value;
        }
    }).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).build();
    /**
     * Must stay below the attributes it adds, because statics initialise top to bottom and an
     * earlier position would pass nulls to addAttribute. The factory and proxy provider let
     * requery create instances and reach their proxies.
     */
    public static final io.requery.meta.Type<Role> $TYPE = new io.requery.meta.TypeBuilder<>(Role.class, "Role").setBaseType(AbstractRole.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new io.requery.util.function.Supplier<Role>() {
        @Override
        public Role get() {
            return new Role();
        }
    }).setProxyProvider(new io.requery.util.function.Function<Role, io.requery.proxy.EntityProxy<Role>>() {
        @Override
        public io.requery.proxy.EntityProxy<Role> apply(Role instance) {
            return instance.$proxy;
        }
    }).addAttribute(PERMISSIONS).addAttribute(ID).addAttribute(USER).addAttribute(NAME).build();
    /**
     * Per-attribute state holders, read and written only through the setPropertyState accessors
     * above.
     */
    private io.requery.proxy.PropertyState $id_state;
    private io.requery.proxy.PropertyState $name_state;
    private io.requery.proxy.PropertyState $permissions_state;
    private io.requery.proxy.PropertyState $user_state;
    /**
     * Built from $TYPE for each instance; $TYPE is already assigned because class initialisation
     * finishes before construction.
     */
    private final transient io.requery.proxy.EntityProxy<Role> $proxy = new io.requery.proxy.EntityProxy<>(this, $TYPE);

    public String getId() {
        return $proxy.get(ID);
    }

    public void setId(String id) {
        $proxy.set(ID, id);
    }

    /**
     * Neither relation list has a setter, matching the read-only flag on PERMISSIONS and USER.
     */
    public List<Permission> getPermissions() {
        return $proxy.get(PERMISSIONS);
    }

    public List<User> getUser() {
        return $proxy.get(USER);
    }

    public String getName() {
        return $proxy.get(NAME);
    }

    public void setName(String name) {
        $proxy.set(NAME, name);
    }

    /**
     * Compares through the two proxies; null or any object that is not a Role gives false.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof Role && ((Role) obj).$proxy.equals(this.$proxy);
    }

    /**
     * Uses the same proxy as equals, so the two methods stay paired.
     */
    @Override
    public int hashCode() {
        return $proxy.hashCode();
    }

    @Override
    public String toString() {
        return $proxy.toString();
    }
}
