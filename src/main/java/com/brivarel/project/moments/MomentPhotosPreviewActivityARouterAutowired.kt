/*
 * Copies the preview screen's intent extras into its fields when ARouter injects it. imageList is
 * read as a Serializable and cast to a string list. canDelete, currentIndex and canSave pass the
 * field's current value as the fallback, so an extra that is missing leaves the default unchanged.
 */
package com.brivarel.project.moments

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MomentPhotosPreviewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MomentPhotosPreviewActivity

        substitute.imageList = substitute.intent.getSerializableExtra("imageList") as ArrayList<String>
        substitute.canDelete = substitute.intent.getBooleanExtra("canDelete", substitute.canDelete)
        substitute.currentIndex = substitute.intent.getIntExtra("currentIndex", substitute.currentIndex)
        substitute.canSave = substitute.intent.getBooleanExtra("canSave", substitute.canSave)
    }
}
