/*
 * Runs a random voice-chat matching screen. On create it reads a serialized LianmaiInfoEvent and a
 * home flag from the intent. Only once every call permission is granted, either at once or through
 * onRequestPermissionsResult with code 1, does it bind the view, start the loading-dot animation
 * and ask the view model to fetch a match for the room id. Results come back through the
 * RandomSpaceView callbacks: matchSuccess opens an audio call or first checks block status, whose
 * answer arrives in showBlock, while matchFaile cancels and finishes. The refuse button and an
 * incoming LianmaiCallin event also send RoomApi.cancelLianmai.
 */
package com.brivarel.project.ux.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.AppOpsManagerCompat
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.AudioCall
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseEmptyObserver
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.ActivityLianmaiBinding
import com.brivarel.project.event.LianMaiFinishEvent
import com.brivarel.project.event.LianmaiCallin
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.RandomSpaceView
import com.brivarel.project.viewmodel.LianmaiMatchViewModel
import io.rong.imkit.utilities.PermissionCheckUtil

/**
 * Describe:
 * 随机交友，连麦匹配页面
 */
class LianMaiMatchActivity : ActivityBase(), RandomSpaceView {

    private val viewModel = LianmaiMatchViewModel()
    private var mDataBinding: ActivityLianmaiBinding? = null
    private var lianmaiInfoEvent: LianmaiInfoEvent? = null

    private var valueAnimator: ValueAnimator? = null

    /**
     * The animator's values 0 to 3 are taken modulo 3 as an index here, so 3 wraps back to a
     * single dot.
     */
    private val dotText = mutableListOf(".", "..", "...")

    private var userOut: RandomSpaceBean.UserBean? = null

    private var isFromHomeactivity = false

    /**
     * Each successful match with a user adds userInfo, which is one instance mutated in place, so
     * the list holds repeated references to the same object.
     */
    var list = ArrayList<UserInfo>()
    var userInfo = UserInfo()

    override fun getLayoutId(): Int {
        return R.layout.activity_lianmai
    }

    override fun initViewModel(): BaseViewModel? {
        return viewModel
    }

    override fun enterSpace(conversationBean: ConversationBean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Boss7Application.lianMai = true
        lianmaiInfoEvent = intent.getSerializableExtra(KEY_LIANMAI_INFO_EVENT) as LianmaiInfoEvent?
        isFromHomeactivity = intent.getBooleanExtra(KEY_IS_FROM_HOME, false)
        // When any permission is missing this returns false and a request is raised, so setup
        // waits for onRequestPermissionsResult.
        if (requestCallPermissions(1)) {
            initView()
            initConfiguration()
        }
    }

    private fun initConfiguration() {
        // With no event in the intent, no room id is stored and no fetch happens.
        lianmaiInfoEvent?.let {
            val parameters =
                HashMap<String, String>(3)
            // The cast needs a non-null roomId and throws otherwise.
            parameters["roomId"] = it.roomId as String
            Boss7Application.roomId = lianmaiInfoEvent?.roomId
            //记录房间id
            viewModel.roomId.set(lianmaiInfoEvent?.roomId)
            viewModel.fetchData(parameters)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ending the infinite animator stops its listener from writing to the binding after
        // destroy.
        valueAnimator?.end()
        valueAnimator = null
        EventBusManager.unregister(this)
    }

    private fun initView() {
        EventBusManager.register(this)
        mDataBinding = dataBinding as ActivityLianmaiBinding?
        mDataBinding?.viewModel = viewModel
        mDataBinding?.executePendingBindings()

        mDataBinding?.ivRefused?.let {
            it.setOnClickListener {
                lianmaiInfoEvent?.run {
                    // Both branches leave through onBackPressed, and the cancel request is then
                    // sent with the view model's room id.
                    if (mDataBinding != null && mDataBinding?.tvwNoMatch != null && mDataBinding?.tvwNoMatch?.visibility == View.VISIBLE) {
                        onBackPressed()
                    } else {
                        onBackPressed()
                    }
                    val roomId: String = viewModel.roomId.get().toString()
                    AppLog.d(TAG, "cancelLianmai roomId = $roomId")
                    RoomApi.cancelLianmai(roomId).subscribe(
                        BaseEmptyObserver()
                    )
                }
            }
        }

        // This guard keeps a second initView call, after a permission grant, from creating another
        // animator.
        if (valueAnimator == null) {
            // The animator runs through 0 to 3 each second, forever, so the text goes ".", "..",
            // "...", "." and repeats.
            valueAnimator = ValueAnimator.ofInt(0, 3).setDuration(1000)
            valueAnimator?.repeatCount = ValueAnimator.INFINITE
            valueAnimator?.addUpdateListener {
                val dotLength = it.animatedValue as Int
                mDataBinding?.run {
                    tvwLoding?.text = "" + dotText[dotLength % dotText.size]

                }
            }
        }
        valueAnimator?.start()
    }

    /**
     * This handles a LianmaiCallin posted on the event bus. It cancels the pending match for the
     * room, broadcasts LianMaiFinishEvent(true) and then leaves the screen.
     */
    fun onEventMainThread(lianmaiCallin: LianmaiCallin) {
        lianmaiInfoEvent?.run {
            roomId?.let {
                AppLog.d(TAG, "cancelLianmai id = $it")
                RoomApi.cancelLianmai(it).subscribe(
                    BaseEmptyObserver()
                )
            }
        }

        //通知连麦界面销毁
        EventBusManager.sendEvent(LianMaiFinishEvent(true))
        onBackPressed()
    }

    /**
     * Every call reports the match. A non-null user has its id and name copied into userInfo. If
     * isBeMatched is true the audio call starts at once with that user; otherwise the block check
     * runs and showBlock decides. A null user only reveals the no-match text and keeps the screen
     * open.
     */
    override fun matchSuccess(it: RandomSpaceBean) {
        //连麦匹配单次成功上报
        viewModel.repertMatch();
        val user = it.user
        if (user != null) {
            userOut = user
            userInfo.id = user.id.toString()
            userInfo.name = user.name
            list.add(userInfo)
            if (it.isBeMatched) {
                JumpUtil.startAudioCall(this, AudioCall(ChatType.PRIVATE, RCloudCallManager.get().status, 1, arrayListOf(userInfo)), true)
            } else {
                //拿到了匹配人是谁，判断有没有被拉黑
                viewModel.getBlock(userInfo.id)

            }
        } else {
            mDataBinding?.run {
                tvwNoMatch?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The argument is ignored. Failure cancels any room match request and closes the screen with
     * finish.
     */
    override fun matchFaile(randomSpaceBean: RandomSpaceBean?) {
        lianmaiInfoEvent?.run {
            roomId?.let {
                RoomApi.cancelLianmai(it).subscribe(
                    BaseEmptyObserver()
                )
            }
        }
        finish()
    }


    /**
     * This returns true only when every listed permission is already held. Request code 1 is the
     * value that onRequestPermissionsResult matches on.
     */
    internal fun requestCallPermissions(requestCode: Int): Boolean {
        val permissions = arrayOf<String>(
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

        var granted = true
        if (!checkPermissions(this, permissions)) {
            granted = false
            PermissionCheckUtil.requestPermissions(this, permissions, requestCode)
        }

        return granted
    }

    fun checkPermissions(context: Context, permissions: Array<String>): Boolean {
        // Below API 23 permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        } else {
            if (permissions.isEmpty()) {
                return true
            } else {
                val permissions2 = permissions
                val len = permissions.size
                for (i in 0 until len) {
                    val permission = permissions2[i]
                    if (!hasPermission(context, permission)) {
                        return false
                    }
                }
                return true
            }
        }
    }

    private fun hasPermission(context: Context, permission: String): Boolean {
        // A permission with no associated app op counts as held without further checking. Any
        // other permission must pass checkCallingOrSelfPermission.
        return AppOpsManagerCompat.permissionToOp(permission) == null || context.checkCallingOrSelfPermission(
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // This re-checks the current permission state and does not read grantResults. Any
                // denial shows the settings toast and leaves the screen uninitialised.
                if (this.checkPermissions(this, permissions)) {
                    initView()
                    initConfiguration()
                } else {
                    UIUtils.showToast(this, "您需要在设置中打开权限")
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun showBlock(block: Boolean) {
        // Only true starts the call to the matched userInfo; false leaves the screen as it is.
        if (block) {
            JumpUtil.startAudioCall(
                this,
                AudioCall(ChatType.PRIVATE, RCloudCallManager.get().status, 1, arrayListOf(userInfo)),
                true
            )
        }
    }


    companion object {
        /**
         * These are the intent extra keys read in onCreate; the event extra must be Serializable.
         */
        const val KEY_LIANMAI_INFO_EVENT = "key_lianmai_info_event" //连麦匹配数据
        const val KEY_IS_FROM_HOME = "key_is_from_home" //是否从首页进入
    }
}
