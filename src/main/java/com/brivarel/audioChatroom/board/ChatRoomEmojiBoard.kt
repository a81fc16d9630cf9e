/*
 * Shows four animated emoji in the input-more area and sends the tapped one as a custom chat
 * message. setup inflates the views, loads the GIFs, wires the clicks and registers an observer on
 * the container's InputMore value. The observer shows or hides the emoji panel by status, and
 * onDestroy removes it again. A click builds a JSON event, sends it through ChatRoomDriver and
 * then sets InputMore to status 0.
 */
package com.brivarel.audioChatroom.board

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.audioChatroom.model.InputMore
import com.brivarel.audioChatroom.pattern.Board
import com.brivarel.audioChatroom.pattern.Container
import com.brivarel.audioChatroom.pattern.IObserver
import com.brivarel.audioChatroom.pattern.Setter
import com.brivarel.project.R
import com.brivarel.project.utils.ImageLoader

import org.json.JSONObject

class ChatRoomEmojiBoard(container: Container) : Board(container) {
    private lateinit var ivEmoji1: ImageView
    private lateinit var ivEmoji2: ImageView
    private lateinit var ivEmoji3: ImageView
    private lateinit var ivEmoji4: ImageView

    private lateinit var clEmoji: View

    override fun setup(root: ViewGroup) {
        // Because attachToRoot is true, inflate returns the flInputMore FrameLayout itself, so the
        // emoji lookups below search inside it.
        val emojiView = LayoutInflater.from(context).inflate(R.layout.container_audio_chat_room_emoji, root.findViewById<FrameLayout>(R.id.flInputMore), true)
        ivEmoji1 = emojiView.findViewById(R.id.ivEmoji1)
        ivEmoji2 = emojiView.findViewById(R.id.ivEmoji2)
        ivEmoji3 = emojiView.findViewById(R.id.ivEmoji3)
        ivEmoji4 = emojiView.findViewById(R.id.ivEmoji4)

        clEmoji = root.findViewById<ConstraintLayout>(R.id.clEmoji)

        // observer is a property set at construction, so it already exists here, and onDestroy
        // must remove this same instance.
        container?.observe(InputMore::class.java)?.addObserver(observer)

        ImageLoader.loadGif(context, R.drawable.emoji_1, ivEmoji1)
        ImageLoader.loadGif(context, R.drawable.emoji_2, ivEmoji2)
        ImageLoader.loadGif(context, R.drawable.emoji_3, ivEmoji3)
        ImageLoader.loadGif(context, R.drawable.emoji_4, ivEmoji4)

        // Each view passes its own position, 1 to 4, as the emoji number.
        ivEmoji1.setOnClickListener { handleEmojiClick(1) }
        ivEmoji2.setOnClickListener { handleEmojiClick(2) }
        ivEmoji3.setOnClickListener { handleEmojiClick(3) }
        ivEmoji4.setOnClickListener { handleEmojiClick(4) }
    }

    override fun canHandleMessage(msgType: Int): Boolean {
        return false
    }

    override fun onReceiveMessage(msgType: Int, msg: Any?) {


    }

    override fun onDestroy() {
        container?.observe(InputMore::class.java)?.removeObserver(observer)

        super.onDestroy()
    }

    private val observer = object : IObserver<InputMore> {
        override fun onChanged(value: InputMore) {
            runOnUIThread(Runnable {
                // status 0 leaves the panel as it is
                if (value.status != 0) {
                    // Status 2 shows the panel, and any other non-zero status, such as 1, hides
                    // it.
                    when (value.status) {
                        2 -> {
                            clEmoji.visibility = View.VISIBLE
                        }
                        else -> {
                            clEmoji.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    private fun handleEmojiClick(type: Int) {
        // If the container is gone or getIMTarget returns null, nothing is sent and InputMore is
        // left as it is.
        container?.let { cr ->
            cr.getIMTarget()?.let { target ->
                val jo = JSONObject()
                // The payload is {"type":"EmojiEvent","emoji":n}, so tapping the third emoji gives
                // n = 3.
                jo.put("type", "EmojiEvent")
                jo.put("emoji", type)
                ChatRoomDriver.instance?.sendCustomMessage(target, jo)
                // InputMore is replaced with status 0 whatever it held before.
                ChatRoomDriver.instance?.observe(InputMore::class.java)?.update(object : Setter<InputMore> {
                    override fun update(value: InputMore): InputMore {
                        return InputMore(0)
                    }
                })
            }
        }
    }

}
