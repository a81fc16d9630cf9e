/*
 * Shows four fixed emoji images. Tapping one posts a ConversationMenuEvent on the event bus,
 * tagged with the caller's source string. newInstance stores that source in the arguments, and
 * onCreate reads it back into from before initView runs. Each click pairs the source with one
 * TYPE_EMOJI constant.
 */
package com.brivarel.project.ux.fragment

import android.os.Bundle
import com.brivarel.project.R
import com.brivarel.project.common.image.display.FrescoDisplay
import com.brivarel.project.common.utils.EventBusManager
import com.brivarel.project.databinding.FragmentEmojiBinding
import com.brivarel.project.event.ConversationMenuEvent
import com.brivarel.project.framework.vm.BaseViewModel

class EmojiMenuFragment : FragmentBase() {

    companion object {
        const val KEY_FROM = "from"

        /**
         * Puts the source under KEY_FROM in the arguments, so the fragment framework keeps it when
         * the fragment is recreated.
         */
        fun newInstance(from: String) = EmojiMenuFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_FROM, from)
            }
        }
    }

    /**
     * Holds the source passed to newInstance, or an empty string when the stored value is null.
     */
    private lateinit var from : String

    override fun initViewModel(): BaseViewModel? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The literal "from" is the same string as KEY_FROM.
        arguments?.let { from = it.getString("from") ?: "" }
    }

    override fun initView() {
        val dataBinding = getDataBinding<FragmentEmojiBinding>()

        // Each slot shows a bundled drawable through FrescoDisplay.
        FrescoDisplay.display(dataBinding.ivEmoji1, R.drawable.emoji_1)
        FrescoDisplay.display(dataBinding.ivEmoji2, R.drawable.emoji_2)
        FrescoDisplay.display(dataBinding.ivEmoji3, R.drawable.emoji_3)
        FrescoDisplay.display(dataBinding.ivEmoji4, R.drawable.emoji_4)

        // The listeners only post events. Whatever subscribes to ConversationMenuEvent does the
        // actual handling.
        dataBinding.ivEmoji1.setOnClickListener { EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_EMOJI1)) }
        dataBinding.ivEmoji2.setOnClickListener { EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_EMOJI2)) }
        dataBinding.ivEmoji3.setOnClickListener { EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_EMOJI3)) }
        dataBinding.ivEmoji4.setOnClickListener { EventBusManager.sendEvent(ConversationMenuEvent(from, ConversationMenuEvent.TYPE_EMOJI4)) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_emoji
    }
}
