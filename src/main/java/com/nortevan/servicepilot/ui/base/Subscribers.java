package com.nortevan.servicepilot.ui.base;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Registers the screens and presenters that have @Subscribe methods with the default EventBus;
 * the others are left out, since EventBus refuses a subscriber without any.
 */
final class Subscribers {

    private Subscribers() {
    }

    static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // The subscriber has no @Subscribe methods.
            }
        }
    }

    static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
