/*
 * Routes event-bus work through the default EventBus instance, so callers never touch EventBus
 * directly.
 */
package com.brivarel.project.common

import io.rong.eventbus.EventBus

object EventBusManager {

    fun register(target: Any) {
        // Checking first lets repeated register calls for one target do nothing.
        if (!EventBus.getDefault().isRegistered(target)) {
            EventBus.getDefault().register(target)
        }
    }

    fun unregister(target: Any) {
        EventBus.getDefault().unregister(target)
    }

    fun sendEvent(event: Any) {
        EventBus.getDefault().post(event)
    }
}
