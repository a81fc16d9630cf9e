/*
 * On onInit, installs the Weibo SDK with an AuthInfo built from the context, app key, redirect URL
 * and scope; the other lifecycle callbacks do nothing.
 */
package com.brivarel.project.common.trace

import android.content.Context
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AuthInfo

class TraceImpl : Trace {

    override fun onInit(cxt: Context) {
        val appKey = "YOUR_WEIBO_APP_KEY"
        val redirectUrl = "https://api.weibo.com/oauth2/default.html"
        val scope = "YOUR_WEIBO_SECRET"
        val authInfo = AuthInfo(cxt, appKey, redirectUrl, scope)
        WbSdk.install(cxt, authInfo)
    }

    override fun onResume(cxt: Context) {
    }

    override fun onPause(cxt: Context) {
    }

    override fun onBackFromBackground(cxt: Context) {
        // nothing to do
    }
}
