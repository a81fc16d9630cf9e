/*
 * Wraps the default io.rong EventBus singleton so callers can register subscribers without double
 * registration, post events, and clear sticky events and caches.
 */
package com.brivarel.project.common.utils

import io.rong.eventbus.EventBus

object EventBusManager {
    private val keySet = HashSet<String>()

    /**
     * 注册EventBus
     */
    fun register(o: Any) {
        if (!EventBus.getDefault().isRegistered(o)) {
            EventBus.getDefault().register(o)
        }
    }

    /**
     * Registration is skipped when id is already in keySet; in the code shown, only unregister(id,
     * o) changes that set.
     */
    fun register(id: String, o: Any) {
        if (!keySet.contains(id)) {
            if (!EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().register(o)
            }
        }
    }

    fun unregister(o: Any) {
        EventBus.getDefault().unregister(o)
    }

    fun unregister(id: String, o: Any) {
        keySet.remove(id)
        EventBus.getDefault().unregister(o)
    }

    fun clear() {
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.clearCaches()
    }

    fun sendEvent(o: Any) {
        EventBus.getDefault().post(o)
    }
}
