package com.nortevan.servicepilot.ui.ticket;

import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

/**
 * Wires the ticket screen. Presenters come from TicketModule, and the data stores and user are
 * pulled from the parent UserComponent. Each presenter is built once per component instance.
 */
public final class DaggerTicketComponent implements TicketComponent {
  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<User> userProvider;

  private Provider<TicketPresenter> provideTicketPresenterProvider;

  private MembersInjector<TicketActivity> ticketActivityMembersInjector;

  private Provider<TicketInfoPresenter> provideTicketInfoPresenterProvider;

  private MembersInjector<TicketInfoFragment> ticketInfoFragmentMembersInjector;

  private Provider<TicketLogPresenter> provideTicketLogPresenterProvider;

  private MembersInjector<TicketLogFragment> ticketLogFragmentMembersInjector;

  private Provider<TicketBeltTaskPresenter> provideTicketBeltTaskPresenterProvider;

  private MembersInjector<TicketBeltTaskFragment> ticketBeltTaskFragmentMembersInjector;

  private Provider<TicketRemarkPresenter> provideTicketRemarkPresenterProvider;

  private MembersInjector<TicketRemarkFragment> ticketRemarkFragmentMembersInjector;

  private DaggerTicketComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order. Each one reads fields assigned above it, so moving
   * a block earlier would make it capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These factories do not cache. Each get asks the UserComponent again and rejects a null
    // return with NullPointerException.
    this.entityDataStoreProvider =
        new Factory<EntityDataStore<Persistable>>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public EntityDataStore<Persistable> get() {
            return Preconditions.checkNotNull(
                userComponent.entityDataStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.reactiveEntityDataStoreProvider =
        new Factory<ReactiveEntityStore<Persistable>>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public ReactiveEntityStore<Persistable> get() {
            return Preconditions.checkNotNull(
                userComponent.reactiveEntityDataStore(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userProvider =
        new Factory<User>() {
          private final UserComponent userComponent = builder.userComponent;

          @Override
          public User get() {
            return Preconditions.checkNotNull(
                userComponent.user(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // DoubleCheck keeps the first presenter, so every injection through this component instance
    // gets the same one.
    this.provideTicketPresenterProvider =
        DoubleCheck.provider(
            TicketModule_ProvideTicketPresenterFactory.create(
                builder.ticketModule, entityDataStoreProvider, userProvider));

    this.ticketActivityMembersInjector =
        TicketActivity_MembersInjector.create(provideTicketPresenterProvider);

    this.provideTicketInfoPresenterProvider =
        DoubleCheck.provider(
            TicketModule_ProvideTicketInfoPresenterFactory.create(
                builder.ticketModule, entityDataStoreProvider, reactiveEntityDataStoreProvider));

    this.ticketInfoFragmentMembersInjector =
        TicketInfoFragment_MembersInjector.create(provideTicketInfoPresenterProvider);

    this.provideTicketLogPresenterProvider =
        DoubleCheck.provider(
            TicketModule_ProvideTicketLogPresenterFactory.create(
                builder.ticketModule, reactiveEntityDataStoreProvider, entityDataStoreProvider));

    this.ticketLogFragmentMembersInjector =
        TicketLogFragment_MembersInjector.create(provideTicketLogPresenterProvider);

    this.provideTicketBeltTaskPresenterProvider =
        DoubleCheck.provider(
            TicketModule_ProvideTicketBeltTaskPresenterFactory.create(
                builder.ticketModule, reactiveEntityDataStoreProvider, entityDataStoreProvider));

    this.ticketBeltTaskFragmentMembersInjector =
        TicketBeltTaskFragment_MembersInjector.create(provideTicketBeltTaskPresenterProvider);

    this.provideTicketRemarkPresenterProvider =
        DoubleCheck.provider(
            TicketModule_ProvideTicketRemarkPresenterFactory.create(
                builder.ticketModule, reactiveEntityDataStoreProvider, entityDataStoreProvider));

    this.ticketRemarkFragmentMembersInjector =
        TicketRemarkFragment_MembersInjector.create(provideTicketRemarkPresenterProvider);
  }

  @Override
  public void inject(TicketActivity activity) {
    ticketActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TicketInfoFragment fragment) {
    ticketInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketLogFragment fragment) {
    ticketLogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketBeltTaskFragment fragment) {
    ticketBeltTaskFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TicketRemarkFragment fragment) {
    ticketRemarkFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TicketModule ticketModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both the module and the parent component are mandatory. build fails with
     * IllegalStateException naming whichever is missing, and the setters reject null directly.
     */
    public TicketComponent build() {
      if (ticketModule == null) {
        throw new IllegalStateException(TicketModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketComponent(this);
    }

    public Builder ticketModule(TicketModule ticketModule) {
      this.ticketModule = Preconditions.checkNotNull(ticketModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
