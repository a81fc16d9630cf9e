/*
 * Shows a bottom sheet of actions for one chat room user: open that user's profile, block them, or
 * cancel. It must be built through newInstance so that userInfo and the listener are set before
 * the view is made. onViewCreated then wires the three rows and fills both name labels from
 * userInfo. Blocking itself is handed to the caller's IBlockListener, and the block row is hidden
 * for the signed-in user and for resident pairs, as ChatRoomDriver reports them.
 */
package com.brivarel.audioChatroom.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.brivarel.audioChatroom.activity.BlockUserActivity
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.isResident
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.ux.custom.TextViewWrapper
import com.brivarel.project.ux.dialog.DialogFragmentBase

class BlockUserDialog : DialogFragmentBase() {

    companion object {
        @JvmStatic
        fun newInstance(userInfo: UserInfo, listener: BlockUserActivity.IBlockListener) : BlockUserDialog {
            // Arguments are held in fields, not a Bundle, so a fragment recreated by the system
            // will lack userInfo and closes itself when its view is created.
            return BlockUserDialog().apply {
                this.userInfo = userInfo
                this.listener = listener
            }
        }
    }
    private lateinit var userInfo: UserInfo
    /**
     * Nullable, so when no listener was given, tapping the block row only closes the dialog and
     * blocks nobody.
     */
    private var listener: BlockUserActivity.IBlockListener? = null
    override fun onStart() {
        super.onStart()
        // The dialog window exists by the time onStart runs; if the fragment has no dialog, the
        // safe calls skip the animation.
        dialog?.window?.run {
            setWindowAnimations(R.style.dialogFragmentPopAnimation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_room_block_user, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this guard, any read of the lateinit userInfo below would throw.
        if (!::userInfo.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        requireView().findViewById<LinearLayout>(R.id.llUser).setOnClickListener {
            JumpUtil.jumpProfile(userInfo)
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.llBlock).setOnClickListener {
            listener?.blockUser(userInfo)
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // Both labels show the same name, userInfo.name.
        requireView().findViewById<TextViewWrapper>(R.id.tvUser).text = userInfo.name
        requireView().findViewById<TextView>(R.id.tvName).text = userInfo.name
        // This is null when no user is signed in, so it can never match userInfo.id and only the
        // resident test can hide the row.
        val myId = UserManager.get().userInfo?.id
        //自己，或自己与对方都是常驻时，隐藏封锁
        if(myId == userInfo.id || (ChatRoomDriver.instance?.isResident() == true
                && ChatRoomDriver.instance?.isResident(userInfo.id) == true)){
            // If ChatRoomDriver.instance is null, both isResident checks give null, which is not
            // true, so the row stays visible for any other user. The divider is hidden with the
            // row so that no stray line is left.
            requireView().findViewById<LinearLayout>(R.id.llBlock).visibility = View.GONE
            requireView().findViewById<View>(R.id.divider1).visibility = View.GONE
        }
    }

}
