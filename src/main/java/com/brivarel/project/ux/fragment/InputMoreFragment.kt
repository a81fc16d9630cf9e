/*
 * Provides the extra-actions panel under a chat input. Its gallery, camera, audio-call and robot
 * icons each post a ConversationMenuEvent through EventBusManager, carrying the `from` string and
 * a menu type. newInstance stores `from` and the chat type as arguments. onCreate reads them back
 * before initView binds the chat type into the layout. The audio-call icon sends no event while
 * RCloudCallManager reports a floating call, and shows a toast instead.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.rongcloud.RCloudCallManager
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.common.utils.UIUtils
import com.brivarel.project.databinding.FragmentInputMoreBinding
import com.brivarel.project.event.ConversationMenuEvent
import com.brivarel.project.framework.vm.BaseViewModel

public class InputMoreFragment: FragmentBase() {
    /**
     * This is assigned only in onCreate from the arguments, and a missing string becomes "".
     */
    private lateinit var from: String
    private var chatType: Int = ChatType.GROUP

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            from = it.getString(KEY_FROM) ?: ""
            // Bundle.getInt gives 0 when the key is absent, which replaces the default of
            // ChatType.GROUP.
            chatType = it.getInt(KEY_CHAT_TYPE)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_input_more
    }
    override fun initView() {
        val mDataBinding = getDataBinding<FragmentInputMoreBinding>()
        // The chat type is handed to the layout's `type` variable and applied at once by
        // executePendingBindings.
        mDataBinding.type = chatType
        mDataBinding.executePendingBindings()
        mDataBinding.ivGallery.setOnClickListener {
            EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_GALLERY))
        }
        mDataBinding.ivTakePhoto.setOnClickListener {
            EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_CAMERA))
        }
        mDataBinding.ivAudioCall.setOnClickListener {
            // When isShowFloating is true, only a toast is shown and no audio-call event is
            // posted.
            if (RCloudCallManager.get().isShowFloating) {
                UIUtils.showToast(Boss7Application.getAppContext(), "当前在语音通话中")
            } else {
                EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_AUDIO_CALL))
            }
        }
        mDataBinding.ivRobot.setOnClickListener {
            EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_ROBOT))
        }
    }

    companion object {
        const val KEY_FROM = "key_from"
        const val KEY_CHAT_TYPE = "key_chat_type"
        /**
         * Keeping both values in the arguments Bundle means onCreate can read them again when the
         * system re-creates the fragment.
         */
        fun newInstance(from: String, chatType: Int): InputMoreFragment {
            val fragment = InputMoreFragment()
            val bundle = Bundle()
            bundle.putString(KEY_FROM, from)
            bundle.putInt(KEY_CHAT_TYPE, chatType)
            fragment.arguments = bundle
            return fragment
        }
    }
}
