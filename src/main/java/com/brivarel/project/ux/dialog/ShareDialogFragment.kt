/*
 * Base for share dialogs: it owns the WeChat and Weibo helpers and turns their results into toasts
 * and dismissal. onActivityCreated sets up both helpers and registers on the event bus, and
 * onDestroy unregisters. WeChat replies arrive as SendMessageToWX.Resp events. Weibo replies
 * arrive as Intent events and go to wbManager.handleResult with this fragment as the
 * WbShareCallback, so they can come back through the three onWbShare methods.
 */
package com.brivarel.project.ux.dialog

import android.content.Intent
import android.os.Bundle
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.share.Platform
import com.brivarel.project.share.WBManager
import com.brivarel.project.share.WeChatManager
import com.sina.weibo.sdk.share.WbShareCallback
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

open class ShareDialogFragment:DialogFragmentBase(),WbShareCallback {
    var weChatManager: WeChatManager = WeChatManager()
    var wbManager: WBManager = WBManager()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Weibo sharing is set up with the activity, while WeChat below only needs the
            // application context.
            wbManager.initShare(it)
        }
        EventBusManager.register(this)
        weChatManager.init(Boss7Application.getAppContext())
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register in onActivityCreated, so the bus stops delivering to a
        // destroyed fragment.
        EventBusManager.unregister(this)
    }

    override fun onWbShareSuccess() {
        UIUtils.showToast(Boss7Application.getAppContext(), "分享成功")
        dismiss()
    }

    override fun onWbShareCancel() {
        UIUtils.showToast(Boss7Application.getAppContext(), "取消分享")
        dismiss()
    }

    override fun onWbShareFail() {
        UIUtils.showToast(Boss7Application.getAppContext(), "分享失败")
        dismiss()
    }

    //处理微信朋友、微信好友
    fun onEventMainThread(resp: SendMessageToWX.Resp) {
        // Every error code dismisses the dialog. Only cancel and success show a toast; other
        // failures close it silently.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                UIUtils.showToast(Boss7Application.getAppContext(), "取消分享")
            }
            BaseResp.ErrCode.ERR_OK -> {
                UIUtils.showToast(Boss7Application.getAppContext(), "分享成功")
            }
            else -> {
            }
        }
        dismiss()
    }

    //处理微博事件
    fun onEventMainThread(data: Intent) {
        wbManager.handleResult(data, this)
    }

    fun shareEnable( platform: Platform): Boolean {
        // Returns false with a toast when the chosen app is missing; DOWNLOAD and any other
        // platform always return true.
        when (platform) {
            Platform.WX_SESSION -> if (!weChatManager.isWxAppInstalled()) {
                UIUtils.showToast(context, "请安装微信客户端")
                return false
            }
            Platform.WX_TIMELINE -> if (!weChatManager.isWxAppInstalled()) {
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
