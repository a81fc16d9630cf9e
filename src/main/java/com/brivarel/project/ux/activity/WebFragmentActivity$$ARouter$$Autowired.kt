/*
 * Fills WebFragmentActivity's url from the launching intent's "url" string extra when ARouter
 * injects into it. The target must be a WebFragmentActivity, or the cast throws.
 */
package com.brivarel.project.ux.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WebFragmentActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService : SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WebFragmentActivity
        substitute.url = substitute.intent.getStringExtra("url")
    }
}
