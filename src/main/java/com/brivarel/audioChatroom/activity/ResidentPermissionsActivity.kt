/*
 * Shows four permission switches for one resident of a conversation, loads their current state
 * through ResidentViewModel and saves each change back. onCreate injects conversationBean, starts
 * the fetch and wires the switches. The residentPrivileges observer fills the switches and keeps
 * the loaded object, which updateResidentPrivileges later edits and sends. A switch changes only
 * after the user confirms a dialog. The integer type 0 to 3 ties each switch to its dialog text
 * and its privilege field.
 */
package com.brivarel.audioChatroom.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.viewmodel.ResidentViewModel
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.ActivityBase
import com.brivarel.project.ux.dialog.AlertFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.youngfeng.snake.annotations.EnableDragToClose
import kotlinx.android.synthetic.main.activity_resident_permissions.*

@EnableDragToClose()
class ResidentPermissionsActivity: ActivityBase() {

    @Autowired
    @JvmField var conversationBean: ConversationBean? = null

    private var viewModel: ResidentViewModel? = null

    private var residentPrivileges: ResidentPrivileges? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so conversationBean is read from the intent before
        // the rest of onCreate uses its id.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        iv_left.setOnClickListener { finish() }

        // The residentPrivileges observer hides this progress, even when the loaded value is null.
        showProgress()
        initObserver()
        // A missing conversationBean sends an empty id, and while viewModel is null the safe call
        // skips the fetch.
        viewModel?.getResidentPrivileges(conversationBean?.id ?: "")

        // These numbers must match the cases in updateResidentPrivileges and getOpenContent: 0 is
        // mic control, 1 blacklist, 2 kick and 3 delete comments.
        performSwitch(smMicManage, 0)
        performSwitch(smBlackList, 1)
        performSwitch(smKick, 2)
        performSwitch(smDeleteComments, 3)

        // Only the mic-management row is hidden outside audio chat rooms, and its switch is still
        // wired above.
        clMicManage.visibility = if (conversationBean?.isAudioChatRoom() == true) View.VISIBLE else View.GONE
    }

    override fun initViewModel(): BaseViewModel {
        return ResidentViewModel().apply {
            viewModel = this
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resident_permissions
    }

    private fun initObserver() {
        viewModel?.residentPrivileges?.observe(this, Observer {
            hideProgress()
            // The loaded object is kept even when it is null, so later updates then find nothing
            // to edit.
            residentPrivileges = it
            if (it == null) return@Observer
            smMicManage.isChecked = it.controlMic
            smBlackList.isChecked = it.blockUser
            smKick.isChecked = it.kickOutUser
            smDeleteComments.isChecked = it.deleteComment
        })

        viewModel?.updateResult?.observe(this, Observer {
            hideProgress()
        })
    }

    // The click listener reverts the switch's own toggle; the state only changes once the dialog is confirmed.
    private fun performSwitch(switch: SwitchMaterial, type: Int) {
        switch.setOnClickListener { switch.isChecked = !switch.isChecked }
        switch.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!switch.isChecked) {
                    AlertFragment.Builder(this)
                        .setTitle("确认开启？")
                        .setContent(getOpenContent(type))
                        .setCancel("取消", null)
                        .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                            override fun onConfirm(view: View) {
                                switch.isChecked = true
                                updateResidentPrivileges(type, true)
                            }
                        })
                        .show()
                } else {
                    AlertFragment.Builder(this)
                        .setTitle("确认关闭？")
                        .setContent("该常驻将失去该权限。")
                        .setCancel("取消", null)
                        .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                            override fun onConfirm(view: View) {
                                switch.isChecked = false
                                updateResidentPrivileges(type, false)
                            }
                        })
                        .show()
                }
            }
            // Returning false lets the switch still receive the touch, so the click listener above
            // runs.
            false
        }
    }

    private fun updateResidentPrivileges(type: Int, checked: Boolean) {
        // With no loaded privileges, nothing is sent.
        residentPrivileges?.let {
            when (type) {
                0 -> it.controlMic = checked
                1 -> it.blockUser = checked
                2 -> it.kickOutUser = checked
                3 -> it.deleteComment = checked
            }
            // The kept object is edited in place and then sent whole, so all four flags go out
            // with each change.
            viewModel?.setResidentPrivileges(conversationBean?.id ?: "", it)
        }
    }

    private fun getOpenContent(type : Int): String {
        // A type outside 0 to 3 yields an empty dialog body.
        var content = ""
        when(type) {
            0 -> content = "该常驻在本时空内，可对不包含空主在内的所有用户进行邀请上麦，封麦，下麦等操作。"
            1 -> content = "该常驻在本时空内，可将不包含空主在内的所有用户加入黑名单或从黑名单中删除。"
            2 -> content = "该常驻在本时空内，可将不包含空主在内的所有用户踢出时空。"
            3 -> content = "该常驻在本时空内，可将不包含空主在内的所有用户的留言删除。非真正删除，仅为本时空留言板不可见。"
        }
        return content
    }

}
