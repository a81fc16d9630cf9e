/*
 * Joins one conversation's room on the server and its IM chat room, then keeps the membership
 * alive and the seat list in sync. joinRoom starts a chain: the server join replaces the driver's
 * ConversationBean, starts a repeating ping, and joins the IM room. The IM join then starts the
 * periodic seat list fetch, or schedules a delayed retry if it fails. Incoming IM messages are
 * tagged, forwarded to the driver as board messages, and buffered while the room is shown in a
 * small window. Seat list and mic state updates are merged whenever both are known. quitRoom tells
 * the server the user is leaving and unregisters this channel once the server confirms.
 */
package com.brivarel.audioChatroom.driver

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.config.ChatRoomConfig
import com.brivarel.audioChatroom.extension.getResidentIndex
import com.brivarel.audioChatroom.extension.isSmallWindow
import com.brivarel.audioChatroom.helper.ChatRoomNotificationHelper
import com.brivarel.audioChatroom.interface_.JoinIMRoomCallback
import com.brivarel.audioChatroom.interface_.QuitRoomCallback
import com.brivarel.audioChatroom.model.OnlineUsers
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.EmojiMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.PokeMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseException
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.model.Constant
import com.brivarel.project.model.SpaceInteractionModel
import com.brivarel.project.utils.Utils
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

/**
 * Acts as the IM message callback, the seat list callback and the callback of its own main-thread
 * Handler.
 */
class IMChannel(val chatRoomDriver: ChatRoomDriver, val conversation: ConversationBean) : IMManager.Callback, Handler.Callback, IMManager.SeatListCallback {
    companion object {
        private const val TAG = "AudioChatRoom"
    }

    /**
     * Null id or name become empty strings; joinRoom stops before any network call when the id is
     * null or empty.
     */
    val imTarget = IMTarget(conversation.id ?: "", conversation.name
            ?: "", conversation.conversationType)
    /**
     * Built with the main looper and this as callback, so timer messages run handleMessage on the
     * main thread.
     */
    private val handler = Handler(Looper.getMainLooper(), this)
    private val ping = 1
    private val syncSeatList = 2
    private val compositeDisposable = CompositeDisposable()
    private val notificationHelper = ChatRoomNotificationHelper()
    /**
     * Counts messages received while the small window is shown; backFromSmallWindow resets it to
     * 0.
     */
    var unReadCount = 0
    private val imMessageList = arrayListOf<ConversationMessage>()

    /**
     * updateAt of the last seat list that was accepted; lists with a smaller value are dropped.
     */
    private var seatListUpdateTime = 0L

    /**
     * Counts scheduled rejoin attempts; retryJoinRoom stops scheduling once it reaches 5.
     */
    private var retryCount = 0

    private fun registerIMService() {
        AppLog.e("SpaceConversation registerIMService")
        IMManagerDelegate.get().addCallback(imTarget.id, this)
    }

    private fun unregisterIMService() {
        AppLog.e("SpaceConversation unregisterIMService")
        IMManagerDelegate.get().removeCallback(imTarget.id)
        // Removes pending ping, sync and retry messages so no timer work continues after leaving.
        handler.removeMessages(ping)
        handler.removeMessages(syncSeatList)
        handler.removeCallbacks(retryRunnable)
    }

    private fun ping() {
        // Both handlers are empty, so a failed ping is ignored and the ping cycle keeps going.
        compositeDisposable.add(CommonApi.ping().subscribe({
        }, {
        }))
    }

    /**
     * retry is true only when called from retryRunnable; in that case the seat list is fetched
     * again as soon as the IM join succeeds.
     */
    fun joinRoom(retry: Boolean = false) {
        if (conversation.id.isNullOrEmpty()) {
            CommonUtil.showToast(Boss7Application.getAppContext(), "时空信息有误", 0)
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_EXIT_ROOM)
            return
        }

        /**
         * 检测是否可以开启音乐房
         */
        if (conversation.type == Constant.TYPE_MUSIC) {
            val disposable = CommonApi.pullGlobalDispose("room").subscribe({
                AppLog.d(TAG, "pullRoomType success")
                ChatRoomConfig.musicRoomEnabled = it.musicEnable == 1
            }, {
                AppLog.d(TAG, "pullRoomType exception = $it")
            })
            compositeDisposable.add(disposable)
        }


        val disposable = RoomApi.joinRoom(conversation.id).subscribe({
            AppLog.d(TAG, "enter room success ${it.id}")
            // Replaces the shared ConversationBean with the one the server returned.
            chatRoomDriver.observe(ConversationBean::class.java).update(Setter { _ -> it })
            // Compares the local flag with the server's flag, so RTC is started only when the room
            // has just become an audio room.
            if (!conversation.isAudioChatRoom && it.isAudioChatRoom) {
                ChatRoomDriver.instance?.initRtc()
            }

            handler.removeMessages(ping)
            // The first ping fires after 5000 ms; handleMessage then repeats it every 3000 ms.
            handler.sendEmptyMessageDelayed(ping, 5000)
            IMManagerDelegate.get().joinChatRoom(it.id, object : JoinIMRoomCallback {
                override fun onSuccess() {
                    AppLog.d(TAG, "enter IM room success")
                    ChatRoomDriver.instance?.sendCustomMessage(imTarget, ConversationHelper.obtainEnterRoomMessage())
                    ChatRoomDriver.instance?.onRtcLivePropsChanged(it.liveProps)
                    if (retry)
                        this@IMChannel.getSeatListModel()
                    handler.removeMessages(syncSeatList)
                    // With a delay of 0 the sync fetches at once, so a retried join fetches the
                    // seat list twice in a row.
                    handler.sendEmptyMessageDelayed(syncSeatList, 0)
                }

                override fun onFail(error: String) {
                    AppLog.d(TAG, "enter IM room fail $error")
                    // Each IM failure schedules at most one more attempt, and only while
                    // retryCount is below 5.
                    retryJoinRoom()
                }
            })
            // Sent right after the server join succeeds, without waiting for the IM join callback.
            chatRoomDriver.dispatchMessage(BoardMessage.MSG_ENTER_ROOM_SUCCESS)
        }, {
            // Errors that are not BaseException send no failure message.
            if (it is BaseException) {
                chatRoomDriver.dispatchMessage(BoardMessage.MSG_ENTER_ROOM_FAILED, it.message())
            }
        })
        compositeDisposable.add(disposable)
        // Registers before the join request finishes, and again on every retry call under the same
        // id.
        registerIMService()
    }

    fun quitRoom(callback: QuitRoomCallback? = null) {
        AppLog.d(TAG, "quitRoom id = ${conversation.id}")
        // Cancels pending API subscriptions. Handler timers are cleared only when the quit request
        // succeeds.
        compositeDisposable.clear()
        ChatRoomDriver.instance?.sendCustomMessage(imTarget, ConversationHelper.obtainLeaveRoomMessage())
        // This subscription is not added to compositeDisposable, so the clear above does not
        // cancel it.
        RoomApi.quitRoom(conversation.id).subscribe(object : Observer<Any> {
            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: Any) {
                AppLog.d(TAG, "quitRoom success")
                unregisterIMService()
                callback?.onQuitIMSuccess()
            }

            // On failure the channel stays registered and its timers keep running.
            override fun onError(e: Throwable) {
                AppLog.d(TAG, "quitRoom exception = $e")
                UIUtils.showToast(Boss7Application.getAppContext(), "时空退出失败")
            }
        })
    }

    fun backFromSmallWindow() {
        val list = arrayListOf<ConversationMessage>()
        // Copies the buffer before clearing it, so the dispatched list keeps its messages.
        list.addAll(imMessageList)
        ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_NEW_IM_MESSAGES_ARRIVED, list)
        unReadCount = 0
        imMessageList.clear()
    }

    fun enterSmallWindow(list: List<ConversationMessage>) {
        // Replaces any earlier buffer with the messages shown when the small window opened.
        imMessageList.clear()
        imMessageList.addAll(list)
    }

    override fun onReceive(imMessage: IMMessage?) {
        // Emoji messages take their own path: they are not tagged, counted, buffered, notified or
        // auto-replied to.
        if (imMessage is EmojiMessage) {
            var userInfo = UserInfo()
            userInfo.id = imMessage.senderUserId
            userInfo.name = imMessage.userName
            val model = SpaceInteractionModel(userInfo, imMessage.emoji)
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_RECEIVE_EMOJI, model)
            return
        }
        val bean: ConversationBean? = ChatRoomDriver.instance?.acquire(ConversationBean::class.java)
        if (bean?.creatorId == imMessage?.senderUserId) {
            imMessage?.identity = Boss7Application.getAppContext().getString(R.string.space_owner)
        }
        // A message is treated as from a resident only when the index is greater than 0. For
        // example, an index of 0 or null falls through to the sprout check.
        val index = ChatRoomDriver.instance?.getResidentIndex(imMessage?.senderUserId)
        if (index ?: -1 > 0) {
            imMessage?.let { it.residentIndex = index ?: -1 }
        } else {
            val users = ChatRoomDriver.instance?.acquire(OnlineUsers::class.java)
            if (users?.userList?.firstOrNull { it.id == imMessage?.senderUserId }?.isSprout == true) {
                // The sprout label is set only for a sender found in the cached OnlineUsers list
                // with isSprout true.
                imMessage?.sprout = "小萌新"
            }
        }
        // Buffered messages are still dispatched below, so the full-screen board also receives
        // them.
        if (ChatRoomDriver.instance?.isSmallWindow() == true) {
            unReadCount++
            ChatRoomDriver.instance?.sendUnReadMsgCountToSmallWindow(unReadCount)
            imMessage?.let { imMessageList.add(it) }
        }

        chatRoomDriver.dispatchMessage(BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED, imMessage)
        if (imMessage is PokeMessage) {
            // Auto-replies with "@name opening" only when the current user created the room, the
            // room has opening text, and the poke came from someone else.
            if (bean?.opening?.isNotEmpty() == true && bean.creatorId == UserManager.get().userInfo?.id) {
                if (UserManager.get().userInfo?.id != imMessage.senderUserId) {
                    ChatRoomDriver.instance?.sendTextMessage(imTarget, "@${imMessage.userName} ${bean.opening}")
                }
            }
        }
        // This is false only for null, so a null message triggers no notification.
        if (imMessage is IMMessage) {
            notificationHelper.showNotification(imMessage)
        }
    }

    override fun onReceive(messageList: List<IMMessage>?) {
        // The batch is forwarded as received, without the owner, resident or sprout tagging.
        chatRoomDriver.dispatchMessage(BoardMessage.MSG_NEW_IM_MESSAGES_ARRIVED, messageList)
    }

    fun clearNotification() {
        notificationHelper.clearNotification()
    }

    fun sendTextMessage(imTarget: IMTarget, content: String) {
        IMManagerDelegate.get().sendTextMessage(imTarget, content)
    }

    fun sendImageMessage(imTarget: IMTarget, url: String) {
        IMManagerDelegate.get().sendImageMessage(imTarget, url)
    }

    fun sendAudioMessage(imTarget: IMTarget, path: String, duration: Int) {
        IMManagerDelegate.get().sendAudioMessage(imTarget, path, duration)
    }

    fun sendCustomMessage(imTarget: IMTarget, customMessage: JSONObject) {
        IMManagerDelegate.get().sendCustomMessage(imTarget, customMessage)
    }

    fun registerSeatListCallback() {
        IMManagerDelegate.get().registerSeatListCallback(this)
    }

    fun getSeatListModel() {
        IMManagerDelegate.get().getSeatListModel(conversation.id, this)
    }

    fun setMicStateModel(id: String, list: MicStateListModel) {
        IMManagerDelegate.get().setMicStateModel(id, list, this)
    }

    fun getMicStateModel() {
        IMManagerDelegate.get().getMicStateModel(conversation.id, this)
    }

    override fun onSeatListUpdate(list: SeatListModel) {
        AppLog.d(TAG, "seatList update")
        // Stores the new seat list, then merges it with the cached mic state if there is one.
        // Whichever of the two arrives second triggers the merge.
        chatRoomDriver.provide(list)
        val model: MicStateListModel? = chatRoomDriver.acquire(MicStateListModel::class.java)
        model?.let {
            handleSeatInfo(it, list)
        }
    }

    override fun onSeatListFail(error: String) {

    }

    override fun onMicStateListUpdate(list: MicStateListModel) {
        AppLog.d(TAG, "micList update")
        // Mirrors onSeatListUpdate: it stores the mic state and merges it with the cached seat
        // list.
        chatRoomDriver.provide(list)
        val model: SeatListModel? = chatRoomDriver.acquire(SeatListModel::class.java)
        model?.let {
            handleSeatInfo(list, it)
        }
    }

    override fun onMicStateListFail(error: String) {

    }

    private fun handleSeatInfo(micList: MicStateListModel, seatList: SeatListModel) {
        // A list with an equal time is still accepted. For example, if the last accepted time is
        // 100, a list at 90 is dropped and one at 100 is applied.
        if (seatList.updateAt < seatListUpdateTime) {
            AppLog.d(TAG, "seatList update time invalid, ignore")
            return
        }
        seatListUpdateTime = seatList.updateAt
        seatList.seatArray?.forEach {
            // Writes each seat's mic status, looked up by the seat's userId.
            it.micState = micList.getMicStatus(it.userId)
        }
        chatRoomDriver.observe(SeatListModel::class.java).update(Setter { seatList })
        // The driver callback is posted to run later, while the board message below is sent right
        // away.
        Utils.post {
            ChatRoomDriver.instance?.onSeatListChanged(seatList)
        }
        chatRoomDriver.dispatchMessage(BoardMessage.MSG_ROOM_SEAT_LIST_UPDATE, seatList)
    }

    /**
     * Each timer message reschedules itself, so the ping and seat sync cycles run until
     * unregisterIMService removes them.
     */
    override fun handleMessage(msg: Message?): Boolean {
        when (msg?.what) {
            ping -> {
                ping()
                handler.sendEmptyMessageDelayed(ping, 3000)
            }
            syncSeatList -> {
                getSeatListModel()
                // Fetches the seat list every 18000 ms.
                handler.sendEmptyMessageDelayed(syncSeatList, 18000)
            }
            else -> {
            }
        }
        return true
    }

    private fun retryJoinRoom() {
        if (retryCount >= 5) {
            return
        }
        // Waits 1000 ms before rejoining; the counter is raised only when the runnable actually
        // runs.
        handler.postDelayed(retryRunnable, 1000)
    }

    private val retryRunnable = Runnable {
        // The counter is raised before joinRoom(true) runs, so at most five retries occur.
        retryCount++
        joinRoom(true)
    }
}
