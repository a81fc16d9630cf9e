/*
 * Copies the conversationBean parcelable and the fromMyCollections flag from a ChatRoomActivity's
 * launch intent into its public fields when ARouter injects that activity.
 */
package com.brivarel.audioChatroom.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.ConversationBean

// ARouter finds this injector by the "$$ARouter$$Autowired" class name suffix
class `ChatRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is called with any object other than a
        // ChatRoomActivity.
        val substitute = target as ChatRoomActivity
        substitute.conversationBean = substitute.intent.getParcelableExtra<ConversationBean>("conversationBean")
        // Passing the field's current value as the default keeps false, its initial value, when
        // the extra is absent.
        substitute.fromMyCollections = substitute.intent.getBooleanExtra("fromMyCollections", substitute.fromMyCollections)
    }
}
