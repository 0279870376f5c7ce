/*
 * Maps one row of the Role_Permission junction table: a role id and a permission id that link one
 * Role to one Permission. Both attributes are keys, so together the pair identifies the row, and
 * each is a foreign key with cascading update and delete. Role.PERMISSIONS and Permission.ROLES
 * name this class as their referenced class, so their many-to-many lists are resolved through
 * these rows. An EntityProxy built from $TYPE backs every accessor, as in the other entities.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Persistable;

public class Role_Permission extends AbstractRole_Permission implements Persistable {

	/**
	 * First key part and foreign key to Role.ID. Unique is false because one role id repeats
	 * across rows, for example (r1, p1) and (r1, p2). With CASCADE, deleting role r1 deletes both
	 * rows, and changing r1's id rewrites RoleId in both.
	 */
	public static final io.requery.meta.QueryAttribute<Role_Permission, String> ROLE_ID = new io.requery.meta.AttributeBuilder<Role_Permission, String>("RoleId", String.class).setProperty(new io.requery.proxy.Property<Role_Permission, String>() {
		@Override
		public String get(Role_Permission instance) {
			return instance.RoleId;
		}

		@Override
		public void set(Role_Permission instance, String value) {
			instance.RoleId = value;
		}
	}).setPropertyName("RoleId").setPropertyState(new io.requery.proxy.Property<Role_Permission, io.requery.proxy.PropertyState>() {
		@Override
		public io.requery.proxy.PropertyState get(Role_Permission instance) {
			return instance.$RoleId_state;
		}

		@Override
		public void set(Role_Permission instance, io.requery.proxy.PropertyState value) {
			instance.$RoleId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(Role.class).setReferencedAttribute(new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
		// Resolved lazily, so Role's statics need not be ready while this class initialises.
		@Override
		public io.requery.meta.Attribute get() {
			return Role.ID;
		}
	}).setDeleteAction(io.requery.ReferentialAction.CASCADE).setUpdateAction(io.requery.ReferentialAction.CASCADE).build();
	/**
	 * Second key part, referencing Permission.ID with the same cascades. For example, deleting
	 * permission p1 removes every row whose PermissionId is p1.
	 */
	public static final io.requery.meta.QueryAttribute<Role_Permission, String> PERMISSION_ID = new io.requery.meta.AttributeBuilder<Role_Permission, String>("PermissionId", String.class).setProperty(new io.requery.proxy.Property<Role_Permission, String>() {
		@Override
		public String get(Role_Permission instance) {
			return instance.PermissionId;
		}

		@Override
		public void set(Role_Permission instance, String value) {
			instance.PermissionId = value;
		}
	}).setPropertyName("PermissionId").setPropertyState(new io.requery.proxy.Property<Role_Permission, io.requery.proxy.PropertyState>() {
		@Override
		public io.requery.proxy.PropertyState get(Role_Permission instance) {
			return instance.$PermissionId_state;
		}

		@Override
		public void set(Role_Permission instance, io.requery.proxy.PropertyState value) {
			instance.$PermissionId_state = value;
		}
	}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false).setForeignKey(true).setReferencedClass(Permission.class).setReferencedAttribute(new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
		@Override
		public io.requery.meta.Attribute get() {
			return Permission.ID;
		}
	}).setDeleteAction(io.requery.ReferentialAction.CASCADE).setUpdateAction(io.requery.ReferentialAction.CASCADE).build();
	/**
	 * Placed after ROLE_ID and PERMISSION_ID so that both are already assigned when addAttribute
	 * receives them. Static fields initialise in text order.
	 */
	public static final io.requery.meta.Type<Role_Permission> $TYPE = new io.requery.meta.TypeBuilder<>(Role_Permission.class, "Role_Permission").setBaseType(AbstractRole_Permission.class).setCacheable(true).setImmutable(false).setReadOnly(false).setStateless(false).setView(false).setFactory(new io.requery.util.function.Supplier<Role_Permission>() {
		@Override
		public Role_Permission get() {
			return new Role_Permission();
		}
	}).setProxyProvider(new io.requery.util.function.Function<Role_Permission, io.requery.proxy.EntityProxy<Role_Permission>>() {
		@Override
		public io.requery.proxy.EntityProxy<Role_Permission> apply(Role_Permission instance) {
			return instance.$proxy;
		}
	}).addAttribute(ROLE_ID).addAttribute(PERMISSION_ID).build();
	/**
	 * Per-attribute state holders reached only through the setPropertyState accessors.
	 */
	private io.requery.proxy.PropertyState $PermissionId_state;
	private io.requery.proxy.PropertyState $RoleId_state;
	/**
	 * Created from $TYPE for each instance; $TYPE is ready because static initialisation precedes
	 * construction.
	 */
	private final transient io.requery.proxy.EntityProxy<Role_Permission> $proxy = new io.requery.proxy.EntityProxy<>(this, $TYPE);

	/**
	 * Yields the raw id string rather than a Role entity.
	 */
	public String getRoleId() {
		return $proxy.get(ROLE_ID);
	}

	public void setRoleId(String roleId) {
		$proxy.set(ROLE_ID, roleId);
	}

	public String getPermissionId() {
		return $proxy.get(PERMISSION_ID);
	}

	public void setPermissionId(String permissionId) {
		$proxy.set(PERMISSION_ID, permissionId);
	}

	/**
	 * Compares through the two proxies; null or any object that is not a Role_Permission gives
	 * false.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Role_Permission && ((Role_Permission) obj).$proxy.equals(this.$proxy);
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
