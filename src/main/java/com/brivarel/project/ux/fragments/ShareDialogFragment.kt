/*
 * Base dialog for sharing to WeChat and Weibo: it checks that the target client is installed, then
 * receives each platform's result and closes itself with a toast. Weibo results arrive as an
 * Intent and WeChat results as a SendMessageToWX.Resp, both through the event bus. The bus is
 * registered once the activity exists and unregistered in onDestroy. The Intent goes to wbManager,
 * which reports back through this class as the WbShareCallback.
 */
package com.brivarel.project.ux.fragments

import android.content.Intent
import android.os.Bundle
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.EventBusManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.share.Platform
import com.brivarel.project.share.WBManager
import com.brivarel.project.share.WeChatManager
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

open class ShareDialogFragment : DialogFragmentBase(), WbShareCallback {
    var weChatManager = WeChatManager()

    var wbManager = WBManager()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let { wbManager.initShare(it) }
        // Pairs with the unregister in onDestroy; the onEventMainThread methods receive events
        // only in between.
        EventBusManager.register(this)
        weChatManager.init(Boss7Application.getAppContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onWbShareFail() {
        UIUtils.showToast(Boss7Application.getAppContext(), "分享失败")
        dismiss()
    }

    override fun onWbShareCancel() {
        UIUtils.showToast(Boss7Application.getAppContext(), "取消分享")
        dismiss()
    }

    override fun onWbShareSuccess() {
        UIUtils.showToast(Boss7Application.getAppContext(), "分享成功")
        dismiss()
    }

    fun onEventMainThread(resp: SendMessageToWX.Resp) {
        // Only success and user cancel show a toast; any other error code closes the dialog
        // without one.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> UIUtils.showToast(Boss7Application.getAppContext(), "分享成功")
            BaseResp.ErrCode.ERR_USER_CANCEL -> UIUtils.showToast(Boss7Application.getAppContext(), "取消分享")
        }
        dismiss()
    }

    fun onEventMainThread(data: Intent) {
        wbManager.handleResult(data, this)
    }

    /**
     * Returns false and shows an install prompt when the chosen client is missing; any platform
     * other than the three listed always returns true.
     */
    fun shareEnable(platform: Platform): Boolean {
        when (platform) {
            Platform.WX_SESSION -> if (!weChatManager.isWxAppInstalled) {
                UIUtils.showToast(context, "请安装微信客户端")
                return false
            }
            Platform.WX_TIMELINE -> if (!weChatManager.isWxAppInstalled) {
                UIUtils.showToast(context, "请安装微信客户端")
                return false
            }
            Platform.SINA -> if (!CommonUtil.isWeiboInstall(context)) {
                UIUtils.showToast(context, "请安装微博客户端")
                return false
            }
            else -> {
            }
        }
        return true
    }
}
