/*
 * Hosts a full-screen switch layer and runs its transition through SwitchHelper as the container's
 * SwitchState changes. setup inflates the layout into ffSwitch, sizes it to the screen and shifts
 * it up by that height, registers the observer, then builds the helper over the particle frame and
 * the enter text. onDestroy unregisters the observer and clears the helper. The board takes no
 * board messages.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.brivarel.audioChatroom.helper.SwitchHelper
import com.brivarel.audioChatroom.model.SwitchState
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.R
import com.brivarel.project.ux.custom.TextViewWrapper

class ChatRoomSwitchBoard(container: Container) : Board(container) {
    private lateinit var helper: SwitchHelper
    private lateinit var flParticles: FrameLayout
    private lateinit var tvEnterSpace: TextView

    private val observer = object : IObserver<SwitchState> {
        override fun onChanged(state: SwitchState?) {
            // State 1 prepares the switch, 0 starts it and 2 cancels it; null or any other value
            // does nothing.
            when (state?.state) {
                1 -> {
                    helper.prepareSwitch()
                }
                0 -> {
                    helper.start()
                }
                2 -> {
                    helper.cancelSwitch()
                }
            }
        }

    }

    override fun setup(root: ViewGroup) {
        LayoutInflater.from(context).inflate(
            R.layout.container_audio_chat_room_switch,
            root.findViewById(R.id.ffSwitch), true
        )
        // full-screen switch layer placed one screen above the visible area
        val ffSwitchView = root.findViewById<FrameLayout>(R.id.ffSwitch)
        val switchParams = ffSwitchView.layoutParams as FrameLayout.LayoutParams
        switchParams.height = ScreenUtils.getScreenHeight()
        // With a screen height of 2400 px, the layer gets a height of 2400 and a topMargin of
        // -2400, so its bottom edge lines up with the top of the root.
        switchParams.topMargin = -switchParams.height
        root.findViewById<FrameLayout>(R.id.ffSwitch).layoutParams = switchParams

        container?.observe(SwitchState::class.java)?.addObserver(observer)
        flParticles = root.findViewById(R.id.flParticles)
        tvEnterSpace = root.findViewById<TextViewWrapper>(R.id.tvEnterSpace)

        helper = SwitchHelper(flParticles, context, tvEnterSpace)
    }

    override fun onDestroy() {
        container?.observe(SwitchState::class.java)?.removeObserver(observer)
        // Cleared after the observer is removed, so no later state change reaches a helper that
        // has already been cleared.
        helper.clear()
        super.onDestroy()
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {

    }

    /**
     * Returning false declines every message type, which is why onReceiveMessage is left empty.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

}
