/*
 * Each call checks isRegistered on the default EventBus first. Registering twice, or unregistering
 * a subscriber that never registered, therefore does nothing.
 */
package com.chiyang.baselib.util;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers with the default EventBus at most once and unregisters only what is registered.
 */
public final class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
