/*
 * Builds the object graph for the ticket barcode screen. Two providers take the reactive and plain
 * requery stores from the parent UserComponent, and a cached presenter provider combines them with
 * TicketBarcodeModule. A members injector then writes that presenter into the activity. The
 * Builder must receive both the module and the UserComponent before build, and initialize wires
 * the stores first because the presenter provider needs them.
 */
package com.nortevan.servicepilot.ui.ticket.barcode;

import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerTicketBarcodeComponent implements TicketBarcodeComponent {
  private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

  private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

  private Provider<TicketBarcodePresenter> provideTicketBarcodePresenterProvider;

  private MembersInjector<TicketBarcodeActivity> ticketBarcodeActivityMembersInjector;

  private DaggerTicketBarcodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get() asks the UserComponent again and rejects a null store instead of passing it on.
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
    // DoubleCheck keeps the first presenter it creates, so every inject through this component
    // instance gets the same one; the factory reads both store providers, so they must be assigned
    // above.
    this.provideTicketBarcodePresenterProvider =
        DoubleCheck.provider(
            TicketBarcodeModule_ProvideTicketBarcodePresenterFactory.create(
                builder.ticketBarcodeModule,
                reactiveEntityDataStoreProvider,
                entityDataStoreProvider));
    // Created last because it takes the cached presenter provider.
    this.ticketBarcodeActivityMembersInjector =
        TicketBarcodeActivity_MembersInjector.create(provideTicketBarcodePresenterProvider);
  }

  @Override
  public void inject(TicketBarcodeActivity activity) {
    // Sets the activity's presenter field from the cached provider.
    ticketBarcodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TicketBarcodeModule ticketBarcodeModule;

    private UserComponent userComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so a missing dependency fails here and not later inside
     * initialize.
     */
    public TicketBarcodeComponent build() {
      if (ticketBarcodeModule == null) {
        throw new IllegalStateException(
            TicketBarcodeModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(
            UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketBarcodeComponent(this);
    }

    public Builder ticketBarcodeModule(TicketBarcodeModule ticketBarcodeModule) {
      // The setters reject null at once, so build only ever sees fields that were never set, never
      // explicit nulls.
      this.ticketBarcodeModule = Preconditions.checkNotNull(ticketBarcodeModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
