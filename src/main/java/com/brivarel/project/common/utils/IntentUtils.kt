package com.brivarel.project.common.utils

import android.content.Context

/**
 * Opens links found in text.
 */
object IntentUtils {

    @JvmStatic
    fun invokeWebView(context: Context, url: String) {
        JumpUtil.jumpWebView(url)
    }
}
