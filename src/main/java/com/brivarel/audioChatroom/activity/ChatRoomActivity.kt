/*
 * Hosts one audio chat room screen: it reads the conversation from the launch intent, then either
 * reattaches the room driver left running in a small window or builds a new driver and container.
 * The driver is shared through the static ChatRoomDriver.instance, so leaving one room means
 * exiting RTC, releasing the driver and nulling that instance before another can be created. The
 * container is built on the rootContainer view and follows the activity's lifecycle callbacks, and
 * the driver is handed that container through setContainer. Picker and agreement results return
 * through onActivityResult and go to the driver as board messages, while back presses first reset
 * switch and input state before leaving.
 */
package com.brivarel.audioChatroom.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.container.ChatRoomContainer
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isSmallWindow
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.interface_.QuitRoomCallback
import com.brivarel.audioChatroom.model.BackFromSmallWindow
import com.brivarel.audioChatroom.model.FromMyCollections
import com.brivarel.audioChatroom.model.InputMore
import com.brivarel.audioChatroom.model.SmallWindow
import com.brivarel.audioChatroom.model.SwitchState
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.audioChatroom.viewmodel.ChatRoomViewModel
import com.brivarel.project.R
import com.brivarel.project.common.image.picker.PhotoPicker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.dialog.AlertFragment
import com.tencent.mmkv.MMKV
import com.youngfeng.snake.Snake
import com.youngfeng.snake.annotations.EnableDragToClose

@EnableDragToClose
class ChatRoomActivity : ActivityBase() {

    /**
     * Stays uninitialized when onCreate or initRoom return early, and while a different room is
     * still quitting, so lifecycle and back-press code check isInitialized first.
     */
    private lateinit var chatRoomDriver: ChatRoomDriver
    /**
     * Null until initContainer runs, so every lifecycle forward uses a safe call.
     */
    private var chatRoomContainer: ChatRoomContainer? = null

    private lateinit var viewModel: ChatRoomViewModel

    /**
     * Assigned by ARouter's inject from the "conversationBean" extra; JvmField exposes it as a
     * plain field the injector can write.
     */
    @JvmField
    var conversationBean: ConversationBean? = null

    /**
     * When true, initDriver gives the new driver a FromMyCollections marker.
     */
    @JvmField
    var fromMyCollections = false

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_chat_room
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to run before the id check so conversationBean holds the intent's value
        // rather than null.
        ARouter.getInstance().inject(this)
        // The safe call makes this true both for a missing bean and for a bean whose id is null or
        // empty.
        if (conversationBean?.id.isNullOrEmpty()) {
            CommonUtil.showToast(this, "时空信息有误", 0)
            // finish() does not return, so onCreate returns here right after super.onCreate.
            finish()
            super.onCreate(savedInstanceState)
            return
        }

        super.onCreate(savedInstanceState)

        initRoom()

        Snake.addDragListener(this, object : Snake.OnDragListener() {
            override fun onRelease(view: View, xVelocity: Float) {
                super.onRelease(view, xVelocity)
            }
        })
    }

    /**
     * Picks one of three paths: reuse the small-window driver for the same room id, quit a
     * different room asynchronously and then build a new one, or build from scratch.
     */
    private fun initRoom() {
        if (conversationBean?.status == -1) {
            // 审核中
            UIUtils.showToast(applicationContext, "审核中...")
            // onBackPressed does not stop initRoom by itself, so return before the room is set up.
            onBackPressed()
            return
        }
        val lastDriver = ChatRoomDriver.instance
        if (lastDriver?.isSmallWindow() == true) {
            // 之前进入过房间
            lastDriver.hideSmallWindow()
            val lastConversationId = lastDriver.roomId()
            val conversationId = conversationBean?.id

            // For example, a small window showing room "a" and an intent for room "a" reuse that
            // driver; an intent for room "b" forces the old room to quit first.
            if (lastConversationId == conversationId) {
                // 同一conversation
                chatRoomDriver = lastDriver
                chatRoomDriver.provide(BackFromSmallWindow())
                initContainer()
                chatRoomContainer?.dispatchMessage(BoardMessage.MSG_ROOM_INFO_SYNC)
                chatRoomDriver.backFromSmallWindow()
            } else {
                // 不同conversation
                showProgress()
                // Until onQuitIMSuccess runs, chatRoomDriver stays uninitialized, so onResume and
                // onDestroy skip it and back press falls to the default.
                ChatRoomDriver.instance?.exitRtcRoom(object : QuitRoomCallback {
                    override fun onQuitIMSuccess() {
                        hideProgress()
                        ChatRoomDriver.instance?.release()
                        ChatRoomDriver.instance = null
                        initDriver()
                        initContainer()
                    }
                })
            }
        } else {
            // 之前没进过
            initDriver()
            initContainer()
        }
    }

    /**
     * Publishes the new driver as the shared instance; an absent bean falls back to an empty
     * ConversationBean.
     */
    private fun initDriver() {
        chatRoomDriver = ChatRoomDriver(
            application,
            conversationBean ?: ConversationBean()
        )
        ChatRoomDriver.instance = chatRoomDriver
        chatRoomDriver.provide(SmallWindow(false))

        if (fromMyCollections) {
            chatRoomDriver.provide(FromMyCollections())
        }
    }

    /**
     * Runs the container's onCreate and onResume immediately, because on the asynchronous quit
     * path the activity's own onResume has already passed.
     */
    private fun initContainer() {
        chatRoomContainer = ChatRoomContainer(this)
        chatRoomContainer?.setupBoard(findViewById(R.id.rootContainer))
        chatRoomContainer?.onCreate()
        chatRoomContainer?.onResume()

        chatRoomDriver.setContainer(chatRoomContainer)
    }

    override fun onResume() {
        super.onResume()
        if (this::chatRoomDriver.isInitialized) {
            chatRoomDriver.onResume()
        }
        chatRoomContainer?.onResume()

        // The keep-screen-on flag is set only while resumed and cleared again in onPause.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        chatRoomContainer?.onPause()
        super.onPause()
        // A plain pause keeps the container alive; it is destroyed here only when the activity is
        // finishing.
        if (isFinishing) {
            chatRoomContainer?.onDestroy()
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStart() {
        super.onStart()
        chatRoomContainer?.onStart()
    }

    override fun onStop() {
        super.onStop()
        chatRoomContainer?.onStop()
    }

    override fun onDestroy() {
        // In small-window mode the room keeps running after this activity dies; otherwise leave
        // RTC and clear the shared instance. Skipped if chatRoomDriver was never initialized.
        if (this::chatRoomDriver.isInitialized && !chatRoomDriver.isSmallWindow()) {
            chatRoomDriver.hideSmallWindow()
            chatRoomDriver.exitRtcRoom()
            chatRoomDriver.release()
            ChatRoomDriver.instance = null
        }
        super.onDestroy()
    }

    /**
     * Kept in a field so onActivityResult can call upgrade on it.
     */
    override fun initViewModel(): BaseViewModel {
        viewModel = ChatRoomViewModel()
        return viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch requires RESULT_OK; cancelled results fall through and nothing is sent.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            // 图片
            val list = PhotoPicker.obtainResult(data)
            if (!list.isNullOrEmpty()) {
                chatRoomDriver.dispatchMessage(BoardMessage.MSG_SEND_IMAGE, list)
            } else {
                (PhotoPicker.obtainCaptureResult())?.let {
                    chatRoomDriver.dispatchMessage(BoardMessage.MSG_SEND_IMAGE, listOf(it))
                }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // 单图
            val result = data?.getStringExtra("result")
            if (!result.isNullOrEmpty()) {
                chatRoomDriver.dispatchMessage(BoardMessage.MSG_SEND_IMAGE, listOf(result))
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == AGREEMENT_REQUEST_CODE) {
            // 协议
            val type = data?.getIntExtra("type", -1)
            if (type == 0) {
                val conversationId = conversationBean?.id
                if (conversationId != null) {
                    viewModel.upgrade(conversationId)
                }
            } else if (type == 1) {
                // data cannot be null here, because type 1 could only have been read from it; a
                // missing seatIndex extra sends -1.
                val seatIndex = data!!.getIntExtra("seatIndex", -1)
                chatRoomDriver.dispatchMessage(BoardMessage.MSG_UP_SEAT_WITH_INDEX, seatIndex)
            } else {
                AppLog.d("AudioChatRoom", "unknown agreement type")
            }
        }
    }

    /**
     * Checked in order: no driver leaves by the default path; SwitchState 1 is set to 3 and the
     * activity stays; InputMore 0 leaves; any other InputMore status is reset to 0. For example,
     * with InputMore(2) the first press resets it and the second press exits.
     */
    override fun onBackPressed() {
        if (!this::chatRoomDriver.isInitialized) {
            super.onBackPressed()
            return
        }
        val ss = chatRoomDriver.acquire(SwitchState::class.java)
        if (ss?.state == 1) {
            chatRoomDriver.observe(SwitchState::class.java).update(Setter { SwitchState(3) })
            return
        }
        val im = chatRoomDriver.acquire(InputMore::class.java)
        if (im?.status == 0) {
            // Only the first exit asks for confirmation; confirming stores the flag and calls
            // onBackPressed again, which then takes the default path.
            if (!MMKV.defaultMMKV().decodeBool("first_exist_chat_room")) {
                AlertFragment.Builder(this)
                    .setTitle("要走吗")
                    .setContent("离开后收不到该时空消息，且不会保存时空的聊天记录？")
                    .setCancel("取消", null)
                    .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                        override fun onConfirm(view: View) {
                            MMKV.defaultMMKV().encode("first_exist_chat_room", true)
                            onBackPressed()
                        }
                    })
                    .show()
            } else {
                super.onBackPressed()
            }
            return
        }
        chatRoomDriver.observe(InputMore::class.java).update(Setter { InputMore(0) })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing intent or missing extra counts as false.
        val backFromService = intent?.getBooleanExtra("backFromService", false) == true
        val fromNotification = intent?.getBooleanExtra("fromNotification", false) == true
        // A service or notification return with a live room keeps the current room; a notification
        // also calls disposeTouchEventFromRight.
        if (ChatRoomDriver.instance != null
            && (backFromService || fromNotification)
        ) {
            if (fromNotification) {
                disposeTouchEventFromRight()
            }
        } else {
            // The new intent replaces the old one so that inject reads its extras.
            setIntent(intent)
            ARouter.getInstance().inject(this)
            // With no live room, the old board is torn down and the room is rebuilt synchronously.
            if (ChatRoomDriver.instance == null) {
                chatRoomContainer?.onDestroy()
                findViewById<FrameLayout>(R.id.rootContainer).removeAllViews()
                initRoom()
                return
            }
            showProgress()
            // Only reached with a live instance; the callback hides the progress once it is quit.
            ChatRoomDriver.instance?.exitRtcRoom(object : QuitRoomCallback {
                override fun onQuitIMSuccess() {
                    hideProgress()
                    if (chatRoomContainer != null) {
                        chatRoomContainer?.onDestroy()
                        findViewById<FrameLayout>(R.id.rootContainer).removeAllViews()
                    }
                    ChatRoomDriver.instance?.release()
                    ChatRoomDriver.instance = null

                    initRoom()
                }
            })
        }
    }

    companion object {
        /**
         * Request code for the agreement screen, matched in onActivityResult.
         */
        const val AGREEMENT_REQUEST_CODE = 10001
    }
}
