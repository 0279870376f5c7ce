/*
 * Wires the ticket log screen's dependency graph. The builder collects a TicketLogModule and a
 * UserComponent, and build() throws IllegalStateException if either one is missing. initialize()
 * wraps the module's presenter factory in a memoizing provider, and the activity's members
 * injector reads from that provider.
 */
package com.nortevan.servicepilot.ui.ticket.ticketlog;

import com.nortevan.servicepilot.di.component.UserComponent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTicketLogComponent implements TicketLogComponent {
  /**
   * Wrapped in DoubleCheck, so each get() on this component returns the same presenter, created on
   * the first request.
   */
  private Provider<TicketLogPresenter> provideTicketLogPresenterProvider;

  private MembersInjector<TicketLogActivity> ticketLogActivityMembersInjector;

  private DaggerTicketLogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Must run before the injector is created, because the injector captures this provider
    // reference.
    this.provideTicketLogPresenterProvider =
        DoubleCheck.provider(
            TicketLogModule_ProvideTicketLogPresenterFactory.create(builder.ticketLogModule));
    this.ticketLogActivityMembersInjector =
        TicketLogActivity_MembersInjector.create(provideTicketLogPresenterProvider);
  }

  @Override
  public void inject(TicketLogActivity activity) {
    ticketLogActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private UserComponent userComponent;

    private TicketLogModule ticketLogModule;

    private Builder() {}

    public TicketLogComponent build() {
      if (ticketLogModule == null) {
        throw new IllegalStateException(TicketLogModule.class.getCanonicalName() + " must be set");
      }
      if (userComponent == null) {
        throw new IllegalStateException(UserComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTicketLogComponent(this);
    }

    public Builder ticketLogModule(TicketLogModule ticketLogModule) {
      // checkNotNull throws NullPointerException at once on a null module, before build() is ever
      // reached.
      this.ticketLogModule = Preconditions.checkNotNull(ticketLogModule);
      return this;
    }

    public Builder userComponent(UserComponent userComponent) {
      this.userComponent = Preconditions.checkNotNull(userComponent);
      return this;
    }
  }
}
