/*
 * Wires a TicketSignActivity's presenter from a parent UserComponent and a TicketSignModule
 * holding the ticket. build() checks both are set, then initialize creates three factories that
 * ask the UserComponent for the entity store, the user and the web portal client. It feeds them
 * into the module's presenter factory, wrapped by DoubleCheck so one component instance yields one
 * presenter. The members injector uses that scoped provider, so inject sets the activity's
 * presenter field.
 */
package com.nortevan.servicepilot.ui.ticket.sign;

import com.nortevan.servicepilot.data.api.WebPortalClient;
import com.nortevan.servicepilot.data.database.model.user.User;
import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.requery.Persistable;
import io.requery.sql.EntityDataStore;

import javax.inject.Provider;

public final class DaggerTicketSignComponent implements TicketSignComponent {
    /**
     * Like the two providers below, it asks the UserComponent on every get, caches nothing, and
     * throws NullPointerException if the component returns null.
     */
    private Provider<EntityDataStore<Persistable>> entityDataStoreProvider;

    private Provider<User> userProvider;

    private Provider<WebPortalClient> webPortalClientProvider;

    private Provider<TicketSignPresenter> provideTicketSignPresenterProvider;

    private MembersInjector<TicketSignActivity> ticketSignActivityMembersInjector;

    private DaggerTicketSignComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: the presenter provider takes the three factories by reference, so they must
     * be assigned before it, and the injector must come after it.
     */
    private void initialize(final Builder builder) {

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

        // Supplies the user passed to the presenter; it is read from the UserComponent each time
        // get runs, not once here.
        this.userProvider =
                new Factory<User>() {
                    private final UserComponent userComponent = builder.userComponent;

                    @Override
                    public User get() {
                        return Preconditions.checkNotNull(
                                userComponent.user(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.webPortalClientProvider =
                new Factory<WebPortalClient>() {
                    private final UserComponent userComponent = builder.userComponent;

                    @Override
                    public WebPortalClient get() {
                        return Preconditions.checkNotNull(
                                userComponent.webPortalClient(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // DoubleCheck calls the module factory only on the first get; at that moment it pulls the
        // store, user and client once, and the resulting presenter, holding the module's ticket,
        // is reused for later gets on this component.
        this.provideTicketSignPresenterProvider =
                DoubleCheck.provider(
                        TicketSignModule_ProvideTicketSignPresenterFactory.create(
                                builder.ticketSignModule,
                                entityDataStoreProvider,
                                userProvider,
                                webPortalClientProvider));

        // Every injection through this injector reads the scoped provider, so repeated inject
        // calls on one component set the same presenter.
        this.ticketSignActivityMembersInjector =
                TicketSignActivity_MembersInjector.create(provideTicketSignPresenterProvider);
    }

    @Override
    public void inject(TicketSignActivity ticketSignActivity) {
        ticketSignActivityMembersInjector.injectMembers(ticketSignActivity);
    }

    public static final class Builder {
        private TicketSignModule ticketSignModule;

        private UserComponent userComponent;

        private Builder() {}

        /**
         * Both parts must be set; a missing module or UserComponent fails with
         * IllegalStateException naming its type instead of failing later in a provider.
         */
        public TicketSignComponent build() {
            if (ticketSignModule == null) {
                throw new IllegalStateException(
                        TicketSignModule.class.getCanonicalName() + " must be set");
            }
            if (userComponent == null) {
                throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerTicketSignComponent(this);
        }

        /**
         * Null is rejected here with NullPointerException, so build's null check only catches a
         * setter that was never called.
         */
        public Builder ticketSignModule(TicketSignModule ticketSignModule) {
            this.ticketSignModule = Preconditions.checkNotNull(ticketSignModule);
            return this;
        }

        public Builder userComponent(UserComponent userComponent) {
            this.userComponent = Preconditions.checkNotNull(userComponent);
            return this;
        }
    }
}
