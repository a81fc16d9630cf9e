/*
 * Copies the three routed extras from ChatActivity's launching intent into its fields when ARouter
 * injection runs at the start of onCreate. An absent isLianmai extra keeps the field's current
 * value, and an absent conversationBean extra leaves that field null.
 */
package com.brivarel.project.ux.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.viewmodel.LianMaiFilterModel

class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChatActivity
        substitute.conversationBean = substitute.getIntent().getParcelableExtra<ConversationBean>("conversationBean")
        substitute.isLianmai = substitute.getIntent().getBooleanExtra("isLianmai", substitute.isLianmai)
        // The filter model travels as a Serializable extra and is cast back as a nullable type.
        substitute.lianMaiFilterModel = substitute.getIntent().getSerializableExtra("lianMaiFilterModel") as LianMaiFilterModel?

    }
}
