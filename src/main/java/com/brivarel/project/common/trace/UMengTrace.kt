/*
 * On onInit, starts Umeng analytics and push with the channel that Walle reads from the installed
 * package. It then registers the device for push and logs the result. onResume and onPause forward
 * to MobclickAgent for session statistics, and returning from the background does nothing.
 */
package com.brivarel.project.common.trace

import android.content.Context
import android.text.TextUtils
import com.brivarel.project.common.log.AppLog
import com.meituan.android.walle.WalleChannelReader
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

class UMengTrace : Trace {
    private val TAG: String = UMengTrace::class.java.simpleName

    override fun onInit(cxt: Context) {
        AppLog.d(TAG, "onInit thread = " + Thread.currentThread())

        // A missing or blank channel falls back to "others". A null channel is caught by the elvis
        // operator, and a channel of only spaces or control characters is caught because trim
        // drops every char up to ' '.
        var channel = WalleChannelReader.getChannel(cxt.applicationContext) ?: "others"
        if (TextUtils.isEmpty(channel.trim { it <= ' ' })) {
            channel = "others"
        }

        UMConfigure.setLogEnabled(false)

        //初始化PushSDK,必须再所有推送业务调用前执行
        UMConfigure.init(cxt, "YOUR_UMENG_APPKEY", channel, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")

        //获取消息推送实例
        PushAgent.getInstance(cxt).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                AppLog.d(TAG, "注册成功：deviceToken：-------->  $deviceToken")
            }

            override fun onFailure(s: String, s1: String) {
                AppLog.d(TAG, "注册失败：-------->  s:$s,s1:$s1")
            }
        })
    }

    override fun onResume(cxt: Context) {
        //统计
        MobclickAgent.onResume(cxt)
    }

    override fun onPause(cxt: Context) {
        //统计
        MobclickAgent.onPause(cxt)
    }

    override fun onBackFromBackground(cxt: Context) {
        // nothing to do
    }
}
