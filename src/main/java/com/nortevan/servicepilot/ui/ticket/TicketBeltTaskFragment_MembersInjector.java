/*
 * Assigns the fragment's package-private presenter field from a provider, either through an
 * instance that holds the provider or through the static injectPresenter.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field from the provider, one get() per injection.
 */
public final class TicketBeltTaskFragment_MembersInjector implements MembersInjector<TicketBeltTaskFragment> {
    private final Provider<TicketBeltTaskPresenter> presenterProvider;

    public TicketBeltTaskFragment_MembersInjector(Provider<TicketBeltTaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TicketBeltTaskFragment> create(Provider<TicketBeltTaskPresenter> presenterProvider) {
        return new TicketBeltTaskFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TicketBeltTaskFragment instance) {
        // A null fragment fails here with a clear message rather than at the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Whether repeated injections share one presenter depends on how the provider is
            // scoped.
            instance.presenter = presenterProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this static form does no null check.
     */
    public static void injectPresenter(TicketBeltTaskFragment instance, Provider<TicketBeltTaskPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
