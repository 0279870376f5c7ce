/*
 * Wires the belt-replace graph together. The builder needs both the module and a UserComponent:
 * build throws IllegalStateException naming whichever is missing, and the setters reject null.
 * initialize creates providers that read the store and client from UserComponent. It wraps the
 * presenter factory in DoubleCheck, so each component holds one presenter. inject then sets the
 * activity's presenter through the members injector.
 */
package com.nortevan.servicepilot.ui.product.beltreplace;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerBeltReplaceComponent implements BeltReplaceComponent {
  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<BeltReplacePresenter> provideBeltReplacePresenterProvider;

  private MembersInjector<BeltReplaceActivity> beltReplaceActivityMembersInjector;

  private DaggerBeltReplaceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get calls through to UserComponent and rejects a null result; nothing is cached at this
    // level.
    this.entityDataStoreProvider = new Factory<EntityDataStore<Persistable>>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public EntityDataStore<Persistable> get() {
        return Preconditions.checkNotNull(
            userComponent.entityDataStore(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.webPortalClientProvider = new Factory<WebPortalClient>() {
      private final UserComponent userComponent = builder.userComponent;

      @Override
      public WebPortalClient get() {
        return Preconditions.checkNotNull(
            userComponent.webPortalClient(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck creates the presenter on the first get and returns that same instance
    // afterwards, which gives the activity scope its meaning.
    this.provideBeltReplacePresenterProvider = DoubleCheck.provider(BeltReplaceModule_ProvideBeltReplacePresenterFactory.create(builder.beltReplaceModule, entityDataStoreProvider, webPortalClientProvider));

    this.beltReplaceActivityMembersInjector = BeltReplaceActivity_MembersInjector.create(provideBeltReplacePresenterProvider);
  }

  @Override
  public void inject(BeltReplaceActivity activity) {
    beltReplaceActivityMembersInjector.injectMembers(activity);
  }


  public static final class Builder {
    private BeltReplaceModule beltReplaceModule;

    private UserComponent userComponent;

    private Builder() {
    }

    /**
     * Both parts must be supplied before the component can be created; neither has a default.
     */
    public BeltReplaceComponent build() {
      if (beltReplaceModule == null) {
        throw new IllegalStateException(BeltReplaceModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBeltReplaceComponent(this);
    }

    public Builder beltReplaceModule(BeltReplaceModule beltReplaceModule) {
      this.beltReplaceModule = Preconditions.checkNotNull(beltReplaceModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
