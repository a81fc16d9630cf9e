/*
 * Gates router navigation. The audio chat room route first shows a one-time ceremony dialog, and
 * later asks for confirmation when another room is requested while the current room is in a small
 * window. Login and webview routes always pass. Every other route is interrupted and sends the
 * user to login when no one is logged in. In the dialog branches the callback is called only on
 * confirm, so navigation waits on the user.
 */
package com.brivarel.project.router

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isSmallWindow
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.MyActivityManager
import com.brivarel.project.ux.activity.RandomSpaceActivity
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.SpaceCeremonyFragment
import com.tencent.mmkv.MMKV

class Boss7RouterInterceptor : IInterceptor {

    /**
     * Stored from init but not read by process.
     */
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        when (postcard?.path) {
            "/jump/chatroom/audio" -> {
                // The flag defaults to true, so the dialog shows until a confirm stores false in
                // MMKV.
                if (MMKV.defaultMMKV().getBoolean(space_ceremony, true)) {
                    val spaceDialog = SpaceCeremonyFragment()
                    spaceDialog.setListener(object : SpaceCeremonyFragment.OnSpaceCeremonyListener {
                        override fun onConfirm(view: View) {
                            MMKV.defaultMMKV().encode(space_ceremony, false)
                            spaceDialog.dismiss()
                            // When the ceremony is confirmed from a RandomSpaceActivity, that
                            // activity is finished before the route goes on.
                            val currentActivity = MyActivityManager.getInstance().currentActivity
                            if (currentActivity is RandomSpaceActivity) {
                                currentActivity.finish()
                            }
                            // After the ceremony, navigation continues without the small-window
                            // check.
                            callback?.onContinue(postcard)
                        }
                    })
                    spaceDialog.show(MyActivityManager.getInstance().currentActivity)
                } else {
                    val room = ChatRoomDriver.instance
                    // With no driver instance this is null, which counts as not a small window.
                    val isSmallWindow = room?.isSmallWindow()
                    if (isSmallWindow == true) {
                        val postcardRoomBean =
                            postcard?.extras?.getParcelable("conversationBean") as ConversationBean?
                        val roomBean =
                            ChatRoomDriver.instance?.acquire(ConversationBean::class.java)
                        // Ids are compared with null-safe equality: a requested id A against a
                        // current id B prompts, but two null beans count as the same room and
                        // continue.
                        if (postcardRoomBean?.id != roomBean?.id) {
                            AlertFragment.Builder(MyActivityManager.getInstance().currentActivity)
                                .setTitle("确认要离开当前时空?")
                                .setCancel("取消", null)
                                .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                                    override fun onConfirm(view: View) {
                                        callback?.onContinue(postcard)
                                    }
                                })
                                .show()
                            // The return stops the onContinue below from running before the user
                            // confirms.
                            return
                        }
                    }
                    callback?.onContinue(postcard)
                }
            }
            "/jump/login", "/jump/webview" -> {
                callback?.onContinue(postcard)
            }
            else -> {
                // The route is interrupted first, then the login screen is opened in its place.
                if (!UserManager.get().isLogin()) {
                    callback?.onInterrupt(Exception("未登陆"))
                    JumpUtil.jumpLogin()
                } else {
                    callback?.onContinue(postcard)
                }
            }
        }
    }

    companion object {
        /**
         * MMKV key for whether the ceremony dialog is still to be shown.
         */
        private const val space_ceremony = "space_ceremony"
    }
}
