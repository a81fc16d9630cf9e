/*
 * Runs a one-to-one chat on top of the shared Conversation base class. startConversation registers
 * this object as an IM callback and as an event-bus subscriber, then clears unread status. After
 * 300 ms it loads the first history page and the peer's profile. Both onReceive overloads merge
 * messages into conversationList without duplicates, then update the view model on the main
 * worker. A block flag, read at start and changed through the menu, gates the send methods.
 * setViewModel must run before startConversation because mConversationViewModel is lateinit, and
 * finishConversation undoes the registrations.
 */
package com.brivarel.project.conversation

import android.content.Context
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.IMMessageWrapper
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.DailyLove
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.conversation.helper.NotificationHelper
import com.brivarel.project.conversation.helper.ReportHelper
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.model.DailyLoveMessageCreator
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.rong.eventbus.EventBus
import io.rong.imlib.model.Message

import org.json.JSONObject

class PrivateConversation(conversationBean: ConversationBean, lianmai:Boolean) : Conversation(conversationBean), IMManager.Callback {
    private val TAG = PrivateConversation::class.java.simpleName

    /**
     * When true, startConversation skips the block lookup (so isBlock stays false) and getUserInfo
     * skips the profile request.
     */
    private var lianMai = lianmai

    /**
     * Anchor passed to fetchMessageHistory; -1 until a message arrives, then taken from the last
     * item of each history page, or from the first single message if no page has arrived yet.
     */
    private var lastMessageId = -1

    /**
     * Stays false until the ReportHelper callback answers, so sends made before then go through.
     */
    private var isBlock = false

    /**
     * Set by fetchHistory and cleared only when a page arrives in the list overload of onReceive;
     * while true, further fetch requests return at once.
     */
    private var isFetching = false

    /**
     * False until the first history page is delivered; it decides which position onReceive scrolls
     * to.
     */
    private var isHistoryLoaded = false

    private lateinit var mConversationViewModel: ConversationViewModel

    /**
     * Ids of messages that arrived while in background; their notifications stay up until
     * clearNotification cancels them on resume.
     */
    private var unReadIdList: MutableList<Int> = mutableListOf<Int>()

    override fun startConversation() {
        AppLog.d(TAG, "startConversation")

        if (!lianMai){
            ReportHelper.isBlocked(mConversationBean.id, object : ReportHelper.OnBlockStatusListener {
                override fun onStatusCallback(isBlocked: Boolean) {
                    isBlock = isBlocked
                }

            })
        }

        // The daily-love control is hidden only when the peer's id equals the signed-in user's id,
        // that is, when chatting with oneself.
        mConversationViewModel.showDailyLove.set(!TextUtils.equals(
            UserManager.get().userInfo?.id, mConversationBean.id))

        EventBusManager.register(this)

        // An empty name keeps whatever title the view model already had until getUserInfo sets
        // one.
        if (!TextUtils.isEmpty(mConversationBean.name)) {
            mConversationViewModel.title.set(mConversationBean.name)
        }

        mConversationViewModel.currentConversationType.set(mConversationBean.conversationType)

        registerIMService()

        resetUnReadStatus()

        mConversationViewModel.openPrivateConversation()

        // Both requests are deferred by 300 ms on the main worker, after the callback registration
        // above.
        mainWorker.postDelayed({
            fetchHistory()
            getUserInfo()
        }, 300)
    }

    /**
     * Each send method forwards to the base class only while the peer is not blocked; otherwise it
     * shows a toast and nothing is sent.
     */
    override fun sendAudioMessage(path: String, duration: Int) {
        if (!isBlock) {
            super.sendAudioMessage(path, duration)
        }else{
            UIUtils.showToast(Boss7Application.appContext, "该用户已被你拉黑~")
        }

    }

    override fun sendCustomMessage(jsonObject: JSONObject) {
        if (!isBlock) {
            super.sendCustomMessage(jsonObject)
        } else {
            UIUtils.showToast(Boss7Application.appContext, "该用户已被你拉黑~")
        }
    }

    override fun sendImageMessage(path: String) {
        if (!isBlock) {
            super.sendImageMessage(path)
        }else{
            UIUtils.showToast(Boss7Application.appContext, "该用户已被你拉黑~")
        }

    }

    override fun sendTextMessage(text: String) {
        if (!isBlock){
            super.sendTextMessage(text)
        }else {
            UIUtils.showToast(Boss7Application.appContext, "该用户已被你拉黑~")
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // The input text is written only when it differs, so echoes of the same value do not
        // trigger another update.
        if (mConversationViewModel.inputText.get() != text.toString()) {
            mConversationViewModel.inputText.set(text.toString())
        }
    }

    override fun onSelIndexChanged(selStart: Int, selEnd: Int) {
    }

    override fun disposeTouchEvent() {
    }

    override fun setViewModel(conversationViewModel: ConversationViewModel) {
        AppLog.d(TAG, "setViewModel conversationViewModel = $conversationViewModel")
        mConversationViewModel = conversationViewModel
    }

    /**
     * The base class finishes first; the event-bus and IM callbacks are removed afterwards, and
     * then the private view is destroyed.
     */
    override fun finishConversation(finishView: Boolean, callback: (() -> Unit)?) {
        super.finishConversation(finishView, callback)

        EventBusManager.unregister(this)

        unregisterIMService()

        mConversationViewModel.destroyConversationView(ChatType.PRIVATE)
    }

    override fun showUsers() {
    }

    /**
     * Blocking needs an AppCompatActivity host; for any other view this does nothing. The callback
     * result replaces isBlock, so a later send is gated by it.
     */
    override fun openMenu() {
        val conversationView = mConversationViewModel.getConversationView()
        if (conversationView is AppCompatActivity) {
            ReportHelper.block(conversationView, mConversationBean.id, object : ReportHelper.OnBlockStatusListener {
                override fun onStatusCallback(isBlocked: Boolean) {
                    isBlock = isBlocked
                }
            })
        }
    }

    /**
     * Marks the peer as loved before the request returns; on success a love message is sent only
     * if the peer's name is known, and on error the flag is rolled back.
     */
    fun onEventMainThread(dailyLove: DailyLove) {
        mConversationViewModel.isDailyLoved.set(true)
        AppLog.d(TAG, "dailyLikeUser id = ${mConversationBean.id}")
        // The loved flag was set optimistically above; the love message goes out only after the
        // server accepts the like.
        FavouriteApi.dailyLikeUser(mConversationBean.id)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Any) {
                        AppLog.d(TAG, "dailyLikeUser success")
                        if (!TextUtils.isEmpty(mConversationBean.name)) {
                            DailyLoveMessageCreator(mConversationBean.id, mConversationBean.name).sendMessage()
                        }
                    }

                    override fun onError(e: Throwable) {
                        AppLog.d(TAG, "dailyLikeUser exception = $e")
                        mConversationViewModel.isDailyLoved.set(false)
                    }

                    override fun onComplete() {
                    }

                })
    }

    override fun onReceive(imMessage: IMMessage?) {
        AppLog.d(TAG, "onReceive isBackground = ${isBackground}, imMessage = $imMessage")
        // A null message is ignored, with no list or counter change.
        if (null == imMessage) {
            return
        }
        if (lastMessageId == -1) {
            lastMessageId = imMessage.messageId
        }

        // The merge runs on the calling thread; only the view-model updates below are posted to
        // the main worker.
        this.addMessageWithoutDuplication(imMessage)

        mainWorker.post {
            // A message counted as unread is being read now, so the global unread count drops by
            // one (e.g. 5 becomes 4). Then this target's unread status is cleared and the new
            // count is broadcast.
            if (imMessage.isUnReadMessage) {
                val unread = IMManagerDelegate.get().queryUnreadMessageCount() - 1
                IMManagerDelegate.get().setUnreadMessageCount(unread)
                resetUnReadStatus()
                EventBus.getDefault().post(UnreadMessageEvent(unread, "PrivateConversation"))
                AppLog.e("PrivateConversation：发送未读消息数---$unread")
            }
            // Only messages from the peer count as new arrivals; the list is refreshed in both
            // cases.
            if (!imMessage.isMe()) {
                mConversationViewModel.notifyNewMessageArrived(1)
            }
            mConversationViewModel.notifyDataChanged(conversationList)

            // In background, the notification is kept and its id is queued; in foreground it is
            // cancelled at once.
            if (isBackground) {
                unReadIdList.add(imMessage.messageId)
            } else {
                NotificationHelper.cancelNotification(imMessage.messageId)
            }
        }
    }

    override fun onReceive(messageList: List<IMMessage>?) {
        AppLog.d(TAG, "onReceive isBackground = ${isBackground}, messageList = $messageList")
        if (null == messageList) return


        addMessageWithoutDuplication(messageList)

        mainWorker.post {
            mConversationViewModel.notifyDataChanged(conversationList)
            // On the first page the list scrolls to the newest item; on later pages it scrolls to
            // the item that was at the top before the older batch was prepended, e.g. 80 items
            // after 50 loaded gives position 50.
            if (!isHistoryLoaded) {
                mConversationViewModel.scrollToPosition(conversationList.size -  1)
            } else {
                mConversationViewModel.scrollToPosition(messageList.size)
            }
            // From here on, every later page scrolls to the boundary of the prepended batch
            // instead of the newest item.
            isHistoryLoaded = true
            if (messageList.size > 0) {
                // The last item of the page becomes the anchor for the next fetch; an empty page
                // keeps the old anchor.
                lastMessageId = messageList[messageList.size - 1].messageId
            }
            // Clearing the flag here allows the next top-of-list scroll to fetch again.
            isFetching = false

            for (messageData: IMMessage in messageList) {
                if (isBackground) {
                    unReadIdList.add(messageData.messageId)
                } else {
                    NotificationHelper.cancelNotification(messageData.messageId)
                }
            }
        }
    }

    override fun onScrollState(recyclerView: RecyclerView?, newState: Int) {
        // Any scroll state change while the first child is visible asks for more history;
        // isFetching drops repeats while a request is pending.
        if (UIUtils.isFirstChildVisible(recyclerView)) {
            AppLog.e("私聊消息列表滑到顶部")
            fetchHistory()
        }
    }

    private fun fetchHistory() {
        AppLog.d(TAG, "fetchHistory isFetching = $isFetching")
        if (isFetching) {
            return
        }
        isFetching = true
        // Requests up to 50 messages for this target, anchored at lastMessageId.
        IMManagerDelegate.get().fetchMessageHistory(this@PrivateConversation.imTarget, lastMessageId, 50)

    }

    private fun resetUnReadStatus() {
        IMManagerDelegate.get().clearUnreadStatus(imTarget)
    }

    private fun registerIMService() {
        AppLog.d(TAG, "registerIMService id = ${imTarget.id}")
        IMManagerDelegate.get().addCallback(imTarget.id, this)
    }

    private fun unregisterIMService() {
        // Removal is keyed by the bean id and skipped when that id is null.
        if (null != mConversationBean.id) {
            IMManagerDelegate.get().removeCallback(mConversationBean.id)
        }
    }

    override fun startCall(context: Context) {
        // The call has a single participant, the peer, built from the bean's id and name.
        val user = UserInfo().apply {
            id = mConversationBean.id
            name = mConversationBean.name
        }
        val audioCall = AudioCall(ChatType.PRIVATE, RCloudCallManager.get().status, 1, arrayListOf(user))

        JumpUtil.startAudioCall(context, audioCall)
    }

    /**
     * Same call as the overload above, except for the extra false argument; lianMaiFilterModel is
     * not used.
     */
    override fun startCall(context: Context, lianMaiFilterModel: LianMaiFilterModel) {
        val user = UserInfo().apply {
            id = mConversationBean.id
            name = mConversationBean.name
        }

        val audioCall = AudioCall(ChatType.PRIVATE, RCloudCallManager.get().status, 1, arrayListOf(user))
        JumpUtil.startAudioCall(context, audioCall, false)
    }

    private fun getUserInfo() {
        if (!lianMai) {
            AppLog.d(TAG, "getUserInfo id = ${mConversationBean.id}")
            UserApi.getUserInfo(mConversationBean.id)
                    .subscribe(object : Observer<UserInfo> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(t: UserInfo) {
                            AppLog.d(TAG, "getUserInfo success")
                            // The returned profile replaces the bean's name and id and refreshes
                            // the cached user name, the title and the loved flag from the server.
                            UserManager.get().putUserInfo(t.id, t.name)
                            mConversationBean.name = t.name
                            mConversationBean.id = t.id
                            mConversationViewModel.title.set(t.name)
                            mConversationViewModel.isDailyLoved.set(t.isLike)
                        }

                        override fun onError(e: Throwable) {
                            AppLog.d(TAG, "getUserInfo exception = $e")
                        }

                        override fun onComplete() {
                        }
                    })
        }
    }

    /**
     * Returning to the foreground cancels notifications deferred while in background.
     */
    override fun onResume() {
        super.onResume()
        clearNotification()
    }

    private fun clearNotification() {
        for (number in unReadIdList) {
            NotificationHelper.cancelNotification(number)
        }
        // The list is emptied after cancelling, so each id is cancelled once.
        unReadIdList.clear()
    }

    fun onEventMainThread(message: Message) {
        // A raw message from the event bus is wrapped and handed to the delegate's parser for this
        // target.
        val imMessageWrapper = IMMessageWrapper()
        imMessageWrapper.message = message
        IMManagerDelegate.get().parse(this@PrivateConversation.imTarget, imMessageWrapper)
    }
}
