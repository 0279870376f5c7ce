/*
 * Builds the belt screen's object graph. The builder requires both a BeltDoctorModule and a
 * UserComponent, and initialize wires providers from them in dependency order. The data store and
 * web client are fetched from UserComponent on every get. The presenter provider is wrapped so
 * that one component yields a single presenter, which inject hands to the activity through its
 * members injector.
 */
package com.nortevan.servicepilot.ui.product.beltdoctor;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerBeltDoctorComponent implements BeltDoctorComponent {
  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<WebPortalClient> webPortalClientProvider;

  private Provider<BeltDoctorPresenter> provideBeltDoctorPresenterProvider;

  private MembersInjector<BeltDoctorActivity> beltDoctorActivityMembersInjector;

  private DaggerBeltDoctorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These anonymous factories copy userComponent when they are created, so later changes to the
    // builder do not affect this component, and they reject a null return from it.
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
    // DoubleCheck memoizes the factory: the first get builds the presenter and later gets on this
    // component return that same instance.
    this.provideBeltDoctorPresenterProvider =
        DoubleCheck.provider(
            BeltDoctorModule_ProvideBeltDoctorPresenterFactory.create(
                builder.beltDoctorModule, entityDataStoreProvider, webPortalClientProvider));
    // Created after the presenter provider because it is built from that provider.
    this.beltDoctorActivityMembersInjector =
        BeltDoctorActivity_MembersInjector.create(provideBeltDoctorPresenterProvider);
  }

  @Override
  public void inject(BeltDoctorActivity activity) {
    beltDoctorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BeltDoctorModule beltDoctorModule;

    private UserComponent userComponent;

    private Builder() {}

    public BeltDoctorComponent build() {
      // Both parts are checked here, so a missing one fails at build time with its class name
      // rather than later during injection.
      if (beltDoctorModule == null) {
        throw new IllegalStateException(BeltDoctorModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBeltDoctorComponent(this);
    }

    public Builder beltDoctorModule(BeltDoctorModule beltDoctorModule) {
      // Null is rejected at once with NullPointerException.
      this.beltDoctorModule = Preconditions.checkNotNull(beltDoctorModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
