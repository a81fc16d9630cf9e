/*
 * Copies the "content" and "time" string extras of a NotificationDetailActivity's intent into its
 * fields when ARouter injects it; a missing extra leaves the field null.
 */
package com.brivarel.audioChatroom.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `NotificationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NotificationDetailActivity
        substitute.content = substitute.intent.getStringExtra("content")
        substitute.time = substitute.intent.getStringExtra("time")
    }
}
