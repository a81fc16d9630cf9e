/*
 * Runs one chat room conversation on top of Conversation. startConversation registers IM and
 * EventBus listeners and joins the room through RoomApi, or reuses the bean MiniSpaceService
 * already holds for the same room id. onJoinedRoom adds local introduction, invite and system
 * messages to conversationList and starts member polling; for music rooms it also starts playback
 * and lyric loading, whose result reaches spaceHandler on the main looper. onReceive labels,
 * stores and announces incoming IM messages, and counts them as unread in mini mode. Leaving runs
 * finishConversation, an optional dialog, finish and quitRoom, whose success calls
 * executeQuitRoom. setViewModel must run first, because the lateinit mConversationViewModel is
 * read nearly everywhere.
 */
package com.brivarel.project.conversation

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import com.brivarel.project.common.network.common.RobotConst
import com.brivarel.project.view.ConversationView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.bean.SpaceUser
import com.brivarel.project.chat.MiniSpaceEvent
import com.brivarel.project.chat.UnReadMessageEvent
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.ChatLonelyMessage
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.EmojiMessage
import com.brivarel.project.common.im.message.HotCommentsMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.ImageMessage
import com.brivarel.project.common.im.message.IntroductionMessage
import com.brivarel.project.common.im.message.InviteFriendMessage
import com.brivarel.project.common.im.message.MessageType
import com.brivarel.project.common.im.message.RobotMessage
import com.brivarel.project.common.im.message.RoomSystemMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.im.parser.MessageUtils
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CommentApi
import com.brivarel.project.common.network.api.CommonApi
import com.brivarel.project.common.network.api.FavouriteApi
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.common.Hello
import com.brivarel.project.common.network.bean.turing.RobotResponse
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.ExecutorsUtils
import com.brivarel.project.common.utils.GuideHelper
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.common.work.HandlerScheduler
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.MentionHelper
import com.brivarel.project.conversation.helper.MusicPlayHelper
import com.brivarel.project.conversation.helper.NotificationHelper
import com.brivarel.project.conversation.helper.RobotHelper
import com.brivarel.project.conversation.music.LyricBean
import com.brivarel.project.conversation.music.LyricUtils
import com.brivarel.project.corpus.CorpusHelper
import com.brivarel.project.event.ForceLogoutEvent
import com.brivarel.project.event.InviteFriendEvent
import com.brivarel.project.event.MessageBoardEvent
import com.brivarel.project.event.MusicEvent
import com.brivarel.project.event.PokeBackEvent
import com.brivarel.project.event.PokedEvent
import com.brivarel.project.event.RobotModeEvent
import com.brivarel.project.event.SpaceCollectSuccess
import com.brivarel.project.event.SpaceQuitSuccessEvent
import com.brivarel.project.model.Constant
import com.brivarel.project.model.GuideModel
import com.brivarel.project.model.HelloDictModel
import com.brivarel.project.service.MiniSpaceService
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.component.DropMenuFragment
import com.brivarel.project.ux.component.OnItemClickListener
import com.brivarel.project.ux.dialog.AlertFragment
import com.brivarel.project.ux.dialog.MentionedUserListFragment
import com.brivarel.project.ux.dialog.SpaceMenuFragment
import com.brivarel.project.ux.dialog.SpaceUserListFragment
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.HotCommentsViewModel
import com.youngfeng.snake.util.SoftKeyboardHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.rong.eventbus.EventBus
import java.util.ArrayList
import kotlin.random.Random

/**
 * Registered with IMManagerDelegate as an IMManager.Callback under imTarget.id in
 * registerIMService, and removed under mConversationBean.id in unregisterIMService. isMySpace is
 * read only when the mini mode menu item posts MiniSpaceEvent.
 */
class SpaceConversation(conversationBean: ConversationBean, val isMySpace: Boolean = false) : Conversation(conversationBean), IMManager.Callback {
    val TAG: String = javaClass.simpleName
    /**
     * Private to this conversation. startConversation observes its hotComments live data with the
     * hosting activity as lifecycle owner, and puts any non-empty result at the head of
     * conversationList as one HotCommentsMessage.
     */
    private val mHotCoViewModel = HotCommentsViewModel()
    /**
     * Turned true before the guide is requested, so startSeeUserGuide hands at most one request to
     * guideModel per instance, however many messages arrive.
     */
    private var isUserGuideMessageAppear: Boolean = false
    /**
     * Becomes true once a non-empty hottest-message list has been added. After that,
     * startLonelyTimer no longer creates a timer.
     */
    private var isLonelyMessageAppear: Boolean = false
    /**
     * Holds the same four positions as countMenuList, so a position chosen in the timed-close menu
     * indexes both arrays. Position 0 holds zero minutes.
     */
    val countDownMinutes = intArrayOf(0, 15, 30, 60)
    private val guideModel = GuideModel()
    /**
     * Cancelled by finish, so a pending timed close does not run after leaving has begun.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Two-second timer behind the automatic robot hello. startRobotAutoHelloTimer cancels and
     * replaces it on every call.
     */
    private var robotTimer: CountDownTimer? = null
    /**
     * Created anew in checkStartMusicService each time playback starts. A null helper counts as
     * not playing there, and setMusicVolume and stopMusicService do nothing until it exists.
     */
    private var musicHelper: MusicPlayHelper? = null
    private var lonelyTimer: CountDownTimer? = null
    /**
     * Labels of the timed-close drop menu, shown in this order. The entry at
     * countDownMenuSelectedPosition gets the selected icon.
     */
    private val countMenuList = arrayListOf("不开启", "15分钟", "30分钟", "60分钟")
    /**
     * Starts at 0, so the first entry is marked as chosen when the menu first opens.
     */
    var countDownMenuSelectedPosition = 0
    /**
     * Menu state handed to SpaceMenuFragment in openMenu and posted on EventBus after collection
     * changes. syncSpaceMenuArguments overwrites collected, hasMusic, loved, isSelf, status and
     * showMiniMenu from mConversationBean. Here, isSelf is first computed from the user signed in
     * when the object is built.
     */
    val argument = SpaceMenuFragment.MenuArgument(TextUtils.equals(UserManager.get().userInfo?.id, mConversationBean.creatorId), mConversationBean.status, false, false,
            false, "定时关闭", false)
    private val helloDictModel = HelloDictModel()
    /**
     * Music stream volume as a fraction between 0 and 1, captured by initMusicConfig. A MusicEvent
     * with isPlay true restores both channels to this value.
     */
    private var currentMusicVolume: Float = 0f
    /**
     * Gate for the hi action. sendHello clears it while a hello goes out, and spaceHandler sets it
     * again three seconds later; the view model is told of each change.
     */
    private var hiEnable: Boolean = true
    /**
     * Cursor start reported by onSelIndexChanged. The mention event splices the chosen user's name
     * into the input text at this index.
     */
    private var mSelStart = 0
    var spaceMenuFragment: SpaceMenuFragment? = null
    private val mentionHelper = MentionHelper()
    var isFinished = false
    /**
     * Sorted copy of the latest room member list, replaced on every onSpaceUserListFetched. It is
     * null until the first fetch, so mention lookup, showUsers and checkInRoom do nothing before a
     * join.
     */
    private var mUserList: ArrayList<UserInfo>? = null
    /**
     * Lyrics delivered to spaceHandler. It becomes null when the lyric request gave anything other
     * than a LyricBean, and the lyric functions then leave the shown text unchanged.
     */
    private var lryicBean: LyricBean? = null
    /**
     * Periodic room-member poll with a 3000 ms period. startRoomUsersLongPolling rebuilds it; it
     * is stopped on finish, on quit and, for rooms without music, on pause.
     */
    private var handlerScheduler: HandlerScheduler? = null
    /**
     * Index of the translation line last shown. displayLyric asks queryLyric for the line after
     * it.
     */
    private var currentTLyricIndex: Int = 0

    /**
     * True from the first onJoinedRoom until a successful quit. It limits the one-time join setup
     * to the first join and gates polling and music start. isJoined is separate and is set at the
     * start of onJoinedRoom.
     */
    private var isJoinRoom = false
    /**
     * Set once the automatic robot hello has been shown. After that, no new auto-hello timer is
     * started for this instance.
     */
    private var hasRobotAutoHelloShow = false

    /**
     * Blocks a second menu while one is open. Only the menu's close event, item 7, clears it.
     */
    private var isMenuOpening = false

    /**
     * Holds the finishConversation callback while the leave dialog is open, so the confirm button
     * can pass it to finish.
     */
    private var leaveCallback: (() -> Unit)? = null

    lateinit var mConversationViewModel: ConversationViewModel

    /**
     * Index of the main lyric line last shown. seekToLyric and queryLyric update it.
     */
    private var currentMainLyricIndex: Int = 0
    /**
     * Main-looper handler. Message 1 carries the LyricBean loaded on a worker thread by
     * requestLyric, and message 2 triggers likeSpace; sendHello also posts its three-second
     * re-enable here. Returning false lets Handler.handleMessage run as well, and a plain Handler
     * leaves that empty.
     */
    private val spaceHandler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> {
                // Anything other than a LyricBean, null included, clears the stored lyrics, so the
                // placeholder set next stays on screen.
                lryicBean = if (msg.obj is LyricBean) msg.obj as LyricBean else null
                // The placeholder is shown first and is replaced only when lyric.status is true
                // and seekToLyric finds a line.
                mConversationViewModel.mainLyric.set("暂无歌词")
                lryicBean?.let { lyric ->
                    if (lyric.status) {
                        // Driven by the size of mainLyricList: any main line makes the flag true,
                        // and an empty or null list makes it false.
                        mConversationViewModel.showTranslationLyric.set((lyric.mainLyricList?.size ?: 0) > 0)
                        // Jumps to the line at the playDuration held in the room bean, not to the
                        // first line.
                        seekToLyric(mConversationBean.playDuration)
                    } else {
                        mConversationViewModel.mainLyric.set("暂无歌词")
                    }
                }
            }
            2 -> {
                likeSpace()
            }
        }
        return@Handler false
    }

    /**
     * 是否在迷你模式下
     */
    private var isMiniMode = false

    /**
     * 是否已成功加入房间
     */
    private var isJoined = false

    /**
     * 迷你模式下收到的未读消息数
     */
    private var unReadCount = 0

    fun getUnReadCount(): Int {
        return unReadCount
    }

    fun setUnReadCount(unReadCount: Int) {
        this.unReadCount = unReadCount
    }

    protected fun isMiniMode(): Boolean {
        return isMiniMode
    }

    protected fun setMiniMode(miniMode: Boolean) {
        isMiniMode = miniMode
    }

    protected fun isJoined(): Boolean {
        return isJoined
    }

    protected fun setJoined(joined: Boolean) {
        isJoined = joined
    }

    override fun setViewModel(conversationViewModel: ConversationViewModel) {
        mConversationViewModel = conversationViewModel
    }

    /**
     * Resuming restarts music if it is not playing and restarts member polling once joined. It
     * also cancels the notifications recorded in unReadIdList.
     */
    override fun onResume() {
        super.onResume()
        checkStartMusicService()
        startRoomUsersLongPolling()
        clearNotification()
    }

    /**
     * Paired with onResume. For music rooms the poll keeps running; see stopRoomUsersLongPolling.
     */
    override fun onPause() {
        super.onPause()
        stopRoomUsersLongPolling()
    }

    /**
     * Keeps the view model's input text and mention state in step with the edit box, and tracks
     * nothing without a member list. When mentionHelper reports a new mention at this edit, the
     * picker opens with every member except the current user. When mentionHelper returns rewritten
     * text, that text replaces the input and the plain sync below is skipped.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        if (mUserList.isNullOrEmpty() || (mUserList?.size ?: 0) <= 0) {
            return
        }
        if (mentionHelper.checkMentioned(text.toString(), start, lengthAfter)) {
            showUserList(ArrayList(mUserList?.filter { it.id != UserManager.get().userInfo?.id } ?: listOf()))
        }
        mentionHelper.onTextChanged(text.toString(), start)?.let {
            mConversationViewModel.inputText.set(it)
            return
        }
        // Writes only when the view model's text differs from the edited text.
        if (mConversationViewModel.inputText.get() != text.toString()) {
            mConversationViewModel.inputText.set(text.toString())
        }
    }

    override fun onSelIndexChanged(selStart: Int, selEnd: Int) {
        mSelStart = selStart
    }

    /**
     * Resets the per-session flags and unread count, then registers the IM callback, starts the
     * join and registers on EventBus under the room id. joinRoom is asynchronous, so the member
     * list, menu state and music appear only when onJoinedRoom runs later.
     */
    override fun startConversation() {
        val viewBase = mConversationViewModel.conversationView as? ActivityBase
        viewBase?.removeInserts()
        isFinished = false
        isJoinRoom = false
        isMiniMode = false
        unReadCount = 0
        mConversationViewModel.title.set(mConversationBean.name)
        mConversationViewModel.currentConversationType.set(mConversationBean.conversationType)
        registerIMService()
        joinRoom()
        EventBusManager.register(mConversationBean.id, this)
        mConversationViewModel.openChatRoomConversation()
        mConversationViewModel.iconType.set(mConversationBean.type)

        viewBase?.let {
            // A value already present means an earlier start fetched the comments. This return
            // leaves startConversation without adding a second observer or making a second fetch.
            if (mHotCoViewModel.hotComments.value != null) return
            mHotCoViewModel.hotComments.observe(it, Observer<List<LeaveMsg>> { messageList ->
                if (messageList != null && messageList.isNotEmpty()) {
                    createHotCommentsMessage(messageList)
                }
            })
            mHotCoViewModel.fetchHotComments(mConversationBean.id)
        }

    }

    /**
     * The teardown steps here run at once, but the server quit can wait. While the warning
     * preference is true and the view is to be closed, an activity host gets a confirmation dialog
     * and the callback waits in leaveCallback; otherwise finish runs straight away.
     */
    public override fun finishConversation(finishView: Boolean, callback: (() -> Unit)?) {
        super.finishConversation(finishView, callback)
        isFinished = true
        guideModel.onDestroy()
        handlerScheduler?.stop()
        val context = Boss7Application.getAppContext()
        // The preference defaults to true, so the first exit that closes the view asks for
        // confirmation.
        if (SharePreferenceUtils.readBoolean(context, CHAT_SHOW_WARN_KEY, true) && finishView) {
            (mConversationViewModel.conversationView as? Activity)?.let {
                leaveCallback = callback
                showLeaveSpaceDialog(it)
            }
        } else {
            finish(finishView, callback)
        }
    }

    /**
     * Batch delivery is only logged here; nothing from it is added to conversationList.
     */
    override fun onReceive(messageList: List<IMMessage>?) {
        AppLog.d(TAG, "onReceive isBackground = $isBackground, messageList = $messageList")
    }


    /**
     * Handles one incoming message. It counts the message as unread in mini mode and sends emoji
     * messages only to showInteraction. Other messages get owner and newcomer labels, are stored
     * and shown on the main thread, trigger a welcome reply to pokes and may raise a notification.
     */
    override fun onReceive(imMessage: IMMessage?) {
        AppLog.d(TAG, "onReceive isBackground = $isBackground, imMessage = $imMessage")
        imMessage?.let {
            if (isMiniMode) {
                // In mini mode every non-null message is counted, own and emoji messages included,
                // and the new total is posted as UnReadMessageEvent.
                unReadCount++
                EventBus.getDefault().post(UnReadMessageEvent(unReadCount))
            }
            when (it) {
                is EmojiMessage -> {
                    // Emoji messages only go to showInteraction on the main thread. The return
                    // skips labelling, storing, poke handling and notifications for them.
                    mainWorker.post {
                        if (it.isMe() && it.sendStatus == IMMessage.SEND_SUCCESS) {
                            mConversationViewModel.showInteraction(it)
                        } else {
                            mConversationViewModel.showInteraction(it)
                        }
                    }
                    return
                }
                else -> {
                    mainWorker.post(NewMessagePoster(imMessage))
                }
            }
            // A text, audio or image message from someone else restarts the two-second robot hello
            // countdown and asks for guide 0 and the member guide. Own messages and other types do
            // not.
            mainWorker.post {
                if (!imMessage.isMe() && (imMessage is AudioMessage || imMessage is TextMessage || imMessage is ImageMessage)) {
                    startRobotAutoHelloTimer()
                    showGuide(0)
                    startSeeUserGuide()
                }
            }
            // Compared with the room creator's id, so every message from the creator carries the
            // owner label.
            if (TextUtils.equals(mConversationBean.creatorId, it.senderUserId))
                it.identity = Boss7Application.getAppContext().getString(R.string.space_owner)
            // Scans the room's users for the sender. A sender whose createTime is at most three
            // days back, by TimeUtil.daysBetween, gets the newcomer label: 2 days gives it, 4 does
            // not. The scan stops at the first id match.
            if (mConversationBean.users != null && mConversationBean.users.size > 0) {
                for (user in mConversationBean.users) {
                    if (imMessage.senderUserId.equals(user.id)) {
                        if (TimeUtil.daysBetween(user.createTime) <= 3) {
                            it.sprout = Boss7Application.getAppContext().getString(R.string.sprout)
                        }
                        break
                    }
                }
            }
            // Labels are set before storing, so the stored message already carries them when the
            // list is redrawn.
            addMessageWithoutDuplication(imMessage)
            mainWorker.post {
                // The new-message notice is raised only for messages from others; the list is
                // redrawn for all.
                mConversationViewModel.notifyDataChanged(conversationList)
                if (!it.isMe()) {
                    mConversationViewModel.notifyNewMessageArrived(1)
                }
            }
            val msgType = it.msgType
            // A poke triggers sayWelcome, which sends something only when the current user is the
            // room creator and the room has an opening line.
            if (msgType != null && MessageType.POKE == msgType) {
                sayWelcome(it.userName, it.senderUserId ?: "")
            }
            // Reached for every non-emoji message; showNotification itself filters by type,
            // background state and mini mode.
            showNotification(imMessage)
        }
    }

    /**
     * Adds robot handling around the normal send. The reply "好啊" right after a robot hello turns
     * robot mode on and shows the robot start message 300 ms later. Text beginning with
     * RobotConst.ROBOT_START has ROBOT_PREFIX stripped when it contains it, and ROBOT_START
     * stripped otherwise; "不聊了" then turns robot mode off, and any other content is sent to the
     * robot service. super sends the original text in every case.
     */
    override fun sendTextMessage(text: String) {
        AppLog.d(TAG, "sendTextMessage text = $text")
        when (text) {
            "好啊" -> {
                if (isLastRobotHelloMessage()) {
                    EventBusManager.sendEvent(RobotModeEvent(true))
                    Handler().postDelayed({
                        showRobotMessage(RobotMessage.TYPE_START)
                    }, 300)
                }
            }
        }
        if (text.startsWith(RobotConst.ROBOT_START)) {
            val content = if (text.contains(RobotConst.ROBOT_PREFIX)) text.substring(RobotConst.ROBOT_PREFIX.length) else text.substring(RobotConst.ROBOT_START.length)
            when (content) {
                "不聊了" -> {
                    EventBusManager.sendEvent(RobotModeEvent(false))
                }
                else -> getRobotReplyMessage(content)
            }
        }

        super.sendTextMessage(text)

    }

    /**
     * A null opening is stored as an empty string, which sayWelcome treats as having no opening
     * line.
     */
    override fun updateWelcomeNew(hi: String?) {
        mConversationBean.opening = hi ?: ""
    }

    /**
     * Forwards a message board post made for this room as one custom message. The three checks
     * exclude each other, so at most one message is sent, and a post with neither thumbnail nor
     * content sends nothing.
     */
    fun onEventMainThread(messageEvent: MessageBoardEvent) {
        val leaveMsg = messageEvent.leaveMsg
        if (TextUtils.equals(leaveMsg.roomId, mConversationBean.id)) {
            if (leaveMsg.thumbUrl != null && leaveMsg.content != null)
                sendCustomMessage(ConversationHelper.obtainMessageBoardMessage(leaveMsg.content, leaveMsg.thumbUrl))
            if (leaveMsg.thumbUrl != null && leaveMsg.content == null)
                sendCustomMessage(ConversationHelper.obtainMessageBoardMessage(null, leaveMsg.thumbUrl))
            if (leaveMsg.thumbUrl == null && leaveMsg.content != null)
                sendCustomMessage(ConversationHelper.obtainMessageBoardMessage(leaveMsg.content, null))
        }
    }

    /**
     * Uses the cached hello dictionary when it has entries. Otherwise it fetches the dictionary,
     * caches it in UserManager and sends from it. When the fetch completes, the hi action is
     * enabled again; on error a toast is shown.
     */
    override fun sendHi() {
        AppLog.d(TAG, "sendHi")
        super.sendHi()
        val helloDict = UserManager.get().helloDict
        if (helloDict != null && helloDict.isNotEmpty()) {
            sendHello(helloDict)
        } else {
            AppLog.d(TAG, "fetchHelloDict")
            CommonApi.fetchHelloDict().subscribe(object : io.reactivex.Observer<List<Hello>> {
                override fun onComplete() {
                    hiEnable = true
                    mConversationViewModel.notifyHiStatusChanged(hiEnable)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(helloList: List<Hello>) {
                    AppLog.d(TAG, "fetchHelloDict success")
                    UserManager.get().helloDict = helloList
                    sendHello(helloList)
                }

                override fun onError(e: Throwable) {
                    AppLog.d(TAG, "fetchHelloDict exception = $e")
                    UIUtils.showToast(Boss7Application.getAppContext(), "网络错误")
                }
            })
        }
    }

    override fun showHelloRobot() {
        showRobotMessage(RobotMessage.TYPE_HELLO)
    }

    override fun updateNotice(introduce: String) {
        mConversationBean.introduce = introduce
    }

    /**
     * 最后一条机器人招呼消息
     */
    override fun isLastRobotHelloMessage(): Boolean {
        // Finds the newest message that is either msgType 1 or a robot hello, and reports whether
        // it is the robot's. When no message matches, the result is false.
        val lastRobotHello = conversationList.lastOrNull {
            it.msgType == MessageType.MY_TEXT || (it is RobotMessage && it.type == RobotMessage.TYPE_HELLO)
        }
        return lastRobotHello is RobotMessage
    }

    /**
     * Only the current user's own pokes add a local notice here; pokes by others are not shown
     * from this event.
     */
    fun onEventMainThread(pokedEvent: PokedEvent) {
        if (pokedEvent.senderId == UserManager.get().userInfo?.id) {
            conversationList.add(ConversationHelper.obtainMyPokeMessage(pokedEvent.pokedUserName))
            notifyMessageListChanged()
        }
    }

    /**
     * Same rule as the poke event: only a poke back sent by the current user adds a local notice.
     */
    fun onEventMainThread(pokeBackEvent: PokeBackEvent) {
        if (pokeBackEvent.senderId == UserManager.get().userInfo?.id) {
            conversationList.add(ConversationHelper.obtainMyPokeBackMessage(pokeBackEvent.pokedUserName))
            notifyMessageListChanged()
        }
    }

    /**
     * Pausing mutes the player by setting both channels to 0 instead of stopping it, and playing
     * restores the fraction read by initMusicConfig. Before the helper exists, both branches do
     * nothing.
     */
    fun onEventMainThread(musicEvent: MusicEvent) {
        if (musicEvent.isPlay) {
            setMusicVolume(currentMusicVolume, currentMusicVolume)
        } else {
            setMusicVolume(0f, 0f)
        }
    }

    /**
     * Forced logout skips the server quit and finish. Listeners and polling are torn down, the
     * view is closed through the default finishView, and music stops.
     */
    fun onEventMainThread(loginEvent: ForceLogoutEvent) {
        executeQuitRoom()
        stopMusicService()
    }

    fun onEventMainThread(inviteFriendEvent: InviteFriendEvent) {
        mConversationViewModel.shareSpace(mConversationBean)
    }

    /**
     * Shows the invitation locally first, then sends it to the room as a custom message.
     */
    fun onEventMainThread(inviteGroup: InviteGroup) {
        conversationList.add(ConversationHelper.obtainInviteMessage(inviteGroup))
        mConversationViewModel.notifyNewMessageArrived(1)
        mConversationViewModel.notifyDataChanged(conversationList)
        sendCustomMessage(ConversationHelper.obtainSendInviteGroupMessage(inviteGroup))
    }

    /**
     * The flag stays set until the menu reports item 7, so repeated calls open only one menu.
     * Arguments are synced from the bean before they are bundled, and every menu click is routed
     * to performMenuEvent. Only an AppCompatActivity host shows it.
     */
    override fun openMenu() {
        if (isMenuOpening) {
            return
        }
        isMenuOpening = true
        val viewBase = mConversationViewModel.conversationView
        if (viewBase is AppCompatActivity) {
            spaceMenuFragment = SpaceMenuFragment()
            val bundle = Bundle()
            syncSpaceMenuArguments()
            bundle.putParcelable("spaceMenu_ARGUMENT", argument)
            spaceMenuFragment?.setArguments(bundle)
            spaceMenuFragment?.setMenuClickListener(object : SpaceMenuFragment.MenuClickListener {
                override fun onMenuItemClick(item: Int) {
                    performMenuEvent(item)
                }
            })

            spaceMenuFragment?.show(viewBase)
        }

    }

    /**
     * Shows the member list together with the current bean. It does nothing before the first
     * member fetch or when the host is not an AppCompatActivity.
     */
    override fun showUsers() {
        mUserList?.let {
            when (val viewBase = mConversationViewModel.conversationView) {
                is AppCompatActivity -> SpaceUserListFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("space_user_list", it)
                        putParcelable("space_conversation", mConversationBean)
                    }
                }.show(viewBase)
            }
        }
    }

    /**
     * Opens the message activity when the host is an AppCompatActivity; other hosts are ignored.
     */
    override fun disposeTouchEvent() {
        (mConversationViewModel.conversationView as? AppCompatActivity)?.let {
            JumpUtil.startMessageActivity(it)
        }
    }

    @Deprecated("1.6.2在空间里移除留言板")
    private fun startLonelyTimer() {
        lonelyTimer?.cancel()
        if (lonelyTimer == null && mConversationBean.status != -1 && !isLonelyMessageAppear) {
            lonelyTimer = object : CountDownTimer(1000 * 5.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    fetchHottestMessage()
                }
            }

            lonelyTimer?.start()
        }
    }

    /**
     * Every call restarts the two-second wait, so the hello shows two seconds after the latest
     * qualifying event: messages at 0 s and 1.5 s give a hello at 3.5 s. Frozen rooms (status -1),
     * and rooms where the hello has already shown, get no new timer.
     */
    private fun startRobotAutoHelloTimer() {
        if (robotTimer != null) {
            robotTimer?.cancel()
            robotTimer = null
        }
        if (mConversationBean.status != -1 && !hasRobotAutoHelloShow) {
            robotTimer = object : CountDownTimer(1000 * 2.toLong(), 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    showRobotMessage(RobotMessage.TYPE_HELLO)
                    hasRobotAutoHelloShow = true
                }
            }
            robotTimer?.start()
        }
    }

    /**
     * Loads the room's hottest board messages. When any come back, they are appended as one
     * ChatLonelyMessage and isLonelyMessageAppear is set; errors are only logged.
     */
    private fun fetchHottestMessage() {
        AppLog.d(TAG, "fetchHottestMessage roomId = ${mConversationBean.id}")
        CommentApi.getHottestMessageList(mConversationBean.id).subscribe(object : io.reactivex.Observer<List<LeaveMsg>> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(messageList: List<LeaveMsg>) {
                AppLog.d(TAG, "fetchHottestMessage success")
                if (messageList.isNotEmpty()) {
                    isLonelyMessageAppear = true
                    val message = ChatLonelyMessage()
                    message.messageList = messageList
                    MessageUtils.defineMsgType(message)
                    conversationList.add(message)
                    notifyMessageListChanged()
                }
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "fetchHottestMessage exception = $e")
            }
        })
    }

    /**
     * Asks guideModel for the "userGuide" guide once per instance. When its callback runs, a room
     * system message is appended and the list is redrawn.
     */
    private fun startSeeUserGuide() {
        if (!isUserGuideMessageAppear) {
            isUserGuideMessageAppear = true
            val context: Context = Boss7Application.getAppContext()
            guideModel.startUserGuide(context, "userGuide") {
                val message = RoomSystemMessage()
                message.message = "聊的还不错？点击头像了解Ta更多"
                MessageUtils.defineMsgType(message)
                conversationList.add(message)
                notifyMessageListChanged()
            }
        }
    }

    /**
     * Only acts after a join. The old scheduler is stopped before it is replaced, so one poll per
     * conversation is kept, and the callback receives this conversation.
     */
    private fun startRoomUsersLongPolling() {
        if (isJoinRoom) {
            handlerScheduler?.stop()
            handlerScheduler = HandlerScheduler.Builder()
                    .setPeriod(3000)
                    .setCallBack(RoomUsersPollingCallback(this))
                    .build()
        }
    }

    /**
     * Runs after each member list update. When the conversation is still open and the current
     * user's id is missing from the list, the room is joined again through joinRoom.
     */
    private fun checkInRoom() {
        mUserList?.let {
            if (!isFinished) {
                var inRoom = false
                for (info in it) {
                    if (info.id == UserManager.get().userInfo?.id) {
                        inRoom = true
                    }
                }
                if (!inRoom) {
                    AppLog.e("用户不在「" + mConversationBean.name + "」时空里")
                    joinRoom()
                }
            }
        }
    }

    /**
     * Reuses the mini service's conversation when it holds the same room and this instance has not
     * joined yet. In that case the unread count drops to 0, the service's bean is adopted without
     * default messages, and no request is made. Otherwise RoomApi.joinRoom is called: its result
     * goes to onJoinedRoom, and a failure shows the server message or a default text and closes
     * the view.
     */
    private fun joinRoom() {
        if (Utils.isEqualsNotNull(MiniSpaceService.get().spaceConversation?.mConversationBean?.id, mConversationBean.id) && !isJoinRoom) {
            unReadCount = 0
            EventBus.getDefault().post(UnReadMessageEvent(unReadCount))
            onJoinedRoom(MiniSpaceService.get().spaceConversation?.mConversationBean as ConversationBean, false)
            AppLog.d("Space", "try to join space while already joined")
            return
        }
        RoomApi.joinRoom(mConversationBean.id).subscribe(object : io.reactivex.Observer<ConversationBean> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(conversationBean: ConversationBean) {
                onJoinedRoom(conversationBean)
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "joinRoom exception = $e")
                UIUtils.showToast(Boss7Application.getAppContext(), e.message ?: "无法进入时空")
                mConversationViewModel.destroyConversationView(ChatType.CHAT_ROOM)
            }
        })
    }

    /**
     * Applies a join result and ignores results that arrive after finishing. The guarded block
     * runs only on the first join of a session. Member list, view model notice, music start and
     * polling are refreshed on every call, including rejoins from checkInRoom.
     */
    private fun onJoinedRoom(conversationBean: ConversationBean, showDefaultMessage: Boolean = true, checkUser: Boolean = true) {
        if (isFinished) {
            return
        }
        isJoined = true
        // Read before the bean is replaced, so the flag comes from the bean held before this join
        // result.
        val openMessageBoard = mConversationBean.openMessageBoard
        if (openMessageBoard && mConversationViewModel.conversationView is Activity) {
            JumpUtil.startMessageBoardActivity(mConversationViewModel.conversationView as Activity, mConversationBean)
        }

        mConversationBean = conversationBean
        if (!isJoinRoom) {
            syncSpaceMenuArguments()
            // A fresh join adds the introduction, the invite prompt and the enter notice. The mini
            // service path in joinRoom passes false and only redraws the existing list.
            if (showDefaultMessage) {
                createIntroduceMessage()
                inviteFriendMessage(conversationBean.users)
                sendCustomMessage(ConversationHelper.obtainEnterRoomMessage())
            } else {
                notifyMessageListChanged()
            }
            checkRoomIsFrozen()
            startRobotAutoHelloTimer()
        }
        onSpaceUserListFetched(conversationBean.users)
        mConversationViewModel.notifyConversationCreated(mConversationBean)
        // Set before checkStartMusicService and startRoomUsersLongPolling, because both require
        // it.
        isJoinRoom = true
        checkStartMusicService()
        startRoomUsersLongPolling()
    }

    /**
     * Stops polling only for rooms without a music URL. Music rooms keep polling until finish,
     * quit or logout stops the scheduler directly.
     */
    private fun stopRoomUsersLongPolling() {
        if (TextUtils.isEmpty(mConversationBean.musicUrl)) {
            handlerScheduler?.stop()
        }
    }

    /**
     * Builds the avatar strip from at most the first 10 sorted members, each shifted 22 dp further
     * than the one before: three members get offsets 0, 22 and 44 dp. The list is then reversed,
     * so the member with the largest offset comes first.
     */
    private fun notifySpaceUserListUpdated() {
        mUserList?.let { users ->
            val spaceUserList = ArrayList<SpaceUser>()
            val showCount = if (users.size > 10) 10 else users.size
            val offset = UIUtils.dpToPx(Boss7Application.getAppContext(), 22)
            for (i in 0 until showCount) {
                spaceUserList.add(SpaceUser(users[i], i * offset))
            }
            spaceUserList.reverse()
            mConversationViewModel.notifySpaceUserListFetched(spaceUserList)
        }
    }

    /**
     * Adds the room introduction as a message only when it is non-empty.
     */
    private fun createIntroduceMessage() {
        if (!TextUtils.isEmpty(mConversationBean.introduce)) {
            val message = IntroductionMessage()
            message.introduction = mConversationBean.introduce
            MessageUtils.defineMsgType(message)
            conversationList.add(message)
            notifyMessageListChanged()
        }
    }

    /**
     * Rebuilds conversationList with the hot comments in front of all existing messages, whose
     * order is kept. Each call adds another such message at the head.
     */
    private fun createHotCommentsMessage(commentList: List<LeaveMsg>) {
        val hotCommentsMessage = HotCommentsMessage()
        hotCommentsMessage.commentList.addAll(commentList)
        MessageUtils.defineMsgType(hotCommentsMessage)
        // 热门留言放在消息列表最前面
        val messageList = ArrayList<ConversationMessage>()
        messageList.add(hotCommentsMessage)
        messageList.addAll(conversationList)
        conversationList.clear()
        conversationList.addAll(messageList)
        notifyMessageListChanged()
    }


    /**
     * Adds the invite prompt when the room has 3 or fewer users and is not frozen: 3 users give
     * the prompt, 4 do not.
     */
    private fun inviteFriendMessage(userList: List<UserInfo>) {
        if (userList.size <= 3 && mConversationBean.status != -1) {
            val message = InviteFriendMessage()
            message.invite = ""
            MessageUtils.defineMsgType(message)
            conversationList.add(message)
            notifyMessageListChanged()
        }
    }

    /**
     * Copies the bean's current state into the shared menu argument. The mini mode entry is hidden
     * for TYPE_CALL rooms.
     */
    private fun syncSpaceMenuArguments() {
        argument.collected = mConversationBean.isCollect
        argument.hasMusic = !TextUtils.isEmpty(mConversationBean.musicUrl)
        argument.loved = mConversationBean.isLike
        argument.isSelf = TextUtils.equals(UserManager.get().userInfo?.id, mConversationBean.creatorId)
        argument.status = mConversationBean.status
        argument.showMiniMenu = mConversationBean.type != Constant.TYPE_CALL
    }

    /**
     * For status -1, two system messages are added, the first built from three colored spans, and
     * the list is redrawn once for both.
     */
    private fun checkRoomIsFrozen() {
        if (mConversationBean.status == -1) {
            val message = RoomSystemMessage()
            val spanUtils = SpanUtils()
            val spannable = spanUtils
                    .append("已提交，时空审核")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .append("3个工作日")
                    .setForegroundColor(Color.parseColor("#30CB9A"))
                    .append("左右")
                    .setForegroundColor(Color.parseColor("#999999"))
                    .create()
            message.spannable = spannable
            MessageUtils.defineMsgType(message)
            conversationList.add(message)
            val message2 = RoomSystemMessage()
            message2.message = "长期无人运营的时空可能会定期下线"
            MessageUtils.defineMsgType(message2)
            conversationList.add(message2)
            notifyMessageListChanged()
        }
    }

    /**
     * Starts leaving. It marks the conversation finished, shows progress, cancels any timed close,
     * stops music and sends the room a leave message before the server quit. quitRoom hides the
     * progress when it completes or fails.
     */
    fun finish(finishView: Boolean = true, callback: (() -> Unit)? = null) {
        isFinished = true
        mConversationViewModel.showProgress()
        countDownTimer?.cancel()
        stopMusicService()
        IMManagerDelegate.get().sendCustomMessage(imTarget, ConversationHelper.obtainLeaveRoomMessage())
        quitRoom(finishView, callback)
    }

    /**
     * Starts playback only after a join, only for a non-empty music URL, and only when no helper
     * is playing. A music-type room whose URL is the literal text "null" shows a toast and
     * finishes instead. The new helper is handed to MusicPlayStarter on a single worker thread.
     */
    private fun checkStartMusicService() {
        val isPlaying = musicHelper?.isPlaying ?: false
        mConversationViewModel.isMusicSpace
        val isMusicRoom = !TextUtils.isEmpty(mConversationBean.musicUrl)
        if (mConversationBean.type == Constant.TYPE_MUSIC && "null" == mConversationBean.musicUrl) {
            UIUtils.showToast(Boss7Application.getAppContext(), "暂无该资源")
            finishConversation()
            return
        }
        // Set on every check, so the view knows whether this room has music even when playback is
        // not started.
        mConversationViewModel.isMusicSpace.set(isMusicRoom)
        if (!isPlaying && isJoinRoom && isMusicRoom) {
            initMusicConfig()
            musicHelper = MusicPlayHelper()
            musicHelper?.init(Boss7Application.getAppContext())
            requestLyric()
            mConversationViewModel.isMusicSpace.set(true)
            mConversationViewModel.notifyMusicPlaying()
            com.brivarel.project.common.utils.ExecutorsUtils.newSingleThreadRun(MusicPlayStarter(musicHelper!!, this))
        }
    }

    /**
     * Releases the helper only for music rooms; it does nothing when no helper was created.
     */
    private fun stopMusicService() {
        if (!TextUtils.isEmpty(mConversationBean.musicUrl)) {
            musicHelper?.stop()
            musicHelper?.onDestroy(Boss7Application.getAppContext())
        }
    }

    /**
     * Downloads lyrics on a worker thread and hands the result to the main looper as message 1.
     * With an empty lyric URL nothing is requested, and the lyric text keeps its current value.
     */
    private fun requestLyric() {
        try {
            val lyricUrl = mConversationBean.lyricUrl
            if (!TextUtils.isEmpty(lyricUrl)) {
                ExecutorsUtils.newSingleThreadRun(Runnable {
                    val lyricBean = LyricUtils.requestLyric(lyricUrl)
                    val msg = Message.obtain()
                    msg.obj = lyricBean
                    msg.what = 1
                    spaceHandler.sendMessage(msg)
                })

            }
        } catch (e: Exception) {
        }
    }

    internal fun displayLyric(currentProgress: Int) {
        if (currentProgress == 0) {
            currentMainLyricIndex = 0
            currentTLyricIndex = 0
            queryLyric(0, 0, 0)
        } else {
            queryLyric(currentMainLyricIndex + 1, currentTLyricIndex + 1, currentProgress)
        }
    }

    /**
     * 定位到当前进度之前的最后一行歌词
     */
    private fun seekToLyric(currentProgress: Int) {
        // Selects the last line whose time is at or before the progress. For example, with times
        // 0, 5000 and 9000 and progress 6000, index 1 is chosen. A progress past the final line
        // picks the final line.
        lryicBean?.mainLyricList?.apply {
            var matchedIndex = 0
            this.forEachIndexed { index, lyricLine ->
                if (currentProgress >= lyricLine.time) {
                    matchedIndex = index
                }
                if (currentProgress < lyricLine.time || index == size - 1) {
                    currentMainLyricIndex = matchedIndex
                    mConversationViewModel.mainLyric.set(get(matchedIndex).text)
                    return@apply
                }
            }
        }
        // The translation list is scanned on its own with the same rule, so its index can differ
        // from the main one.
        lryicBean?.tLyricList?.apply {
            var matchedIndex = 0
            this.forEachIndexed { index, lyricLine ->
                if (currentProgress >= lyricLine.time) {
                    matchedIndex = index
                }
                if (currentProgress < lyricLine.time || index == size - 1) {
                    currentTLyricIndex = matchedIndex
                    mConversationViewModel.tLyric.set(get(matchedIndex).text)
                    return@apply
                }
            }
        }
    }

    /**
     * An index is stored only when its line is shown, so a line that is not due yet is requested
     * again on the next displayLyric call.
     */
    private fun queryLyric(mIndex: Int, tIndex: Int, currentPosition: Int) {
        lryicBean?.mainLyricList?.let {
            // Index must be within the list, so the final entry is shown too. A line
            // is shown once playback reaches its time; index 0 is always shown. Blank text is
            // shown as "......".
            if (mIndex < it.size) {
                val line = it.get(index = mIndex)
                if (mIndex == 0 || line.time <= currentPosition) {
                    if (!TextUtils.isEmpty(line.text) && line.text!!.trim().isNotEmpty()) {
                        mConversationViewModel.mainLyric.set(line.text)
                    } else {
                        mConversationViewModel.mainLyric.set("......")
                    }
                    currentMainLyricIndex = mIndex

                }
            }
        }
        lryicBean?.tLyricList?.let {
            if (tIndex < it.size) {
                val line = it.get(index = tIndex)
                if (tIndex == 0 || line.time <= currentPosition) {
                    if (!TextUtils.isEmpty(line.text) && line.text!!.trim().isNotEmpty()) {
                        mConversationViewModel.tLyric.set(line.text)
                    } else {
                        mConversationViewModel.tLyric.set("......")
                    }
                    currentTLyricIndex = tIndex
                }
            }

        }
    }

    /**
     * Music volume as a fraction of its maximum: a stream volume of 6 with a maximum of 15 gives
     * 0.4.
     */
    private fun initMusicConfig() {
        val audioManager = Boss7Application.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        currentMusicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
    }

    /**
     * 设置音乐声音
     */
    private fun setMusicVolume(leftVolume: Float, rightVolume: Float) {
        musicHelper?.setVolume(leftVolume, rightVolume)
    }

    /**
     * Guides need an AppCompatActivity host; other hosts get none.
     */
    private fun showGuide(type: Int) {
        when (val context = mConversationViewModel.conversationView) {
            is AppCompatActivity -> GuideHelper.showGuide(context, type)
        }
    }

    /**
     * Asks the server to let the user leave. On success the join flags are cleared, the quit is
     * announced on EventBus, and the mini service slot is released if it holds this instance. The
     * caller's callback then runs before executeQuitRoom tears down the rest. On failure only a
     * toast is shown, and the listeners stay in place.
     */
    private fun quitRoom(finishView: Boolean = true, callback: (() -> Unit)? = null) {
        AppLog.d(TAG, "quitRoom id = ${mConversationBean.id}")
        RoomApi.quitRoom(mConversationBean.id).subscribe(object : io.reactivex.Observer<Any> {
            override fun onComplete() {
                mConversationViewModel.hideProgress()
            }

            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(any: Any) {
                AppLog.d(TAG, "quitRoom success")
                isJoined = false
                isJoinRoom = false
                EventBusManager.sendEvent(SpaceQuitSuccessEvent(mConversationBean.id))
                if (MiniSpaceService.get().spaceConversation == this@SpaceConversation) {
                    MiniSpaceService.get().spaceConversation = null
                }
                callback?.invoke()
                executeQuitRoom(finishView)
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "quitRoom exception = $e")
                mConversationViewModel.hideProgress()
                UIUtils.showToast(Boss7Application.getAppContext(), "时空退出失败")
            }
        })
    }

    /**
     * Shared by a successful quit and by forced logout. The scheduler is stopped directly after
     * stopRoomUsersLongPolling, so music rooms stop polling too. With finishView false, the view
     * stays open.
     */
    private fun executeQuitRoom(finishView: Boolean = true) {
        unregisterIMService()
        EventBusManager.unregister(this)
        stopRoomUsersLongPolling()
        handlerScheduler?.stop()
        if (finishView) {
            mConversationViewModel.destroyConversationView(ChatType.CHAT_ROOM)
        }
    }

    /**
     * Shows the full count, so 12 members give "此刻12人". The sort requires UserInfo to be
     * Comparable and changes only the copy; the bean keeps the list as received. checkInRoom and
     * the avatar strip then use the sorted copy.
     */
    internal fun onSpaceUserListFetched(userList: List<UserInfo>) {
        mConversationViewModel.currentSpaceUserStr.set("此刻" + userList.size + "人")
        mUserList = ArrayList()
        mUserList?.let {
            it.addAll(userList)
            it.sort()
            mConversationBean.users = userList
            checkInRoom()
            notifySpaceUserListUpdated()
        }
    }

    private fun registerIMService() {
        AppLog.e("SpaceConversation registerIMService")
        IMManagerDelegate.get().addCallback(imTarget.id, this)
    }

    private fun unregisterIMService() {
        AppLog.e("SpaceConversation unregisterIMService")
        IMManagerDelegate.get().removeCallback(mConversationBean.id)
    }

    /**
     * Item numbers come from SpaceMenuFragment's click listener; numbers outside 1 to 9 are
     * ignored.
     */
    private fun performMenuEvent(menuItem: Int) {
        when (menuItem) {
            // 时空年鉴
            1 -> {
                when (val viewBase = mConversationViewModel.conversationView) {
                    is Activity -> JumpUtil.startSpaceAnnalsActivity(viewBase, mConversationBean)
                }
            }
            // 留言板
            2 -> {
                when (val viewBase = mConversationViewModel.conversationView) {
                    is Activity -> JumpUtil.startMessageBoardActivity(viewBase, mConversationBean)
                }
            }
            // 分享
            3 -> {
                mConversationViewModel.shareSpace(mConversationBean)
            }
            // 收藏
            4 -> {
                // The request is chosen from the state before the flip below. The flip does not
                // wait for the result, the success callbacks write the same value again, and
                // failures are only logged.
                if (mConversationBean.isCollect) {
                    AppLog.d(TAG, "cancelCollectSpace id = ${mConversationBean.id}")
                    RoomApi.cancelCollectSpace(mConversationBean.id).subscribe(Consumer<Any> {
                        AppLog.d(TAG, "cancelCollectSpace success")
                        UIUtils.showToast(Boss7Application.getAppContext(), "取消收藏成功")
                        mConversationBean.isCollect = false
                        EventBusManager.sendEvent(SpaceCollectSuccess())
                    }, Consumer { e ->
                        AppLog.d(TAG, "cancelCollectSpace exception = $e")
                    })
                } else {
                    AppLog.d(TAG, "collectSpace id = ${mConversationBean.id}")
                    RoomApi.collectSpace(mConversationBean.id).subscribe(Consumer<Any> {
                        AppLog.d(TAG, "collectSpace success")
                        UIUtils.showToast(Boss7Application.getAppContext(), "收藏成功")
                        mConversationBean.isCollect = true
                        EventBusManager.sendEvent(SpaceCollectSuccess())
                    }, Consumer<Throwable> { e ->
                        AppLog.d(TAG, "collectSpace exception = $e")
                    })
                }
                // Flipped at once and posted on EventBus together with the menu argument, before
                // the server answers.
                mConversationBean.isCollect = !mConversationBean.isCollect
                argument.collected = mConversationBean.isCollect
                EventBus.getDefault().post(argument)
            }
            // 定时关闭
            5 -> {
                when (val viewBase = mConversationViewModel.conversationView) {
                    is AppCompatActivity -> {
                        // Builds the drop menu with the selected icon on the current choice.
                        // CountDownMenuItemListener receives this conversation and the host cast
                        // to ConversationView.
                        val countFragment = DropMenuFragment.Builder(viewBase)
                        for (i in countMenuList.indices) {
                            if (i == countDownMenuSelectedPosition) {
                                countFragment.addSubIcon(R.drawable.ic_user_selected, countMenuList[i])
                            } else {
                                countFragment.addSubIcon(null, countMenuList[i])
                            }
                        }
                        countFragment.setOnItemClickListener(CountDownMenuItemListener(this, viewBase as ConversationView))
                                .build()
                    }
                }
            }
            // 退出时空
            6 -> {
                // Leaving is delayed 300 ms on the calling thread's looper. finishConversation may
                // still show the confirmation dialog.
                Handler().postDelayed({
                    finishConversation()
                }, 300)
            }
            // 菜单关闭
            7 -> {
                // Lets openMenu show the menu again.
                isMenuOpening = false
            }
            // 点赞
            8 -> {
                if (!mConversationBean.isLike) {
                    likeSpace()
                } else {
                    unlikeSpace()
                }
            }
            // 迷你模式
            9 -> {
                // Mini mode keeps the room joined. The service keeps this instance, onReceive
                // starts counting unread messages, and showNotification records message ids; only
                // the view is closed.
                MiniSpaceService.get().spaceConversation = this
                isMiniMode = true
                mConversationViewModel.destroyConversationView(ChatType.CHAT_ROOM)
                EventBus.getDefault().post(MiniSpaceEvent(mConversationBean, isMySpace))
            }
            else -> {

            }
        }
    }

    /**
     * 取消定时器并修改菜单文案
     */
    private fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            argument.countDownStr = "定时关闭"
            EventBus.getDefault().post(argument)
        }
    }

    /**
     * 取消赞
     */
    private fun unlikeSpace() {
        AppLog.d(TAG, "unlikeSpace")
        // The like state and menu are updated before the request returns, and set back on error.
        mConversationBean.isLike = false
        syncSpaceMenuArguments()
        // Progress is shown when the request subscribes and hidden when it completes.
        FavouriteApi.unlikeSpace(mConversationBean.id).subscribe(object : io.reactivex.Observer<Any> {
            override fun onComplete() {
                mConversationViewModel.hideProgress()
            }

            override fun onSubscribe(d: Disposable) {
                mConversationViewModel.showProgress()
            }

            override fun onNext(t: Any) {
                AppLog.d(TAG, "unlikeSpace success")
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "unlikeSpace exception = $e")
                mConversationBean.isLike = true
                syncSpaceMenuArguments()
            }
        })
    }

    /**
     * 点赞
     */
    private fun likeSpace() {
        // The like is shown before the request returns and is undone if the request fails. After
        // success, when the liker is not the creator, the creator gets a private like message and
        // a random corpus message from CorpusHelper.
        AppLog.d(TAG, "likeSpace")
        mConversationBean.isLike = true
        syncSpaceMenuArguments()
        FavouriteApi.likeSpace(mConversationBean.id).subscribe(object : io.reactivex.Observer<Any> {
            override fun onComplete() {
                mConversationViewModel.hideProgress()
            }

            override fun onSubscribe(d: Disposable) {
                mConversationViewModel.showProgress()
            }

            override fun onNext(t: Any) {
                AppLog.d(TAG, "likeSpace success")
                if (!TextUtils.equals(mConversationBean.creatorId, UserManager.get().userInfo?.id)) {
                    val target = IMTarget(mConversationBean.creatorId, mConversationBean.creatorName, IMTarget.TYPE_PRIVATE)
                    IMManagerDelegate.get().sendCustomMessage(target, ConversationHelper.obtainLikeSpaceMessage(mConversationBean.name, mConversationBean))
                    CorpusHelper.sendRandomCorpus(4, target)
                }
            }

            override fun onError(e: Throwable) {
                AppLog.d(TAG, "likeSpace exception = $e")
                mConversationBean.isLike = false
                syncSpaceMenuArguments()
            }
        })

    }

    /**
     * Confirming stores false under CHAT_SHOW_WARN_KEY, so later exits skip this dialog, and then
     * finishes with the callback saved by finishConversation. Cancel only closes the dialog.
     */
    private fun showLeaveSpaceDialog(context: Activity) {
        AlertFragment.Builder(context)
                .setTitle("要走吗")
                .setContent("离开后收不到该时空消息，且不会保存时空的聊天记录？")
                .setCancel("取消", null)
                .setConfirm("确定", object : AlertFragment.OnConfirmListener {
                    override fun onConfirm(view: View) {
                        SharePreferenceUtils.keepContent(context, CHAT_SHOW_WARN_KEY, false)
                        finish(true, leaveCallback)
                    }
                })
                .show()
    }

    /**
     * Sends at most one random hello every three seconds: the flag blocks further calls until
     * spaceHandler sets it again. Type 1 entries go out as text, and type 2 entries as an image
     * prepared by helloDictModel. Other types send nothing but still lock the action for three
     * seconds.
     */
    private fun sendHello(helloDict: List<Hello>) {
        AppLog.d(TAG, "sendHello hiEnable = $hiEnable, helloDict = $helloDict")
        if (hiEnable) {
            hiEnable = false
            mConversationViewModel.notifyHiStatusChanged(hiEnable)
            if (helloDict.isEmpty()) return
            val hello = helloDict[Random.nextInt(helloDict.size)]
            if (hello.type == 1) {
                sendTextMessage(hello.res)
            }
            if (hello.type == 2) {
                helloDictModel.sendImage(hello.res) {
                    sendImageMessage(it)
                }
            }
            spaceHandler.postDelayed(Runnable {
                hiEnable = true
                mConversationViewModel.notifyHiStatusChanged(hiEnable)
            }, 1000 * 3)
        }
    }

    /**
     * Each local addition calls this, so each addition also raises one new-message notice.
     */
    private fun notifyMessageListChanged() {
        mConversationViewModel.notifyNewMessageArrived(1)
        mConversationViewModel.notifyDataChanged(conversationList)
    }

    /**
     * Asks the robot service on an io thread and handles the reply on the main thread. The first
     * text-type result is sent to the room as a robot message addressed to the current user. When
     * there is no text result, or the request fails, a local error message with the same address
     * is shown instead.
     */
    private fun getRobotReplyMessage(input: String) {
        AppLog.d(TAG, "getRobotReplyMessage input = $input, groupId = ${mConversationBean.id}")
        RobotHelper.sendRobotTextMessage(input, mConversationBean.id)!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.Observer<RobotResponse> {
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(response: RobotResponse) {
                        AppLog.d(TAG, "getRobotReplyMessage success")
                        val resultText = response.results?.firstOrNull {
                            it.resultType == RobotConst.RES_TYPE_TEXT
                        }?.values?.text

                        resultText?.let {
                            sendRobotMessage(it)
                        } ?: run {
                            val message = addUserId("哎呀，不知道该怎么回了")
                            showRobotMessage(RobotMessage.TYPE_ERROR, message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        AppLog.d(TAG, "getRobotReplyMessage exception = $e")
                        val message = addUserId("哎呀，不知道该怎么回了")
                        showRobotMessage(RobotMessage.TYPE_ERROR, message)
                    }

                })

    }

    /**
     * Goes out through sendCustomMessage, unlike showRobotMessage, which only adds to the local
     * list.
     */
    private fun sendRobotMessage(content: String) {
        val message = addUserId(content)
        AppLog.d(TAG, "sendRobotMessage message = $message")
        sendCustomMessage(ConversationHelper.obtainRobotMessage(message))
    }

    private fun addUserId(content: String): String {
        val name = UserManager.get().userInfo?.name ?: ""
        if (name.isBlank()) {
            return content
        }
        return "@$name $content"
    }

    /**
     * Adds a robot message to the local list only; nothing is sent to the room.
     */
    private fun showRobotMessage(type: String, content: String = "") {
        AppLog.d(TAG, "showRobotMessage type = $type")
        val message = RobotMessage(type, content)
        MessageUtils.defineMsgType(message)
        conversationList.add(message)
        notifyMessageListChanged()
    }

    private fun showMyLocalMessage(content: String) {
        AppLog.d(TAG, "showMyLocalMessage content = $content")
        val message = TextMessage()
        message.content = content
        message.senderUserId = UserManager.get().userInfo?.id ?: ""
        message.userName = UserManager.get().userInfo?.name ?: ""
        MessageUtils.defineMsgType(message)
        conversationList.add(message)
        notifyMessageListChanged()
    }

    fun getViewModel(): ConversationViewModel {
        return mConversationViewModel
    }

    override fun onScrollState(recyclerView: RecyclerView?, newState: Int) {
    }

    /**
     * Hides the keyboard before opening the picker. The creator id goes into the arguments under
     * the "space_id" key.
     */
    private fun showUserList(userList: ArrayList<UserInfo>) {
        val viewBase = mConversationViewModel.conversationView
        if (viewBase is Activity) {
            SoftKeyboardHelper.hideKeyboard(viewBase)
            val args = Bundle()
            args.putParcelableArrayList("mentioned_users", userList)
            args.putString("space_id", mConversationBean.creatorId)
            val userListFragment = MentionedUserListFragment()
            userListFragment.arguments = args
            userListFragment.show(viewBase)
        }
    }

    @Synchronized
    private fun sayWelcome(sendName: String?, sendId: String) {
        val id = UserManager.get().userInfo?.id ?: ""
        val spaceId = mConversationBean.creatorId ?: ""
        val hello = mConversationBean.opening ?: ""
        if (id.isNotEmpty() && spaceId.isNotEmpty() && hello.isNotEmpty()) {
            if (!sendName.isNullOrEmpty() && id != sendId) {
                if (id == spaceId) {
                    sendTextMessage("@$sendName\t${mConversationBean.opening}")
                }
            }
        }
    }

    /**
     * Splices the picked user's name and a space into the input at the saved cursor, and puts the
     * cursor after that space. With "hi there", cursor 3 and name Bo, the text becomes "hi Bo
     * there" with the cursor at 6. The user is also recorded in mentionHelper.
     */
    fun onEventMainThread(mentionedEvent: MentionedUserListFragment.MentionedEvent) {
        mentionedEvent.u?.let {
            mConversationViewModel.inputText.get()?.apply {
                val start = substring(0, mSelStart)
                val end = substring(mSelStart, length)
                var mentionStr = "$start${it.name} "
                val mentionIndex = mentionStr.length
                mentionStr = "$mentionStr$end"
                mConversationViewModel.inputText.set(mentionStr)
                mentionHelper.addMentionedUser(it)
                mConversationViewModel.conversationView?.setSelection(mentionStr, mentionIndex)
            }
        }
    }

    /**
     * In mini mode, text, image, voice and video messages from others always get their id
     * recorded, and get a notification only when isBackground is true. Outside mini mode both
     * steps happen only when isBackground is true. Other message types do nothing in either case.
     */
    private fun showNotification(imMessage: IMMessage) {
        AppLog.d(TAG, "showNotification isBackground = $isBackground, imMessage = $imMessage")
        if (isMiniMode) {
            when (imMessage.msgType) {
                MessageType.OTHER_TEXT, MessageType.OTHER_IMAGE, MessageType.OTHER_VOICE, MessageType.OTHER_VIDEO -> {
                    if (isBackground) {
                        NotificationHelper.showNotification(3, imMessage, mConversationBean.name)
                    }
                    unReadIdList.add(imMessage.messageId)
                }
                else -> {
                    return
                }
            }
            return
        }
        if (isBackground) {
            when (imMessage.msgType) {
                MessageType.OTHER_TEXT, MessageType.OTHER_IMAGE, MessageType.OTHER_VOICE, MessageType.OTHER_VIDEO -> {
                    NotificationHelper.showNotification(3, imMessage, mConversationBean.name)
                    unReadIdList.add(imMessage.messageId)
                }
                else -> return
            }

        }
    }

    /**
     * Message ids recorded by showNotification. onResume cancels the notification for each id and
     * clears the list.
     */
    private var unReadIdList: MutableList<Int> = ArrayList()
    private fun clearNotification() {
        AppLog.d(TAG, "clearNotification unReadIdList = $unReadIdList")
        unReadIdList.forEach {
            NotificationHelper.cancelNotification(it)
        }
        unReadIdList.clear()
    }

    companion object {
        /**
         * Preference key that decides whether leaving asks for confirmation. It is read with true
         * as the default and set to false once the dialog is confirmed.
         */
        const val CHAT_SHOW_WARN_KEY = "SPACE_CONVERSATION_EXIT"
    }

}
