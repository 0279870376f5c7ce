/*
 * Wires a BeltTaskActivity's presenter from a parent UserComponent and a BeltTaskModule. The
 * builder must be given both, and build() rejects a missing one. The private constructor then runs
 * initialize once, and it chains providers. Two factories read the data stores from the
 * UserComponent, those feed the module's presenter factory, and DoubleCheck wraps that factory so
 * this component instance hands out a single presenter. The members injector is built on that
 * scoped provider, and inject only delegates to it.
 */
package com.nortevan.servicepilot.ui.ticket.belttask;

import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.reactivex.ReactiveEntityStore;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerBeltTaskComponent implements BeltTaskComponent {
    /**
     * Calls the UserComponent on every get and keeps nothing itself; a null return throws
     * NullPointerException with the message below.
     */
    private Provider<ReactiveEntityStore<Persistable>> reactiveEntityDataStoreProvider;

    private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

    private Provider<BeltTaskPresenter> provideBeltTaskPresenterProvider;

    private MembersInjector<BeltTaskActivity> beltTaskActivityMembersInjector;

    private DaggerBeltTaskComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is built from fields assigned above it, so creating the
     * presenter provider first would hand it null store providers.
     */
    private void initialize(final Builder builder) {

        this.reactiveEntityDataStoreProvider =
                new Factory<ReactiveEntityStore<Persistable>>() {
                    // Read from the builder once, when the factory is created, and held for the
                    // component's lifetime.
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

        // DoubleCheck memoizes: the first get builds the presenter from both stores, and later
        // gets on this component return that same object; a new component gives a new presenter.
        this.provideBeltTaskPresenterProvider =
                DoubleCheck.provider(
                        BeltTaskModule_ProvideBeltTaskPresenterFactory.create(
                                builder.beltTaskModule,
                                reactiveEntityDataStoreProvider,
                                entityDataStoreProvider));

        this.beltTaskActivityMembersInjector =
                BeltTaskActivity_MembersInjector.create(provideBeltTaskPresenterProvider);
    }

    @Override
    public void inject(BeltTaskActivity beltTaskActivity) {
        beltTaskActivityMembersInjector.injectMembers(beltTaskActivity);
    }

    public static final class Builder {
        private BeltTaskModule beltTaskModule;

        private UserComponent userComponent;

        private Builder() {}

        /**
         * Both inputs are required; a missing one fails here with IllegalStateException naming its
         * type, and the setters below throw NullPointerException on null.
         */
        public BeltTaskComponent build() {
            if (beltTaskModule == null) {
                throw new IllegalStateException(BeltTaskModule.class.getCanonicalName() + " must be set");
            }
            if (userComponent == null) {
                throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerBeltTaskComponent(this);
        }

        public Builder beltTaskModule(BeltTaskModule beltTaskModule) {
            this.beltTaskModule = Preconditions.checkNotNull(beltTaskModule);
            return this;
        }

        public Builder userComponent(UserComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }
    }
}
