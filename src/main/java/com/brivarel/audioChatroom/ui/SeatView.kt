/*
 * Renders one chat room seat from a SeatModel and handles taps on it. Assigning seatModel reruns
 * updateUI, which switches the name, seat label, mic icon and wave view, and for the logged-in
 * user's own seat copies the mic state into the driver's MyMicStatus. Tapping an occupied seat
 * opens AudioChatRoomDialog for that user. Tapping an empty seat goes to upSeat, which requests
 * RECORD_AUDIO and asks ChatRoomDriver to join or switch seats; if the stored agreement flag is
 * unset, it routes to the agreement screen first. setSpeaking drives the sound-wave GIF, and
 * release clears pending permission subscriptions.
 */
package com.brivarel.audioChatroom.ui

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.activity.ChatRoomActivity
import com.brivarel.audioChatroom.bean.SeatListModel
import com.brivarel.audioChatroom.bean.SeatModel
import com.brivarel.audioChatroom.dialog.AudioChatRoomDialog
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.model.MyMicStatus
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.utils.ImageLoader
import com.brivarel.project.utils.Utils
import com.brivarel.project.ux.dialog.AlertFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.mmkv.MMKV
import io.reactivex.disposables.CompositeDisposable

class SeatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), View.OnClickListener {
    /**
     * Collects the permission subscriptions created in upSeat; only release() clears them.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The setter re-renders on every assignment, even of an equal model, so the view always
     * reflects the last model set.
     */
    var seatModel: SeatModel = SeatModel()
        set(value) {
            field = value
            updateUI()
        }

    /**
     * Zero-based seat position read from the styled attributes. It is passed unchanged to the
     * driver, the dialog and the router, and is shown plus one, so index 2 appears as "3号位".
     */
    private var index = 0

    private lateinit var ivSpeaking: View
    private lateinit var ivMic: ImageView
    private lateinit var tvName: TextView
    private lateinit var ivUpSeat: ImageView
    private lateinit var tvUserName: TextView
    private lateinit var ivVoiceWave: ImageView
    /**
     * Last speaking state applied by setSpeaking, used to ignore repeated calls with the same
     * value.
     */
    private var speaking = false

    /**
     * Posted with a one-second delay when speaking stops, so the wave stays visible for a second;
     * it is cancelled if speaking resumes or a forced clear happens first.
     */
    private val runnable: Runnable = Runnable {
        ivVoiceWave.setImageDrawable(null)
    }

    init {
        // Reads attribute index 0 of the SeatView styleable, defaulting to seat 0 when it is
        // unset.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.SeatView, defStyle, 0)
        index = array.getInt(0, 0)
        array.recycle()
        // The child views must be bound before updateUI runs, because reading an unassigned
        // lateinit field throws.
        inflate(context, R.layout.chatroom_seat_view_layout, this)
        ivSpeaking = findViewById(R.id.ivAnchor)
        ivMic = findViewById(R.id.ivMic)
        tvName = findViewById(R.id.tvName)
        ivUpSeat = findViewById(R.id.ivUpSeat)
        tvUserName = findViewById(R.id.tvUserName)
        ivVoiceWave = findViewById(R.id.ivVoiceWave)
        // Renders the default SeatModel so the seat shows its numbered placeholder before any real
        // model is set.
        updateUI()
        setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (seatModel.onSeat) {
            //已经上麦时点击头像
            val conversation: ConversationBean? =
                ChatRoomDriver.instance?.acquire(ConversationBean::class.java)
            val user = UserInfo()
            user.id = seatModel.userId
            user.name = seatModel.userName
            conversation?.let {
                AudioChatRoomDialog.newInstance(it, user, index, seatModel.isMicOpen).show(context)
            }
        } else {
            // Without the stored agreement flag, the user is sent to the agreement screen with
            // this seat index and request code 10001. flag is set so that a later upSeat from this
            // view joins without the confirmation dialog.
            if (MMKV.defaultMMKV().decodeBool("audioChatProtocol")) {
                upSeat()
            } else {
                flag = true
                ARouter.getInstance()
                    .build("/jump/chatroom/agreement")
                    .withInt("type", 1)
                    .withInt("seatIndex", index)
                    .navigation((context) as ChatRoomActivity, 10001)

            }
        }
    }

    /**
     * Set only in onClick before opening the agreement screen; when true, upSeat joins directly
     * instead of asking first.
     */
    private var flag = false
    private fun upSeat() {
        val disposable =
            RxPermissions((context) as ChatRoomActivity).request(Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    if (granted == true) {
                        // If the current user already holds a seat, the tap is treated as a move
                        // and confirmed before calling switchPositionAfterJoinChannel; otherwise
                        // it is a fresh join.
                        val mine = ChatRoomDriver.instance?.acquire(SeatListModel::class.java)
                        if (mine != null && mine.isOnSeat()) {
                            AlertFragment.Builder((context) as ChatRoomActivity)
                                .setTitle("换位子?")
                                .setCancel("取消", null)
                                .setConfirm("确认") {
                                    ChatRoomDriver.instance?.switchPositionAfterJoinChannel(index)
                                }
                                .show()

                        } else if (flag) {
                            ChatRoomDriver.instance?.joinChannelWithPosition(index)
                        } else {
                            AlertFragment.Builder((context) as ChatRoomActivity)
                                .setTitle("上麦聊天?")
                                .setCancel("取消", null)
                                .setConfirm("确认") { ChatRoomDriver.instance?.joinChannelWithPosition(index) }
                                .show()
                        }
                    } else {
                        // When permission is denied, the user only sees a toast and the seat is
                        // unchanged.
                        CommonUtil.showToast(
                            Boss7Application.getAppContext(),
                            "上麦需要录音权限噢~",
                            0
                        )
                    }
                }
        disposable.let {
            compositeDisposable.add(it)
        }
    }

    /**
     * Occupied seats hide the up-seat icon and show a mic icon that matches isMicOpen, with the
     * wave view visible only while the mic is open. Empty seats show the seat number and force the
     * wave to clear.
     */
    private fun updateUI() {
        if (seatModel.onSeat) {
            tvName.text = seatModel.userName
            ivUpSeat.visibility = View.GONE
            tvUserName.text = seatModel.getName(context)
            ivMic.visibility = View.VISIBLE
            if (seatModel.isMicOpen) {
                ivVoiceWave.visibility = View.VISIBLE
                ivMic.setImageResource(R.drawable.chatroom_icon_open_mic)
            } else {
                ivVoiceWave.visibility = View.GONE
                ivMic.setImageResource(R.drawable.chatroom_icon_close_mic)
            }
            synchronizeMyMicStatus()
        } else {
            tvName.text = ""
            ivUpSeat.visibility = View.VISIBLE
            tvUserName.text = "${index + 1}号位"
            ivMic.visibility = View.GONE
            // Reset before the forced call so the stored state matches the cleared wave.
            speaking = false
            setSpeaking(false, true)
        }
    }

    /**
     * Repeats with the same value are ignored unless forceUpdate is set. Speaking on an occupied
     * seat cancels any pending clear and loads the GIF. A forced stop clears the wave at once, and
     * a normal stop clears it after 1000 ms.
     */
    fun setSpeaking(speaking: Boolean, forceUpdate: Boolean = false) {
        if (this.speaking == speaking && !forceUpdate)
            return
        this.speaking = speaking

        if (speaking && seatModel.onSeat) {
            Utils.removeRunnable(runnable)
            ImageLoader.loadGif(context, R.raw.ic_sound_wave, ivVoiceWave)
        } else if (forceUpdate) {
            Utils.removeRunnable(runnable)
            ivVoiceWave.setImageDrawable(null)
        } else {
            Utils.postDelayed(runnable, 1000L)
        }
    }

    fun release() {
        compositeDisposable.clear()
    }

    private fun synchronizeMyMicStatus() {
        // Only the logged-in user's own seat syncs its mic state. MyMicStatus is updated when it
        // is missing or differs; for example, an open seat with a stored closed status triggers an
        // update, and a matching status returns early.
        if (seatModel.userId == UserManager.get().userInfo?.id) {
            val micStatus = seatModel.isMicOpen
            val myStatus = ChatRoomDriver.instance?.acquire(MyMicStatus::class.java)
            if (myStatus != null && micStatus == myStatus.open) {
                return
            }

            ChatRoomDriver.instance?.observe(MyMicStatus::class.java)?.update { MyMicStatus(seatModel.isMicOpen) }
        }
    }
}
