/*
 * Copies the three routed extras from the launching intent into MomentsDetailActivity's fields on
 * injection: momentsBean as a serializable, triggerComment as a boolean that keeps its current
 * value when the extra is absent, and conversationBean as a parcelable.
 */
package com.brivarel.project.moments

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean

class `MomentsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentsDetailActivity
        substitute.momentsBean = substitute.intent.getSerializableExtra("momentsBean") as MomentBean?
        substitute.triggerComment = substitute.intent.getBooleanExtra("triggerComment", substitute.triggerComment)
        substitute.conversationBean = substitute.intent.getParcelableExtra<ConversationBean>("conversationBean")

    }
}
