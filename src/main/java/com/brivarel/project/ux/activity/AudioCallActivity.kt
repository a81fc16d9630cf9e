/*
 * Shows a one-to-one voice call screen, driven by RCloudCallManager for the call itself and
 * AudioCallViewModel for the displayed state. Setup waits until every permission in a fixed list
 * is granted, either at once in onCreate or later in onRequestPermissionsResult. Setup then binds
 * the layout, reads the AudioCall from the intent and starts ringing; in lianmai mode it also
 * shows timed hints, queries block status and may auto-accept. Call status and elapsed-time events
 * reach the onEventMainThread handlers and go on to the view model, and an IDLE status closes the
 * screen. The isHangUp flag records whether this side ended a lianmai call and travels in the
 * LianmaiInfoEvent posted on IDLE.
 */
package com.brivarel.project.ux.activity

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.app.AppOpsManagerCompat

import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.CallStatusEnum
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityAudioCallBinding
import com.brivarel.project.event.AudioCallSuccessEvent
import com.brivarel.project.event.CallFloatEvent
import com.brivarel.project.event.CallStatus
import com.brivarel.project.event.EngagedEvent
import com.brivarel.project.event.LianmaiCallin
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.viewmodel.AudioCallViewModel

import io.rong.imkit.utilities.PermissionCheckUtil

/**
 * 单人语音
 */
class AudioCallActivity : ActivityBase() {
    private var userOut: RandomSpaceBean.UserBean? = null
    /**
     * Stays null until setup runs after permissions are granted; the float, chat and report
     * actions read it from here.
     */
    private var audioCall: AudioCall? = null
    private var mDataBinding: ActivityAudioCallBinding? = null
    private val viewModel = AudioCallViewModel()
    /**
     * Set to true by the refuse button, onBackPressed and showBlock in lianmai mode, reset to
     * false when a lianmai call is configured, and copied into the LianmaiInfoEvent when the call
     * goes idle.
     */
    var isHangUp = false
    private var isLianMai = false //是否是连麦
    override fun initViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_audio_call
    }

    /**
     * May arrive with the intent; if it is still null at IDLE, one is built from application-wide
     * values.
     */
    private var lianmaiInfoEvent: LianmaiInfoEvent? = null //连麦信息
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are read before the permission check, so they are already set if setup is
        // deferred to onRequestPermissionsResult.
        isLianMai = intent.getBooleanExtra(KEY_IS_LIANMAI, false)
        lianmaiInfoEvent = intent.getSerializableExtra("lianmaiInfoEvent") as LianmaiInfoEvent? //连麦信息
        if (!requestCallPermissions(REQUEST_AUDIO)) {
            return
        }
        initView()
        initConfiguration()
    }

    //播放
    private fun playRing() {
        RCloudCallManager.get().onOutgoingCallRinging(this)
    }

    /**
     * 挂断
     */
    fun onEventMainThread(callStatus: CallStatus) {
        // A status of IDLE ends the call: in lianmai mode the connection info, with whether this
        // side hung up, is posted before the screen closes.
        if (callStatus.callStatus == CallStatusEnum.IDLE) {
            if (isLianMai) {
                // With no connection info from the intent, the application-wide filter values and
                // room id fill a new event.
                if (lianmaiInfoEvent == null) {
                    lianmaiInfoEvent = LianmaiInfoEvent()
                    lianmaiInfoEvent?.sexType = Boss7Application.sexType
                    lianmaiInfoEvent?.ageType = Boss7Application.ageType
                    lianmaiInfoEvent?.likeType = Boss7Application.likeType
                    lianmaiInfoEvent?.roomId = Boss7Application.roomId
                }
                // onBackPressed below sets isHangUp to true in lianmai mode, but only after this
                // event has been posted with the earlier value.
                lianmaiInfoEvent?.hangUp = isHangUp
                EventBusManager.sendEvent(lianmaiInfoEvent!!)
            }
            onBackPressed()
        }
        // This runs for every status, including IDLE after onBackPressed has already started closing
        // the screen.
        viewModel.changeStatus(callStatus)
    }

    fun onEventMainThread(engagedEvent: EngagedEvent) {
        // The view model derives the displayed call duration from the engaged event.
        viewModel.getElapsedTime(engagedEvent)
    }

    //用户已接听电话
    fun onEventMainThread(audioCallSuccessEvent: AudioCallSuccessEvent) {}

    //权限
    internal fun requestCallPermissions(requestCode: Int): Boolean {
        val permissions = arrayOf(
            Manifest.permission.PROCESS_OUTGOING_CALLS,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN
        )
        // When everything is granted, the caller proceeds with setup itself; otherwise false tells
        // it to stop and wait for the result callback.
        return if (checkPermissions(this, permissions)) {
            true
        } else {
            PermissionCheckUtil.requestPermissions(this, permissions, requestCode)
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_AUDIO -> {
                // Grant state is checked again through checkPermissions instead of reading
                // grantResults, so every permission in the request must now be granted.
                if (checkPermissions(this, permissions)) {
                    initView()
                    initConfiguration()
                } else {
                    UIUtils.showToast(this, "您需要在设置中打开权限")
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * 初始化完成，设置数据
     */
    private fun initConfiguration() {
        // A missing extra leaves audioCall null, so nothing is initialised, no ring plays and the
        // lianmai steps are skipped.
        val parcelableExtra =
            intent.getParcelableExtra<Parcelable>(KEY_CALL_CONFIGURATION) as AudioCall?
        audioCall = parcelableExtra
        if (parcelableExtra != null) {
            viewModel.init(parcelableExtra)
            playRing()
            if (isLianMai) {
                EventBusManager.sendEvent(LianmaiCallin())
                // Clears the application-wide lianmai flag once this call screen has taken over
                // the connection.
                Boss7Application.lianMai = false
                isHangUp = false
                // The accept button is hidden in lianmai mode; the call is either accepted
                // automatically below or answered by the other side.
                mDataBinding?.llLianMaiSuccessHint?.visibility = View.VISIBLE
                mDataBinding?.ivAccept?.visibility = View.GONE
                // Timeline from setup: at 2000 ms the success text hides and the other-info hint
                // shows; at 4000 ms that hint turns INVISIBLE, keeping its layout space.
                mDataBinding?.tvwLianMaiSuccess?.postDelayed({
                    mDataBinding?.tvwLianMaiSuccess?.visibility = View.GONE
                    mDataBinding?.tvwLookOtherInfo?.visibility = View.VISIBLE
                }, 2000)
                mDataBinding?.tvwLookOtherInfo?.postDelayed({
                    mDataBinding?.tvwLookOtherInfo?.visibility = View.INVISIBLE
                }, 4000)
                if (isLianMai && audioCall != null) {
                    // Block status is asked for the first entry in users, which every action here
                    // treats as the peer.
                    viewModel.getBlock(
                        audioCall!!.users[0].id,
                        this@AudioCallActivity
                    )
                }
            }

            // In lianmai mode a caller value of 2 makes the call accept immediately, without a
            // button press.
            if (parcelableExtra.caller == 2 && isLianMai) {
                RCloudCallManager.get().accept()
            }
        }
    }

    private fun initView() {
        // dataBinding comes from ActivityBase; the cast gives access to this layout's views.
        mDataBinding = dataBinding as ActivityAudioCallBinding?
        mDataBinding?.viewModel = viewModel
        mDataBinding?.executePendingBindings()

        //接受
        mDataBinding?.ivAccept?.setOnClickListener {
            RCloudCallManager.get().accept()
        }
        //挂断
        mDataBinding?.ivRefused?.setOnClickListener {
            if (isLianMai) {
                isHangUp = true
            }
            RCloudCallManager.get().hangUp()
        }
        //静音
        mDataBinding?.ivMute?.setOnClickListener {
            RCloudCallManager.get().setMute()
            // After toggling, the manager's own mute state is read back, so the icon follows the
            // manager rather than a local flip.
            viewModel.isMute.set(RCloudCallManager.get().isMute)
        }
        //扬声器
        mDataBinding?.ivSpeakerPhones?.setOnClickListener {
            // Speaker state is synced from the manager in the same way as mute.
            RCloudCallManager.get().setSpeakerPhones()
            viewModel.isSpeakerPhones.set(RCloudCallManager.get().isSpeakerPhones)
        }
        //切换
        mDataBinding?.ivScale?.setOnClickListener {

            // Without the overlay permission the screen stays open, since the floating window
            // cannot be shown.
            if (!RCloudCallManager.get()
                    .checkDrawOverlaysPermission(
                        this@AudioCallActivity,
                        true
                    )
            ) {
                return@setOnClickListener
            }
            // Hands the call and its mode to the floating window, then finish() closes the screen
            // without going through onBackPressed, so the call is not hung up.
            val event = CallFloatEvent(true)
            event.audioCall = audioCall
            event.isLianMai = isLianMai
            EventBusManager.sendEvent(event)

            finish()
        }
        //举报
        mDataBinding?.tvReport?.setOnClickListener {
            showReportDialog()
        }
        //聊天
        mDataBinding?.textViewWrapper2?.setOnClickListener {
            // The private chat opens first, then the call moves to the floating window as the
            // scale button does; the chat still opens if the overlay permission is missing.
            val info = audioCall!!.users[0]


            //好友
            val bean = ConversationBean()
            bean.id = info.id
            bean.name = info.name
            JumpUtil.startPrivateConversation2(
                false,
                this@AudioCallActivity,
                bean,
                null
            )

            if (!RCloudCallManager.get()
                    .checkDrawOverlaysPermission(
                        this@AudioCallActivity,
                        true
                    )
            ) {
                return@setOnClickListener
            }
            val event = CallFloatEvent(true)
            event.audioCall = audioCall
            event.isLianMai = isLianMai
            EventBusManager.sendEvent(event)

            finish()
        }
        //聊天
        mDataBinding?.textViewWrapper19?.setOnClickListener {
            // Same flow as textViewWrapper2: open the chat with the peer, then move the call into
            // the floating window.
            val info = audioCall!!.users[0]

            //好友
            val bean = ConversationBean()
            bean.id = info.id
            bean.name = info.name
            JumpUtil.startPrivateConversation2(
                false,
                this@AudioCallActivity,
                bean,
                null
            )

            if (!RCloudCallManager.get()
                    .checkDrawOverlaysPermission(
                        this@AudioCallActivity,
                        true
                    )
            ) {
                return@setOnClickListener
            }
            val event = CallFloatEvent(true)
            event.audioCall = audioCall
            event.isLianMai = isLianMai
            EventBusManager.sendEvent(event)

            finish()
        }
    }

    //权限
    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        // Runtime permissions only exist from Android M, so on older versions every permission
        // counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // An empty list has nothing to check and counts as granted.
        if (permissions.size <= 0) {
            return true
        }
        for (permission in permissions) {
            // Stops at the first permission not held, so one missing permission makes the whole
            // check fail.
            if (!hasPermission(context, permission)) {
                return false
            }
        }
        return true
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        // Permissions that AppOpsManagerCompat maps to no app op are treated as granted without a
        // check.
        return if (AppOpsManagerCompat.permissionToOp(permission) == null) {
            true
        } else context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 举报
     */
    fun showReportDialog() {
        viewModel.report(this, audioCall)
    }

    override fun onBackPressed() {
        // The screen starts closing first; in lianmai mode the flag marks this side as the one
        // that ended the call, then the call is hung up. The IDLE handler also reaches here, so
        // hangUp runs again after the call has ended.
        super.onBackPressed()
        if (isLianMai) {
            isHangUp = true
        }
        RCloudCallManager.get().hangUp()
    }

    /**
     * 用户是否被拉黑
     */
    fun showBlock(isBlack: Boolean) {
        // A blocked peer ends the call only in lianmai mode, and isHangUp makes the posted event
        // report that this side hung up.
        if (isBlack && isLianMai) { //被拉黑了
            isHangUp = true
            RCloudCallManager.get().hangUp()
        }
    }

    companion object {
        /**
         * Intent key for the AudioCall Parcelable read in initConfiguration.
         */
        const val KEY_CALL_CONFIGURATION = "audio_call"
        const val KEY_IS_LIANMAI = "key_is_lianmai"
        /**
         * Request code that links the permission request to its branch in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_AUDIO = 1
    }
}
