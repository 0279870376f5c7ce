/*
 * Sets a TicketLogFragment's presenter field from a provider. injectMembers throws a
 * NullPointerException for a null fragment, while the static injectPresenter assigns without
 * checking. Both fetch a value from the provider on each call.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketLogFragment_MembersInjector implements MembersInjector<TicketLogFragment> {
    private final Provider<TicketLogPresenter> presenterProvider;

    public TicketLogFragment_MembersInjector(Provider<TicketLogPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TicketLogFragment> create(Provider<TicketLogPresenter> presenterProvider) {
        return new TicketLogFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TicketLogFragment instance) {
        // The explicit check gives a clear message instead of failing at the field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(TicketLogFragment instance, Provider<TicketLogPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
