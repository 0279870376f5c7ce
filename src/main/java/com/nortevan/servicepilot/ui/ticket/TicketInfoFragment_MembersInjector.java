/*
 * Sets a TicketInfoFragment's presenter field from a provider. injectMembers rejects a null
 * fragment with a NullPointerException that has a clear message, while the static injectPresenter
 * makes the same assignment without that check. Both ask the provider for a value on every call,
 * so whether fragments share a presenter depends on that provider.
 */
package com.nortevan.servicepilot.ui.ticket;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketInfoFragment_MembersInjector implements MembersInjector<TicketInfoFragment> {
    private final Provider<TicketInfoPresenter> presenterProvider;

    public TicketInfoFragment_MembersInjector(Provider<TicketInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TicketInfoFragment> create(Provider<TicketInfoPresenter> presenterProvider) {
        return new TicketInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TicketInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(TicketInfoFragment instance, Provider<TicketInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
