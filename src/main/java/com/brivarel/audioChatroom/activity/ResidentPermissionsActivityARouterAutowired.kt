/*
 * Fills ResidentPermissionsActivity's conversationBean from the launching intent when
 * ARouter.inject is called in its onCreate.
 */
package com.brivarel.audioChatroom.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.ConversationBean

class `ResidentPermissionsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        // The cast throws if inject is given any other object.
        val substitute = target as ResidentPermissionsActivity
        // The field stays null when the intent has no "conversationBean" extra.
        substitute.conversationBean =
            substitute.intent.getParcelableExtra<ConversationBean>("conversationBean")
    }
}
