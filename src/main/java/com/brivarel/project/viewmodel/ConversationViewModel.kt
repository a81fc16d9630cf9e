/*
 * Holds the observable state that a conversation screen binds to: title, input, lyrics, the
 * new-message badge and media upload status. It forwards screen events to the attached view, but
 * only when that view is a ConversationView. setMediaSource sorts picked paths by extension into a
 * video queue and an image queue. sendImages drains the image queue in a coroutine, and sendVideos
 * uploads one video at a time through OssManager, starting the next upload from the success
 * callback. The upload counters build the "n/total" text and are cleared together by
 * resetVideoSource, while the badge depends on isLastChildShown being kept current by
 * setLastMessageShown.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.EmojiMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.oss.OssManager
import com.brivarel.project.common.utils.MediaUtils
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.SpaceInteractionModel
import com.brivarel.project.view.ConversationView
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConversationViewModel : BaseViewModel() {

    companion object {
        const val KEY_GUIDE = "conversation_guide"
    }

    /**
     * Running count of messages that arrived while the last message was off screen. It drops back
     * to 0 whenever setNewMessage hides the badge.
     */
    private var mNewMessageCount = 0

    var showInputMenuDelay = 0

    /**
     * Videos uploaded successfully in the current batch, shown as the numerator of the progress
     * text.
     */
    private var processCount = 0

    /**
     * Total videos queued since the last resetVideoSource, shown as the denominator.
     * setMediaSource never resets it, so two picks of two videos each give a total of 4.
     */
    private var videoCount = 0

    /**
     * While true, setNewMessage hides the badge whatever count it receives.
     */
    var isLastChildShown = true

    var newMessageContent = ObservableField<String>()

    var isNewMessageNotificationShown = ObservableBoolean(false)

    //公共statusBar title字段
    val title = ObservableField<String>()

    //base statusBar 是否点赞
    val isDailyLoved = ObservableBoolean(false)

    //base输入框字段
    val inputText = ObservableField<String>()

    //base输入框内 showDailyLove
    val showDailyLove = ObservableBoolean(false)

    //base 输入框内状态
    val currentSpaceUserStr = ObservableField<String>()

    //base 音乐
    val mainLyric = ObservableField<String>("歌词加载中...")

    val tLyric = ObservableField<String>()

    val progress = ObservableInt(0)

    val showTranslationLyric = ObservableBoolean(false)

    //IM聊天室
    val isMusicSpace = ObservableBoolean(false)

    /**
     * Starts at ChatType.CHAT_ROOM until a conversation type is set.
     */
    val currentConversationType = ObservableInt(ChatType.CHAT_ROOM)

    val iconType = ObservableInt(0)

    val isKeyboardShown = ObservableBoolean(false)

    val showInputMenu = ObservableInt(0)

    val showSend = ObservableBoolean(false)

    val postProgress = ObservableInt(0)

    val postVideo = ObservableBoolean(false)

    val postContent = ObservableField<String>()

    val postStatus = ObservableInt(0)

    /**
     * A deque is used so a failed upload can be pushed back to the front with addFirst and retried
     * first.
     */
    private var videoPath = LinkedBlockingDeque<String>()

    private var imagePath = LinkedBlockingDeque<String>()

    /**
     * A path that matches both extension lists goes into both queues. postStatus becomes 1 only
     * when at least one video was found, so image-only input leaves upload state untouched. For
     * example, two videos and one image give videoCount 2 and the text "视频上传中(0/2)".
     */
    fun setMediaSource(dataSource: List<String>) {
        var isVideo = false
        dataSource.forEach {
            if (MediaUtils.checkType(Boss7Application.getAppContext(), MediaUtils.videoExtensions, it)) {
                videoPath.add(it)
                videoCount++
                isVideo = true
            }
            if (MediaUtils.checkType(Boss7Application.getAppContext(), MediaUtils.imageExtensions, it)) {
                imagePath.add(it)
            }
        }
        if (isVideo) {
            postVideo.set(!videoPath.isEmpty())
            setVideoPostProgress(0)
            postStatus.set(1)
        }
    }

    fun sendImages(callBack: (String) -> Unit) {
        // With no dispatcher given, this runs on Dispatchers.Default, so callBack is invoked off
        // the main thread, once per path, 200 ms apart.
        GlobalScope.launch {
            if (!imagePath.isEmpty()) {
                do {
                    // take removes the head. The emptiness checks before the loop and after each
                    // pass keep it from waiting on an empty queue.
                    val path = imagePath.take()
                    callBack.invoke(path)
                    delay(200)
                } while (!imagePath.isEmpty())
            }
        }
    }

    /**
     * Only one upload is in flight at a time. The next path is taken only after onSuccess, so the
     * queue order is the upload order.
     */
    fun sendVideos(callBack: (String, MediaUtils.VideoExtra) -> Unit) {
        if (!videoPath.isEmpty()) {
            postStatus.set(1)
            val path = videoPath.take()
            val videoExtra = MediaUtils.getVideoExtra(path)
            OssManager.postVideo(path, object : OssManager.Callback() {
                override fun onProgress(percent: Int) {
                    super.onProgress(percent)
                    postProgress.set(percent)
                }

                override fun onSuccess(url: String) {
                    processCount++
                    setVideoPostProgress(processCount)
                    callBack.invoke(url, videoExtra)
                    // When the last video is done, the counters are cleared and postVideo goes
                    // false, but postStatus keeps its value.
                    if (videoPath.isEmpty()) {
                        resetVideoSource()
                    } else {
                        sendVideos(callBack)
                    }
                }

                override fun onFailed() {
                    // The path goes back to the head so a later sendVideos call retries the same
                    // file first. processCount is kept, so the progress text continues from where
                    // it stopped.
                    videoPath.addFirst(path)
                    postStatus.set(2)
                }
            })
        }
    }

    fun resetVideoSource() {
        videoCount = 0
        videoPath.clear()
        postVideo.set(false)
        postProgress.set(0)
        processCount = 0
    }

    private fun setVideoPostProgress(process: Int) {
        postContent.set("视频上传中($process/$videoCount)")
    }

    /**
     * setNewMessage(0) always takes the hide branch, so any change of visibility clears the badge
     * and the count.
     */
    fun setLastMessageShown(lastMessageShown: Boolean) {
        isLastChildShown = lastMessageShown
        setNewMessage(0)
    }

    /**
     * While scrolled away, counts add up: 3 then 2 arriving gives "5条最新消息".
     */
    fun checkNewMessageShown(count: Int) {
        if (isLastChildShown) {
            setNewMessage(0)
        } else {
            mNewMessageCount += count
            setNewMessage(mNewMessageCount)
        }
    }

    fun notifyHiStatusChanged(enable: Boolean) {
        getConversationView()?.onHiEnable(enable)
    }

    fun notifyPlayProgressChanged(currentTime: Int) {
        progress.set(currentTime)
        getConversationView()?.onMusicProgressChanged()
    }

    fun notifyMusicPlaying() {
        getConversationView()?.onMusicPlaying()
    }

    fun showInteraction(emojiMessage: EmojiMessage) {
        getConversationView()?.onInteraction(SpaceInteractionModel(UserInfo().apply {
            id = emojiMessage.senderUserId
            name = emojiMessage.userName
        }, emojiMessage.emoji))
    }

    fun openChatRoomConversation() {
        getConversationView()?.openChatRoomConversation()
    }

    fun openGroupConversation() {
        getConversationView()?.openGroupConversation()
    }

    fun openPrivateConversation() {
        getConversationView()?.openPrivateConversation()
    }

    fun destroyConversationView(conversationType: Int) {
        getConversationView()?.onConversationDestroy(conversationType)
    }

    /**
     * This stores count as the total rather than adding it. A count of 120 shows "99+条最新消息", and a
     * count of 0 or below, or being at the bottom, hides the badge and clears the text.
     */
    fun setNewMessage(count: Int) {
        if (!isLastChildShown && count > 0) {
            mNewMessageCount = count
            if (mNewMessageCount > 99) {
                newMessageContent.set("99+条最新消息")
            } else {
                newMessageContent.set(mNewMessageCount.toString() + "条最新消息")
            }
            isNewMessageNotificationShown.set(true)
        } else {
            isNewMessageNotificationShown.set(false)
            mNewMessageCount = 0
            newMessageContent.set("")
        }
    }

    /**
     * Titles of 8 or more characters get the smaller dimension. A null title counts as length 0
     * and gets the larger one.
     */
    fun getTitleSize(): Float {
        return if ((title.get()?.length ?: 0) >= 8) {
            Boss7Application.getAppContext().resources.getDimension(R.dimen.chat_title_low)
        } else {
            Boss7Application.getAppContext().resources.getDimension(R.dimen.chat_title_big)
        }
    }

    fun notifyDataChanged(messageList: List<ConversationMessage>) {
        getConversationView()?.onDataChanged(messageList)
    }

    fun notifyNewMessageArrived(newMessageCount: Int) {
        getConversationView()?.onNewMessageArrived(newMessageCount)
    }

    fun scrollToPosition(position: Int) {
        getConversationView()?.onScrollToPosition(position)
    }

    fun notifyConversationCreated(conversationBean: ConversationBean) {
        getConversationView()?.onConversationCreated(conversationBean)
    }

    fun shareSpace(conversationBean: ConversationBean) {
        getConversationView()?.shareSpace(conversationBean)
    }

    fun notifySpaceUserListFetched(spaceUserList: List<SpaceUser>) {
        getConversationView()?.onSpaceUserListFetched(spaceUserList)
    }

    /**
     * The JVM name is changed because the conversationView property below also compiles to a
     * getConversationView() getter. Java callers use readConversationView.
     */
    @JvmName("readConversationView")
    fun getConversationView(): ConversationView? {
        return baseView as? ConversationView
    }

    val conversationView: ConversationView?
        get() = getConversationView()
}
