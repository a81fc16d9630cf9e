/*
 * Copies the "roomId" extra into a `BlackListActivity` when ARouter injects it. Unlike the int
 * fields above, a missing extra sets roomId to null instead of keeping its "" default.
 */
package com.brivarel.audioChatroom.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by its name
class `BlackListActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: BlackListActivity = `object` as BlackListActivity

        val intent: Intent = target.getIntent()

        target.roomId = intent.getStringExtra("roomId")
    }
}
