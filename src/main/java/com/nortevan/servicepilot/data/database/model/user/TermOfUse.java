/*
 * Maps a terms-of-use record with three nullable string columns: url, code and name. Each static
 * attribute links a field to its PropertyState holder, and $TYPE gathers all three. Every instance
 * carries an EntityProxy built from $TYPE, through which all getters, setters, equals, hashCode
 * and toString run. No relation to any other entity is declared here.
 */
package com.nortevan.servicepilot.data.database.model.user;

import io.requery.Persistable;

public class TermOfUse extends AbstractTermOfUse implements Persistable {
	/**
	 * A plain string column, neither key nor unique. This Property pair reads and writes it
	 * straight on the field without the proxy's state tracking.
	 */
	public static final io.requery.meta.QueryAttribute<TermOfUse, String> URL = new io.requery.meta.AttributeBuilder<TermOfUse, String>(
			"url", String.class).setProperty(new io.requery.proxy.Property<TermOfUse, String>() {
				@Override
				public String get(TermOfUse instance) {
					return instance.url;
				}

				@Override
				public void set(TermOfUse instance, String value) {
					instance.url = value;
				}
			}).setPropertyName("url").setPropertyState(new io.requery.proxy.Property<TermOfUse,
					io.requery.proxy.PropertyState>() {
						// Gives the proxy access to $url_state, its stored state for this
						// attribute.
						@Override
						public io.requery.proxy.PropertyState get(TermOfUse instance) {
							return instance.$url_state;
						}

						@Override
						public void set(TermOfUse instance, io.requery.proxy.PropertyState value) {
							instance.$url_state = value;
						}
					}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
					.build();
	/**
	 * Same flags as URL; since unique is false, two records may share a code.
	 */
	public static final io.requery.meta.QueryAttribute<TermOfUse, String> CODE = new io.requery.meta.AttributeBuilder<TermOfUse, String>(
			"code", String.class).setProperty(new io.requery.proxy.Property<TermOfUse, String>() {
				@Override
				public String get(TermOfUse instance) {
					return instance.code;
				}

				@Override
				public void set(TermOfUse instance, String value) {
					instance.code = value;
				}
			}).setPropertyName("code").setPropertyState(new io.requery.proxy.Property<TermOfUse,
					io.requery.proxy.PropertyState>() {
						@Override
						public io.requery.proxy.PropertyState get(TermOfUse instance) {
							return instance.$code_state;
						}

						@Override
						public void set(TermOfUse instance, io.requery.proxy.PropertyState value) {
							instance.$code_state = value;
						}
					}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
					.build();
	/**
	 * A nullable, non-unique name column built the same way as URL and CODE.
	 */
	public static final io.requery.meta.QueryAttribute<TermOfUse, String> NAME = new io.requery.meta.AttributeBuilder<TermOfUse, String>(
			"name", String.class).setProperty(new io.requery.proxy.Property<TermOfUse, String>() {
				@Override
				public String get(TermOfUse instance) {
					return instance.name;
				}

				@Override
				public void set(TermOfUse instance, String value) {
					instance.name = value;
				}
			}).setPropertyName("name").setPropertyState(new io.requery.proxy.Property<TermOfUse,
					io.requery.proxy.PropertyState>() {
						@Override
						public io.requery.proxy.PropertyState get(TermOfUse instance) {
							return instance.$name_state;
						}

						@Override
						public void set(TermOfUse instance, io.requery.proxy.PropertyState value) {
							instance.$name_state = value;
						}
					}).setGenerated(false).setReadOnly(false).setLazy(false).setNullable(true).setUnique(false)
					.build();
	/**
	 * Declared after URL, CODE and NAME because static fields initialise in text order, and an
	 * earlier position would pass nulls to addAttribute. The factory creates blank instances, and
	 * the proxy provider returns each instance's own $proxy.
	 */
	public static final io.requery.meta.Type<TermOfUse> $TYPE = new io.requery.meta.TypeBuilder<>(TermOfUse.class,
			"TermOfUse").setBaseType(AbstractTermOfUse.class).setCacheable(true).setImmutable(false).setReadOnly(false)
					.setStateless(false).setView(false).setFactory(new io.requery.util.function.Supplier<TermOfUse>() {
						@Override
						public TermOfUse get() {
							return new TermOfUse();
						}
					}).setProxyProvider(new io.requery.util.function.Function<TermOfUse, io.requery.proxy.EntityProxy<TermOfUse>>() {
						@Override
						public io.requery.proxy.EntityProxy<TermOfUse> apply(TermOfUse instance) {
							return instance.$proxy;
						}
					}).addAttribute(CODE).addAttribute(URL).addAttribute(NAME).build();
	/**
	 * One state holder per attribute, read and written only through the setPropertyState accessors
	 * above.
	 */
	private io.requery.proxy.PropertyState $code_state;
	private io.requery.proxy.PropertyState $name_state;
	private io.requery.proxy.PropertyState $url_state;
	/**
	 * Built per instance from $TYPE, which is set before any instance exists.
	 */
	private final transient io.requery.proxy.EntityProxy<TermOfUse> $proxy = new io.requery.proxy.EntityProxy<>(this,
			$TYPE);

	/**
	 * Reads via the proxy, as every accessor below does, rather than from the inherited field.
	 */
	public String getUrl() {
		return $proxy.get(URL);
	}

	public void setUrl(String url) {
		$proxy.set(URL, url);
	}

	public String getCode() {
		return $proxy.get(CODE);
	}

	public void setCode(String code) {
		$proxy.set(CODE, code);
	}

	public String getName() {
		return $proxy.get(NAME);
	}

	public void setName(String name) {
		$proxy.set(NAME, name);
	}

	/**
	 * Compares through the two proxies; null or any object that is not a TermOfUse gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		return obj instanceof TermOfUse && ((TermOfUse) obj).$proxy.equals(this.$proxy);
	}

	/**
	 * Based on the same proxy as equals, so the two agree.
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
