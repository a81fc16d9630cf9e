/*
 * Implements ARouter's ISyringe: inject casts the target to SpaceResidentActivity and copies the
 * "conversationBean" Parcelable extra from its intent into the public field. The field is null
 * when the extra is absent. Any other target type throws ClassCastException at the cast.
 */
package com.brivarel.audioChatroom.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.ConversationBean

/**
 * 为 SpaceResidentActivity 注入路由参数，ARouter 按类名查找此类。
 */
class `SpaceResidentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SpaceResidentActivity
        substitute.conversationBean = substitute.intent.getParcelableExtra<ConversationBean>("conversationBean")
    }
}
