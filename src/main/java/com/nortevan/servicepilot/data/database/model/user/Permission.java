/*
 * Maps a permission row with id, name and key columns, plus a many-to-many link to Role through
 * the Role_Permission junction entity. Each static attribute pairs direct field accessors with
 * accessors for a per-field PropertyState, and $TYPE gathers these attributes into the requery
 * type description. Every instance owns an EntityProxy built from $TYPE. The public getters and
 * setters work through that proxy rather than the fields, and equals, hashCode and toString
 * delegate to it too.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Persistable;

import java.util.List;

public class Permission extends AbstractPermission implements Persistable {
	/**
	 * Entity key, marked unique and not generated, so the database does not produce the id and the
	 * caller supplies it through setId.
	 */
	public static final io.requery.meta.QueryAttribute<Permission, String> ID = new io.requery.meta.AttributeBuilder<Permission, String>(
			"id", String.class).setProperty(new io.requery.proxy.Property<Permission, String>() {
				// Reads and writes the inherited field directly with no state bookkeeping; the
				// public accessors below reach the field only through the proxy.
				@Override
				public String get(Permission instance) {
					return instance.id;
				}

				@Override
				public void set(Permission instance, String value) {
					instance.id = value;
				}
			}).setPropertyName("id").setPropertyState(new io.requery.proxy.Property<Permission,
					io.requery.proxy.PropertyState>() {
						// Holds the proxy's per-attribute state for id in $id_state; every
						// attribute has its own such holder.
						@Override
						public io.requery.proxy.PropertyState get(Permission instance) {
							return instance.$id_state;
						}

						@Override
						public void set(Permission instance, io.requery.proxy.PropertyState value) {
							instance.$id_state = value;
						}
					}).setKey(true).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(true)
					.build();
	/**
	 * Role side of the many-to-many. It is read-only with a SAVE cascade, so saving a Permission
	 * also saves the roles in this list, and the link rows themselves live in Role_Permission.
	 */
	public static final io.requery.meta.Attribute<Permission, List<Role>> ROLES = new io.requery.meta.ListAttributeBuilder<Permission, List<Role>, Role>(
			"roles", List.class, Role.class).setProperty(new io.requery.proxy.Property<Permission, List<Role>>() {
				@Override
				public List<Role> get(Permission instance) {
					return instance.roles;
				}

				@Override
				public void set(Permission instance, List<Role> value) {
					instance.roles = value;
				}
			}).setPropertyName("roles").setPropertyState(new io.requery.proxy.Property<Permission,
					io.requery.proxy.PropertyState>() {
						@Override
						public io.requery.proxy.PropertyState get(Permission instance) {
							return instance.$roles_state;
						}

						@Override
						public void set(Permission instance, io.requery.proxy.PropertyState value) {
							instance.$roles_state = value;
						}
					}).setGenerated(false).setReadOnly(true).setLazy(false).setNullable(true).setUnique(false)
					.setCascadeAction(io.requery.CascadeAction.SAVE).setCardinality(io.requery.meta.Cardinality.MANY_TO_MANY)
					.setReferencedClass(Role_Permission.class).setMappedAttribute(new io.requery.util.function.Supplier<io.requery.meta.Attribute>() {
						// The Supplier defers reading Role.PERMISSIONS until it is requested, so
						// neither class needs the other's statics while its own are initialising;
						// Role.PERMISSIONS names ROLES in return.
						@Override
						public io.requery.meta.Attribute get() {
							return Role.PERMISSIONS;
						}
					}).build();
	/**
	 * A plain nullable, non-unique column with the same field and state accessor pair as ID.
	 */
	public static final io.requery.meta.QueryAttribute<Permission, String> NAME = new io.requery.meta.AttributeBuilder<Permission, String>(
			"name", String.class).setProperty(new io.requery.proxy.Property<Permission, String>() {
				@Override
				public String get(Permission instance) {
					return instance.name;
				}

				@Override
				public void set(Permission instance, String value) {
					instance.name = value;
				}
			}).setPropertyName("name").setPropertyState(new io.requery.proxy.Property<Permission,
					io.requery.proxy.PropertyState>() {
						@Override
						public io.requery.proxy.PropertyState get(Permission instance) {
							return instance.$name_state;
						}

						@Override
						public void set(Permission instance, io.requery.proxy.PropertyState value) {
							instance.$name_state = value;
						}
					}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
					.build();
	/**
	 * This key column is an ordinary nullable, non-unique string and not the entity key; the
	 * entity key is ID.
	 */
	public static final io.requery.meta.QueryAttribute<Permission, String> KEY = new io.requery.meta.AttributeBuilder<Permission, String>(
			"key", String.class).setProperty(new io.requery.proxy.Property<Permission, String>() {
				@Override
				public String get(Permission instance) {
					return instance.key;
				}

				@Override
				public void set(Permission instance, String value) {
					instance.key = value;
				}
			}).setPropertyName("key").setPropertyState(new io.requery.proxy.Property<Permission,
					io.requery.proxy.PropertyState>() {
						@Override
						public io.requery.proxy.PropertyState get(Permission instance) {
							return instance.$key_state;
						}

						@Override
						public void set(Permission instance, io.requery.proxy.PropertyState value) {
							instance.$key_state = value;
						}
					}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
					.build();
	/**
	 * Declared after the four attributes because static fields initialise in text order, and any
	 * earlier position would hand null to addAttribute. The factory makes blank instances, and the
	 * proxy provider returns each instance's own $proxy.
	 */
	public static final io.requery.meta.Type<Permission> $TYPE = new io.requery.meta.TypeBuilder<>(Permission.class, "Permission")
			.setBaseType(AbstractPermission.class).setCacheable(true).setImmutable(false).setReadOnly(false)
			.setStateless(false).setView(false).setFactory(new io.requery.util.function.Supplier<Permission>() {
		@Override
		public Permission get() {
			return new Permission();
		}
	}).setProxyProvider(new io.requery.util.function.Function<Permission, io.requery.proxy.EntityProxy<Permission>>() {
		@Override
		public io.requery.proxy.EntityProxy<Permission> apply(Permission instance) {
			return instance.$proxy;
		}
	}).addAttribute(ROLES).addAttribute(ID).addAttribute(KEY).addAttribute(NAME).build();
	/**
	 * One PropertyState per attribute, touched only by the setPropertyState accessors above.
	 */
	private io.requery.proxy.PropertyState $id_state;
	private io.requery.proxy.PropertyState $key_state;
	private io.requery.proxy.PropertyState $name_state;
	private io.requery.proxy.PropertyState $roles_state;
	/**
	 * Created per instance from $TYPE, which is already set because static initialisation
	 * completes before any constructor runs.
	 */
	private final transient io.requery.proxy.EntityProxy<Permission> $proxy = new io.requery.proxy.EntityProxy<>(this, $TYPE);

	public String getId() {
		return $proxy.get(ID);
	}

	public void setId(String id) {
		$proxy.set(ID, id);
	}

	/**
	 * Only a getter exists, in line with the read-only ROLES attribute.
	 */
	public List<Role> getRoles() {
		return $proxy.get(ROLES);
	}

	public String getName() {
		return $proxy.get(NAME);
	}

	public void setName(String name) {
		$proxy.set(NAME, name);
	}

	public String getKey() {
		return $proxy.get(KEY);
	}

	public void setKey(String key) {
		$proxy.set(KEY, key);
	}

	/**
	 * Compares through the two proxies; null or any object that is not a Permission gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Permission && ((Permission) obj).$proxy.equals(this.$proxy);
	}

	/**
	 * Draws on the same proxy as equals, so both follow one notion of sameness.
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
