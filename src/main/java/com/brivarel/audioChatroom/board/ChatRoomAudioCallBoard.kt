/*
 * Builds the audio-call section of a chat room. setup inflates the layout into the flAudioCall
 * frame and wires a dismissible first-run hint and a match button. It also subscribes to
 * ConversationBean values from the container. The match button shows a confirmation dialog while
 * the lianMaiShowTip preference is true, and otherwise starts matching with the room's id. Each
 * ConversationBean change is drawn on the UI thread as icon-prefixed introduction text, or that
 * block is hidden when the text is empty. onDestroy removes the same observer instance that setup
 * added.
 */
package com.brivarel.audioChatroom.board

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brivarel.audioChatroom.extension.roomId
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.common.utils.SharePreferenceUtils
import com.brivarel.project.event.LianmaiInfoEvent
import com.brivarel.project.ux.dialog.AlertFragment
import com.tencent.mmkv.MMKV

class ChatRoomAudioCallBoard(container: Container) : Board(container) {
    private lateinit var tvIntroduce: TextView
    private lateinit var flIntroduce: FrameLayout
    private lateinit var rlHint: View
    private lateinit var ivClose: ImageView
    private lateinit var tvMatch: TextView
    /**
     * Declines every message type, so this board reacts only through its ConversationBean
     * observer.
     */
    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {

    }

    override fun setup(root: ViewGroup) {
        val parentView: View = root
        val flAudioCall = parentView.findViewById<FrameLayout>(R.id.flAudioCall)
        flAudioCall.visibility = View.VISIBLE
        // Attaches to flAudioCall, so the findViewById calls below on root can only find these
        // views after this inflate.
        LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_audio_call, parentView.findViewById(R.id.flAudioCall), true)
        flIntroduce = parentView.findViewById(R.id.flIntroduce)
        tvIntroduce = parentView.findViewById(R.id.tvIntroduce)
        rlHint = parentView.findViewById(R.id.rlHint)
        // The flag defaults to false, so the hint shows until the close button stores true.
        rlHint.visibility = if (MMKV.defaultMMKV().decodeBool("1v1_match_hint", false)) View.GONE else View.VISIBLE
        ivClose = parentView.findViewById(R.id.ivClose)
        ivClose.setOnClickListener {
            rlHint.visibility = View.GONE
            MMKV.defaultMMKV().encode("1v1_match_hint", true);
        }
        tvMatch = parentView.findViewById(R.id.tvMatch)
        tvMatch.setOnClickListener {
            performMatch()
        }
        // If the container is null, nothing is subscribed and the introduction never updates.
        container?.observe(
            ConversationBean::class.java
        )?.addObserver(observer)
    }

    private fun performMatch() {
        // The preference defaults to true, so the first tap always shows the dialog.
        if (SharePreferenceUtils.readBoolean(Boss7Application.getAppContext(), "lianMaiShowTip", true)) {
            showTipDialog()
        } else {
            startLianMaiMatch()
        }
    }

    private fun startLianMaiMatch() {
        // This clears the tip flag before the jump and even when no room id exists, so later taps
        // go straight to matching.
        SharePreferenceUtils.keepContent(Boss7Application.getAppContext(), "lianMaiShowTip", false)
        container?.roomId()?.let {
            JumpUtil.startLianMaiMatch(
                context as Activity,
                LianmaiInfoEvent().apply {
                    this.roomId = it
                },
                false
            )
        }
    }

    /**
     * Cancel has no listener and leaves the tip flag true, so the dialog appears again on the next
     * tap.
     */
    private fun showTipDialog() {
        AlertFragment.Builder(
            context as Activity
        ).setTitle(context.resources.getString(R.string.lianmai_tip_title))
            .setContent(context.resources.getString(R.string.lianmai_tip))
            .setConfirm("确认", object : AlertFragment.OnConfirmListener {
                override fun onConfirm(view: View) {
                    startLianMaiMatch()
                }
            }).setCancel("取消", null).show()
    }

    private val observer: IObserver<ConversationBean> = object : IObserver<ConversationBean> {
        override fun onChanged(value: ConversationBean) {
            // The view changes are posted to the UI thread, so onChanged may be called from any
            // thread.
            runOnUIThread(object : Runnable {
                override fun run() {
                    if (value.introduce.isNullOrEmpty()) {
                        flIntroduce.visibility = View.GONE
                    } else {
                        flIntroduce.visibility = View.VISIBLE
                        val builder = SpanUtils()
                        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_introduce)
                        if (drawable != null) {
                            // The icon is 27×16 dp. At a density of 2 that is 54×32 px.
                            drawable.bounds = Rect(
                                0,
                                0,
                                ConvertUtils.dp2px(27f),
                                ConvertUtils.dp2px(16f)
                            )
                        }
                        // A missing drawable leaves only the plain text, with no icon and no 4 dp
                        // spacer.
                        if (drawable != null) {
                            builder.appendImage(drawable, SpanUtils.ALIGN_BOTTOM)
                                .appendSpace(ConvertUtils.dp2px(4f))
                        }
                        builder.append(value.introduce)
                        tvIntroduce.text = builder.create()
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        // The observer must be the same instance added in setup for removal to take effect.
        container?.observe(
            ConversationBean::class.java
        )?.removeObserver(observer)
        super.onDestroy()
    }
}
