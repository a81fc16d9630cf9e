/*
 * Builds one chat room session around a ConversationBean and brings together three parts: an
 * IMChannel for messaging, an optional ChatRoomNEDelegate for voice seats, and a Provider that
 * stores shared state objects by class. Construction joins the IM room at once. It also sets up
 * RTC and seat state only for audio rooms, and a countdown helper only for music rooms. UI
 * messages go to a weakly held ChatRoomContainer, so they are dropped once no container is set.
 * Small-window mode is signalled through EventBus events. The static instance is cleared only by
 * exitInSmallWindow.
 */
package com.brivarel.audioChatroom.driver

import android.app.Application

import com.brivarel.audioChatroom.bean.CountDownModel
import com.brivarel.audioChatroom.bean.LiveProps
import com.brivarel.audioChatroom.bean.MicStateListModel
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.SeatModel
import com.brivarel.audioChatroom.bean.UserModel
import com.brivarel.audioChatroom.container.ChatRoomContainer
import com.brivarel.audioChatroom.delegate.ChatRoomNEDelegate
import com.brivarel.audioChatroom.extension.isMyRoom
import com.brivarel.audioChatroom.extension.myName
import com.brivarel.audioChatroom.helper.CountDownHelper
import com.brivarel.audioChatroom.interface_.QuitRoomCallback
import com.brivarel.audioChatroom.model.MyMicStatus
import com.brivarel.audioChatroom.model.RobotWaken
import com.brivarel.audioChatroom.model.SmallWindow
import com.brivarel.audioChatroom.pattern.IProvider
import com.brivarel.audioChatroom.pattern.Observable
import com.brivarel.audioChatroom.pattern.Provider
import com.brivarel.project.chat.MiniSpaceEvent
import com.brivarel.project.chat.UnReadMessageEvent
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.conversation.helper.MusicPlayHelper
import com.brivarel.project.event.SpaceQuitSuccessEvent

import io.rong.eventbus.EventBus

import java.lang.ref.WeakReference

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements IChatRoomDriver by forwarding RTC calls to the delegate, and IProvider by forwarding
 * to mProvider.
 */
class ChatRoomDriver(
    val application: Application,
    val conversationBean: ConversationBean,
) :
    IChatRoomDriver, IProvider {
    private var mRtcDelegate: ChatRoomNEDelegate? = null
    /**
     * Field initializers run before the init block, so the channel exists when init calls
     * enterIMRoom.
     */
    private val mIMChannel = IMChannel(this, conversationBean)
    /**
     * Held weakly so the driver does not keep a container alive; get() returns null once the
     * container is cleared or collected.
     */
    private var containerWeakReference = WeakReference<ChatRoomContainer>(null)
    private val mProvider = Provider()

    //倒计时功能(音乐房)
    private var countDownHelper: CountDownHelper? = null

    /**
     * Order of setup: the bean and RobotWaken(false) are provided first. RTC comes only for audio
     * rooms, then the IM join, then MyMicStatus(true). The countdown helper is created only for
     * music rooms.
     */
    init {
        provide(conversationBean)
        provide(RobotWaken(false))

        if (conversationBean.isAudioChatRoom()) {
            initRtc()
        }
        enterIMRoom()
        provide(MyMicStatus(true))

        if (conversationBean.isMusicRoom()) {
            countDownHelper = CountDownHelper()
        }
    }

    fun setContainer(container: ChatRoomContainer?) {
        if (container == null) {
            // Clearing the current reference instead of replacing it leaves container returning
            // null.
            containerWeakReference.clear()
        } else {
            containerWeakReference = WeakReference(container)
        }
    }

    val container: ChatRoomContainer?
        get() = containerWeakReference.get()

    /**
     * Does nothing if a delegate already exists. Six empty seats and an empty mic array are
     * already in the provider when the delegate is built with this driver.
     */
    fun initRtc() {
        if (mRtcDelegate == null) {
            val seatListModel = SeatListModel()
            val array = Array(6) {
                SeatModel()
            }
            seatListModel.seatArray = array
            provide(seatListModel)
            val listModel = MicStateListModel()
            listModel.micArray = emptyArray()
            provide(listModel)
            mRtcDelegate = ChatRoomNEDelegate(application, this)
        }
    }

    override fun enterIMRoom() {
        mIMChannel.joinRoom()
    }

    /**
     * All RTC calls below go through mRtcDelegate, so they do nothing when RTC was never set up,
     * for example in rooms that are not audio chat rooms.
     */
    override fun onRtcLivePropsChanged(liveProps: LiveProps?) {
        mRtcDelegate?.onRtcLivePropsChanged(liveProps)
    }

    override fun onSeatListChanged(seatListModel: SeatListModel) {
        mRtcDelegate?.onSeatListChanged(seatListModel)
    }

    override fun joinChannelWithPosition(position: Int) {
        mRtcDelegate?.joinChannelWithPosition(position)
    }

    override fun joinChannel(token: String, channelName: String, uid: Long) {
        mRtcDelegate?.joinChannel(token, channelName, uid)
    }

    override fun leaveChannelWithPosition(position: Int) {
        mRtcDelegate?.leaveChannelWithPosition(position)
    }

    override fun switchPositionAfterJoinChannel(position: Int) {
        mRtcDelegate?.switchPositionAfterJoinChannel(position)
    }

    override fun kickUserOut(userId: String) {
        mRtcDelegate?.kickUserOut(userId)
    }

    override fun leaveChannel() {
        mRtcDelegate?.leaveChannel()
    }

    override fun mute(userModel: UserModel) {
        mRtcDelegate?.mute(userModel)
    }

    override fun unMute(userModel: UserModel) {
        mRtcDelegate?.unMute(userModel)
    }

    /**
     * The same callback goes to both the RTC delegate and the IM channel. Without RTC, only the IM
     * quit receives it.
     */
    override fun exitRtcRoom(callback: QuitRoomCallback?) {
        mRtcDelegate?.exitRtcRoom(callback)
        mIMChannel.quitRoom(callback)
    }

    /**
     * MusicPlayHelper is looked up before mProvider.clear(), because clearing removes it from the
     * provider. The RTC delegate is released last.
     */
    override fun release() {
        if (conversationBean.isMusicRoom()){
            acquire(MusicPlayHelper::class.java)?.stop()
            countDownHelper?.stopCountDown()
        }

        mProvider.clear()
        mRtcDelegate?.release()
    }

    /**
     * Empties only the provider store; unlike release, it leaves music, countdown and RTC
     * untouched.
     */
    override fun clear() {
        mProvider.clear()
    }

    override fun <T : Any?> observe(clz: Class<T>): Observable<T> {
        return mProvider.observe(clz)
    }

    override fun <T : Any?> remove(clz: Class<T>) {
        mProvider.remove(clz)
    }

    override fun <T : Any?> acquire(clz: Class<T>): T? {
        return mProvider.acquire(clz)
    }

    override fun provide(any: Any) {
        mProvider.provide(any)
    }

    /**
     * Both overloads drop the message when no container is currently held.
     */
    fun dispatchMessage(msgType: Int) {
        container?.dispatchMessage(msgType)
    }

    fun dispatchMessage(msgType: Int, any: Any?) {
        container?.dispatchMessage(msgType, any)
    }

    fun sendTextMessage(imTarget: IMTarget, content: String) {
        mIMChannel.sendTextMessage(imTarget, content)
    }

    fun sendImageMessage(imTarget: IMTarget, path: String) {
        mIMChannel.sendImageMessage(imTarget, path)
    }

    fun sendAudioMessage(imTarget: IMTarget, path: String, duration: Int) {
        mIMChannel.sendAudioMessage(imTarget, path, duration)
    }

    fun sendCustomMessage(imTarget: IMTarget, customMessage: JSONObject) {
        mIMChannel.sendCustomMessage(imTarget, customMessage)
    }

    fun updateMicStateModel(id: String, list: MicStateListModel) {
        mIMChannel.setMicStateModel(id, list)
    }

    private fun getSeatList() {
        mIMChannel.getSeatListModel()
    }

    /**
     * The mic state is requested only after the seat list callback is registered, as the inline
     * comment notes.
     */
    fun registerSeatListCallback() {
        mIMChannel.registerSeatListCallback()
        //注册完成后获取mic状态数据
        mIMChannel.getMicStateModel()
    }

    /**
     * On return from small-window mode, the seat list is fetched again, then callbacks and mic
     * state are refreshed, and SmallWindow(false) is provided last.
     */
    fun backFromSmallWindow() {
        mIMChannel.backFromSmallWindow()
        getSeatList()
        registerSeatListCallback()
        provide(SmallWindow(false))
    }

    fun enterSmallWindow(list: List<ConversationMessage>) {
        mIMChannel.enterSmallWindow(list)
    }

    fun sendJoinChannelMsg() {
        mIMChannel.sendCustomMessage(getIMTarget(), ConversationHelper.obtainJoinChannelMsg(myName()))
    }

    fun sendLeaveChannelMsg() {
        mIMChannel.sendCustomMessage(getIMTarget(), ConversationHelper.obtainLeaveChannelMsg(myName()))
    }

    fun sendInviteJoinChannelMsg(targetUid: String) {
        // The inviter name comes from UserManager and may be null, unlike myName() used by the
        // join and leave messages.
        mIMChannel.sendCustomMessage(getIMTarget(), ConversationHelper.obtainInviteJoinChannel(UserManager.get().getUserInfo()?.name, targetUid))
    }

    @Throws(JSONException::class)
    fun sendRoomUpgradeMsg() {
        mIMChannel.sendCustomMessage(getIMTarget(), ConversationHelper.obtainSpaceUpgradeMsg())
    }

    /**
     * Built from conversationBean on each call, using its id, name and conversation type.
     */
    private fun getIMTarget(): IMTarget {
        return IMTarget(conversationBean.id, conversationBean.name, conversationBean.getConversationType())
    }

    fun hideSmallWindow() {
        val conversationId = conversationBean.id
        // A null conversation id is posted as an empty string.
        EventBus.getDefault().post(SpaceQuitSuccessEvent(conversationId ?: ""))
    }

    fun showSmallWindow(){
        // Ownership is checked on the static instance, not on this driver; if instance is null,
        // the flag is false.
        EventBus.getDefault().post(MiniSpaceEvent(conversationBean, instance?.isMyRoom() == true))
    }

    fun sendUnReadMsgCountToSmallWindow(count: Int){
        EventBus.getDefault().post(UnReadMessageEvent(count))
    }

    fun onResume() {
        mIMChannel.clearNotification()
    }

    /**
     * Hides the small window, exits RTC and IM with no callback, releases state, and then drops
     * the static reference, in that order.
     */
    fun exitInSmallWindow() {
        hideSmallWindow()
        exitRtcRoom(null)
        release()
        instance = null
    }

    /**
     * Only music rooms have a countdownHelper; in other rooms both countdown calls do nothing.
     */
    fun startCountDown(countDownModel: CountDownModel){
        countDownHelper?.startCountDown(countDownModel)
    }

    fun stopCountDown(){
        countDownHelper?.stopCountDown()
    }

    companion object {
        /**
         * Global handle to the current driver, read by showSmallWindow and set to null by
         * exitInSmallWindow.
         */
        @JvmField
        var instance: ChatRoomDriver? = null
    }
}
