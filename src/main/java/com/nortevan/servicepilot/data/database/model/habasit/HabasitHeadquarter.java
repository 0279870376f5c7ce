/*
 * Persistent headquarter entity whose getters and setters all go through a per-instance
 * EntityProxy. The proxy reads and writes the inherited fields through the Property callbacks set
 * up in the static block, and records each property's load and change state in a matching
 * $..._state field. The static initializer builds one descriptor per field, plus a raw foreign-key
 * expression for the address, and then assembles them into $TYPE. The persistence layer uses $TYPE
 * to create instances, reach their proxies and map columns. The three list attributes are
 * read-only here and are filled from the other entity's side of each relation.
 */
package com.nortevan.servicepilot.data.database.model.habasit;

import com.nortevan.servicepilot.data.database.model.client.ClientHeadquarter;
import com.nortevan.servicepilot.data.database.model.location.Address;
import com.nortevan.servicepilot.data.database.model.location.Language;
import com.nortevan.servicepilot.data.database.model.user.User;

import io.requery.CascadeAction;
import io.requery.Persistable;
import io.requery.ReferentialAction;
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

public class HabasitHeadquarter extends AbstractHabasitHeadquarter implements Persistable {

  /**
   * The factory in $TYPE needs this constructor to build empty instances for the proxy to fill
   * from a row. The $proxy field initializer runs after super() returns.
   */
  public HabasitHeadquarter() {
    super();
  }

  /**
   * One proxy per instance, bound to this object and to $TYPE. $TYPE is already assigned because
   * the static block runs during class initialization, before any constructor. The field is
   * transient, so Java serialization skips it.
   */
  private final transient EntityProxy<HabasitHeadquarter> $proxy =
      new EntityProxy<HabasitHeadquarter>(this, $TYPE);
  /**
   * Uses the same address column as ADDRESS but is typed as the raw String key. Queries can filter
   * on the stored foreign key without loading the Address row.
   */
  public static final QueryExpression<String> ADDRESS_ID;
  /**
   * Entity-typed view of the address relation. Setting it replaces the whole Address reference,
   * and the key column follows.
   */
  public static final QueryAttribute<HabasitHeadquarter, Address> ADDRESS;
  /**
   * This list and USERS have no setters on this class because both are built read-only. Their
   * contents come from the owning attribute on the ClientHeadquarter or User side.
   */
  public static final Attribute<HabasitHeadquarter, List<ClientHeadquarter>> CLIENT_HEADQUARTERS;
  public static final Attribute<HabasitHeadquarter, List<User>> USERS;
  /**
   * Primary key. The ID builder below explains why it must be assigned before insert.
   */
  public static final QueryAttribute<HabasitHeadquarter, String> ID;
  /**
   * Many-to-many list resolved through the link entity HabasitHeadquarter_Language.
   */
  public static final Attribute<HabasitHeadquarter, List<Language>> LANGUAGES;
  public static final QueryAttribute<HabasitHeadquarter, String> BLOG_URL;
  public static final QueryAttribute<HabasitHeadquarter, String> EMERGENCY_PHONE_NUMBER;
  public static final QueryAttribute<HabasitHeadquarter, String> YOUTUBE_URL;
  public static final QueryAttribute<HabasitHeadquarter, String> TERMS_OF_AGREEMENT_URL;
  public static final QueryAttribute<HabasitHeadquarter, String> SERVICE_PHONE_NUMBER;
  public static final QueryAttribute<HabasitHeadquarter, String> NAME;
  public static final QueryAttribute<HabasitHeadquarter, String> ADMINISTRATION_EMAIL;
  public static final QueryAttribute<HabasitHeadquarter, String> SERVICE_EMAIL;
  public static final QueryAttribute<HabasitHeadquarter, String> WEBSITE_URL;
  /**
   * Type metadata built last in the static block. The persistence layer uses it to create
   * instances, reach their proxies and map attributes to columns.
   */
  public static final Type<HabasitHeadquarter> $TYPE;

  /**
   * Per-property state slots that are read and written only through the setPropertyState callbacks
   * below. The proxy uses them to tell whether a value was loaded, changed or still needs
   * fetching.
   */
  private PropertyState $address_state;
  private PropertyState $clientHeadquarters_state;
  private PropertyState $users_state;
  private PropertyState $id_state;
  private PropertyState $languages_state;
  private PropertyState $blogUrl_state;
  private PropertyState $emergencyPhoneNumber_state;
  private PropertyState $youtubeUrl_state;
  private PropertyState $termsOfAgreementUrl_state;
  private PropertyState $servicePhoneNumber_state;
  private PropertyState $name_state;
  private PropertyState $administrationEmail_state;
  private PropertyState $serviceEmail_state;
  private PropertyState $websiteUrl_state;

  /**
   * Reads through the proxy rather than the field, so the proxy can load the value when its state
   * shows it has not been fetched yet.
   */
  public Address getAddress() {
    return $proxy.get(ADDRESS);
  }

  /**
   * Setting through the proxy marks the property modified, so a later update writes this column.
   * Assigning the field directly would bypass that tracking.
   */
  public void setAddress(Address value) {
    $proxy.set(ADDRESS, value);
  }

  /**
   * Returns the list the proxy holds for this relation. Membership follows the
   * ClientHeadquarter.HABASIT_HEADQUARTER attribute that the list is mapped to.
   */
  public List<ClientHeadquarter> getClientHeadquarters() {
    return $proxy.get(CLIENT_HEADQUARTERS);
  }

  /**
   * Same as getClientHeadquarters, but membership follows User.HABASIT_HEADQUARTER.
   */
  public List<User> getUsers() {
    return $proxy.get(USERS);
  }

  /**
   * Can return null until an id is assigned, because the key is nullable and not generated.
   */
  public String getId() {
    return $proxy.get(ID);
  }

  /**
   * Must be called before the first insert, since nothing produces the key value.
   */
  public void setId(String value) {
    $proxy.set(ID, value);
  }

  /**
   * Each entry corresponds to a HabasitHeadquarter_Language row. There is no setter because the
   * attribute is read-only.
   */
  public List<Language> getLanguages() {
    return $proxy.get(LANGUAGES);
  }

  public String getBlogUrl() {
    return $proxy.get(BLOG_URL);
  }

  public void setBlogUrl(String value) {
    $proxy.set(BLOG_URL, value);
  }

  public String getEmergencyPhoneNumber() {
    return $proxy.get(EMERGENCY_PHONE_NUMBER);
  }

  public void setEmergencyPhoneNumber(String value) {
    $proxy.set(EMERGENCY_PHONE_NUMBER, value);
  }

  public String getYoutubeUrl() {
    return $proxy.get(YOUTUBE_URL);
  }

  public void setYoutubeUrl(String value) {
    $proxy.set(YOUTUBE_URL, value);
  }

  public String getTermsOfAgreementUrl() {
    return $proxy.get(TERMS_OF_AGREEMENT_URL);
  }

  public void setTermsOfAgreementUrl(String value) {
    $proxy.set(TERMS_OF_AGREEMENT_URL, value);
  }

  public String getServicePhoneNumber() {
    return $proxy.get(SERVICE_PHONE_NUMBER);
  }

  public void setServicePhoneNumber(String value) {
    $proxy.set(SERVICE_PHONE_NUMBER, value);
  }

  public String getName() {
    return $proxy.get(NAME);
  }

  public void setName(String value) {
    $proxy.set(NAME, value);
  }

  public String getAdministrationEmail() {
    return $proxy.get(ADMINISTRATION_EMAIL);
  }

  public void setAdministrationEmail(String value) {
    $proxy.set(ADMINISTRATION_EMAIL, value);
  }

  public String getServiceEmail() {
    return $proxy.get(SERVICE_EMAIL);
  }

  public void setServiceEmail(String value) {
    $proxy.set(SERVICE_EMAIL, value);
  }

  public String getWebsiteUrl() {
    return $proxy.get(WEBSITE_URL);
  }

  public void setWebsiteUrl(String value) {
    $proxy.set(WEBSITE_URL, value);
  }

  @Override
  public boolean equals(Object obj) {
    // Equal only to another HabasitHeadquarter whose proxy is equal, so equality follows the
    // proxy's comparison rather than object identity. instanceof is false for null, so
    // equals(null) returns false.
    return obj instanceof HabasitHeadquarter && ((HabasitHeadquarter) obj).$proxy.equals($proxy);
  }

  @Override
  public int hashCode() {
    // Delegates to the same proxy as equals, so hashCode stays consistent with it.
    return $proxy.hashCode();
  }

  @Override
  public String toString() {
    // Text comes from the proxy, which sees the tracked property values.
    return $proxy.toString();
  }

  static {

    // Declared with the same column name and foreign-key settings as ADDRESS but without property
    // accessors, and added with addExpression, so it only serves in queries. CASCADE on delete and
    // update means that deleting or rekeying the referenced Address row deletes or rekeys this
    // headquarter's row too.
    ADDRESS_ID = new AttributeBuilder<HabasitHeadquarter, String>("address", String.class)
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(Address.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
      // Wrapped in a Supplier so Address.ID is read only when needed, not while this class is
      // still initializing. If Address and this class initialize each other, an eager read could
      // see null.
      @Override
      public Attribute get() {
        return Address.ID;
      }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
    .build();

    // The Property pair gives the proxy direct access to the inherited address field.
    // CascadeAction.SAVE means saving this headquarter also saves the attached Address. ONE_TO_ONE
    // with the foreign-key flag places the address column on this entity's table.
    ADDRESS = new AttributeBuilder<HabasitHeadquarter, Address>("address", Address.class)
    .setProperty(new Property<HabasitHeadquarter, Address>() {
      @Override
      public Address get(HabasitHeadquarter instance) {
        return instance.address;
      }
      @Override
      public void set(HabasitHeadquarter instance, Address value) {
        instance.address = value;
      }
    })
    .setPropertyName("address")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      // Every attribute's state accessors follow this pattern, each bound to its own $..._state
      // field. Pointing one at the wrong field would let one property's load or change state leak
      // into another.
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$address_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$address_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setForeignKey(true)
    .setReferencedClass(Address.class)
    .setReferencedAttribute(new Supplier<Attribute>() {
      @Override
      public Attribute get() {
        return Address.ID;
      }
    })
    .setDeleteAction(ReferentialAction.CASCADE)
    .setUpdateAction(ReferentialAction.CASCADE)
    .setCascadeAction(CascadeAction.SAVE)
    .setCardinality(Cardinality.ONE_TO_ONE)
    .build();

    // Read-only one-to-many mapped by ClientHeadquarter.HABASIT_HEADQUARTER, so this table has no
    // column for it and the rows are found by that foreign key on the other side.
    // CascadeAction.SAVE saves the listed ClientHeadquarter entities together with this one.
    CLIENT_HEADQUARTERS = new ListAttributeBuilder<HabasitHeadquarter, List<ClientHeadquarter>, ClientHeadquarter>("clientHeadquarters", List.class, ClientHeadquarter.class)
    .setProperty(new Property<HabasitHeadquarter, List<ClientHeadquarter>>() {
      @Override
      public List<ClientHeadquarter> get(HabasitHeadquarter instance) {
        return instance.clientHeadquarters;
      }
      @Override
      public void set(HabasitHeadquarter instance, List<ClientHeadquarter> value) {
        instance.clientHeadquarters = value;
      }
    })
    .setPropertyName("clientHeadquarters")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$clientHeadquarters_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$clientHeadquarters_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
    .setCardinality(Cardinality.ONE_TO_MANY)
    .setMappedAttribute(new Supplier<Attribute>() {
      // Resolved lazily, for the same reason as the Address.ID supplier.
      @Override
      public Attribute get() {
        return ClientHeadquarter.HABASIT_HEADQUARTER;
      }
    })
    .build();

    // Same shape as CLIENT_HEADQUARTERS, but mapped by User.HABASIT_HEADQUARTER, and saving
    // cascades to the listed users.
    USERS = new ListAttributeBuilder<HabasitHeadquarter, List<User>, User>("users", List.class, User.class)
    .setProperty(new Property<HabasitHeadquarter, List<User>>() {
      @Override
      public List<User> get(HabasitHeadquarter instance) {
        return instance.users;
      }
      @Override
      public void set(HabasitHeadquarter instance, List<User> value) {
        instance.users = value;
      }
    })
    .setPropertyName("users")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$users_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$users_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
    .setCardinality(Cardinality.ONE_TO_MANY)
    .setMappedAttribute(new Supplier<Attribute>() {
      // Resolves the User side of the mapping only when asked, like the other suppliers.
      @Override
      public Attribute get() {
        return User.HABASIT_HEADQUARTER;
      }
    })
    .build();

    // Key attribute: setKey(true) makes it the identity used to find and update the row.
    // setGenerated(false) means no value is produced on insert, so callers supply it. Unique is
    // set as well as key, matching @Column(unique = true).
    ID = new AttributeBuilder<HabasitHeadquarter, String>("id", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.id;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.id = value;
      }
    })
    .setPropertyName("id")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$id_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$id_state = value;
      }
    })
    .setKey(true)
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(true)
    .build();

    // Many-to-many: setReferencedClass names the link entity whose two key columns tie this
    // headquarter to a Language. The mapped attribute is the reverse list on Language.
    // CascadeAction.SAVE also saves the listed Language entities.
    LANGUAGES = new ListAttributeBuilder<HabasitHeadquarter, List<Language>, Language>("languages", List.class, Language.class)
    .setProperty(new Property<HabasitHeadquarter, List<Language>>() {
      @Override
      public List<Language> get(HabasitHeadquarter instance) {
        return instance.languages;
      }
      @Override
      public void set(HabasitHeadquarter instance, List<Language> value) {
        instance.languages = value;
      }
    })
    .setPropertyName("languages")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$languages_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$languages_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(true)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .setCascadeAction(CascadeAction.SAVE)
    .setCardinality(Cardinality.MANY_TO_MANY)
    .setReferencedClass(HabasitHeadquarter_Language.class)
    .setMappedAttribute(new Supplier<Attribute>() {
      // Deferred like the other suppliers, so Language's static attributes are read only after
      // initialization.
      @Override
      public Attribute get() {
        return Language.HABASIT_HEADQUARTERS;
      }
    })
    .build();

    // From here on, nine String attributes are plain nullable, non-unique, non-key columns. Each
    // differs only in its name, field and state slot, and the name given to the builder matches
    // the field name.
    BLOG_URL = new AttributeBuilder<HabasitHeadquarter, String>("blogUrl", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.blogUrl;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.blogUrl = value;
      }
    })
    .setPropertyName("blogUrl")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$blogUrl_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$blogUrl_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    // Nullable like the others, so a missing emergency number is stored as NULL rather than
    // rejected.
    EMERGENCY_PHONE_NUMBER = new AttributeBuilder<HabasitHeadquarter, String>("emergencyPhoneNumber", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.emergencyPhoneNumber;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.emergencyPhoneNumber = value;
      }
    })
    .setPropertyName("emergencyPhoneNumber")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$emergencyPhoneNumber_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$emergencyPhoneNumber_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    YOUTUBE_URL = new AttributeBuilder<HabasitHeadquarter, String>("youtubeUrl", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.youtubeUrl;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.youtubeUrl = value;
      }
    })
    .setPropertyName("youtubeUrl")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$youtubeUrl_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$youtubeUrl_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    TERMS_OF_AGREEMENT_URL = new AttributeBuilder<HabasitHeadquarter, String>("termsOfAgreementUrl", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.termsOfAgreementUrl;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.termsOfAgreementUrl = value;
      }
    })
    .setPropertyName("termsOfAgreementUrl")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$termsOfAgreementUrl_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$termsOfAgreementUrl_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    SERVICE_PHONE_NUMBER = new AttributeBuilder<HabasitHeadquarter, String>("servicePhoneNumber", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.servicePhoneNumber;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.servicePhoneNumber = value;
      }
    })
    .setPropertyName("servicePhoneNumber")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$servicePhoneNumber_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$servicePhoneNumber_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    // Not unique, so several headquarters can share one name; lookups that must hit one record
    // should use ID.
    NAME = new AttributeBuilder<HabasitHeadquarter, String>("name", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.name;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.name = value;
      }
    })
    .setPropertyName("name")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$name_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$name_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    ADMINISTRATION_EMAIL = new AttributeBuilder<HabasitHeadquarter, String>("administrationEmail", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.administrationEmail;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.administrationEmail = value;
      }
    })
    .setPropertyName("administrationEmail")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$administrationEmail_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$administrationEmail_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    SERVICE_EMAIL = new AttributeBuilder<HabasitHeadquarter, String>("serviceEmail", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.serviceEmail;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.serviceEmail = value;
      }
    })
    .setPropertyName("serviceEmail")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$serviceEmail_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$serviceEmail_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    WEBSITE_URL = new AttributeBuilder<HabasitHeadquarter, String>("websiteUrl", String.class)
    .setProperty(new Property<HabasitHeadquarter, String>() {
      @Override
      public String get(HabasitHeadquarter instance) {
        return instance.websiteUrl;
      }
      @Override
      public void set(HabasitHeadquarter instance, String value) {
        instance.websiteUrl = value;
      }
    })
    .setPropertyName("websiteUrl")
    .setPropertyState(new Property<HabasitHeadquarter, PropertyState>() {
      @Override
      public PropertyState get(HabasitHeadquarter instance) {
        return instance.$websiteUrl_state;
      }
      @Override
      public void set(HabasitHeadquarter instance, PropertyState value) {
        instance.$websiteUrl_state = value;
      }
    })
    .setGenerated(false)
    .setReadOnly(false)
    .setLazy(false)
    .setNullable(true)
    .setUnique(false)
    .build();

    // Must come after every attribute above: static initializers run in textual order, and
    // addAttribute would otherwise receive null. setCacheable(true) lets loaded instances be kept
    // in the entity cache, and setStateless(false) keeps per-property state tracking on.
    $TYPE =
    new TypeBuilder<HabasitHeadquarter>(HabasitHeadquarter.class, "HabasitHeadquarter")
    .setBaseType(AbstractHabasitHeadquarter.class)
    .setCacheable(true)
    .setImmutable(false)
    .setReadOnly(false)
    .setStateless(false)
    .setView(false)
    .setFactory(new Supplier<HabasitHeadquarter>() {
      // Factory that creates blank instances before the proxy fills them from query results.
      @Override
      public HabasitHeadquarter get() {
        return new HabasitHeadquarter();
      }
    })
    .setProxyProvider(new Function<HabasitHeadquarter, EntityProxy<HabasitHeadquarter>>() {
      // Hands the framework the instance's own proxy instead of building a new one, so state
      // recorded through getters and setters is shared.
      @Override
      public EntityProxy<HabasitHeadquarter> apply(HabasitHeadquarter instance) {
        return instance.$proxy;
      }
    })
    .addAttribute(YOUTUBE_URL)
    .addAttribute(ADMINISTRATION_EMAIL)
    .addAttribute(TERMS_OF_AGREEMENT_URL)
    .addAttribute(SERVICE_EMAIL)
    .addAttribute(SERVICE_PHONE_NUMBER)
    .addAttribute(CLIENT_HEADQUARTERS)
    .addAttribute(WEBSITE_URL)
    .addAttribute(LANGUAGES)
    .addAttribute(NAME)
    .addAttribute(EMERGENCY_PHONE_NUMBER)
    .addAttribute(ADDRESS)
    .addAttribute(BLOG_URL)
    .addAttribute(ID)
    .addAttribute(USERS)
    .addExpression(ADDRESS_ID)
    .build();

  }

}
