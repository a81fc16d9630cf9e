/*
 * Fills MessageBoardActivity's leaveMsg and conversation from its launching intent, using the
 * Parcelable extras "leaveMsg" and "conversationBean". The activity reaches this code through
 * ARouter's inject(this), which uses the ISyringe interface. Any missing extra leaves its field
 * null.
 */
package com.brivarel.project.ux.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg

class `MessageBoardActivity$$ARouter$$Autowired` : ISyringe {
  
    private var serializationService: SerializationService? = null
  
    override fun inject(`target` : Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if injection targets any other class.
        val substitute: MessageBoardActivity = `target` as com.brivarel.project.ux.activity.MessageBoardActivity
        substitute.leaveMsg = substitute.getIntent().getParcelableExtra<LeaveMsg>("leaveMsg")
        substitute.conversation = substitute.getIntent().getParcelableExtra<ConversationBean>("conversationBean")
    }
}
