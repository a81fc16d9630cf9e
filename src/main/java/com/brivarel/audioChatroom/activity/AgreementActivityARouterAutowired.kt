/*
 * Copies intent extras into an `AgreementActivity` when ARouter injects it. Each int extra falls
 * back to the field's current value, so a missing "type" leaves type at 0.
 */
package com.brivarel.audioChatroom.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter resolves this class by its name
class `AgreementActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: AgreementActivity = `object` as AgreementActivity

        val intent: Intent = target.getIntent()

        // Example: an intent with type=1 and no seatIndex sets type to 1 and keeps seatIndex at 0.
        target.type = intent.getIntExtra("type", target.type)
        target.seatIndex = intent.getIntExtra("seatIndex", target.seatIndex)
    }
}
