/*
 * Implements ConversationController by holding one Conversation and forwarding calls to it with
 * safe calls. With no conversation, methods do nothing, and Boolean or nullable queries return
 * false or null. The conversation is either passed in or built in init from the bean's
 * conversationType. On top of plain forwarding, the class unwraps the stored SDK message for
 * resends, packs emoji interactions into JSON custom messages, and lets a space run the finish
 * callback itself.
 */
package com.brivarel.project.conversation.controller

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.ChatType
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.AudioMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.SpaceLikeMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.Conversation
import com.brivarel.project.conversation.GroupConversation
import com.brivarel.project.conversation.PrivateConversation
import com.brivarel.project.conversation.SpaceConversation
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel

import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

import org.json.JSONException
import org.json.JSONObject

/**
 * A conversation passed in takes precedence over building one from the bean. With a null bean,
 * mConversation stays exactly as passed, possibly null.
 */
class RCloudConversationController(conversationBean: ConversationBean?, lianmai: Boolean, var mConversation: Conversation? = null, var isMySpace: Boolean = false) : ConversationController {
    private val TAG: String = RCloudConversationController::class.java.simpleName
    /**
     * Copied from the lianmai argument in init; here it is only used when a private conversation
     * is built.
     */
    private var isLianmai = false

    init {
        this.isLianmai = lianmai
        if (null != conversationBean) {
            // 1: group chat, 2: private chat, 3: space
            if (null == this.mConversation) this.mConversation = when (conversationBean.conversationType) {
                ChatType.GROUP -> GroupConversation(conversationBean)
                ChatType.PRIVATE -> PrivateConversation(conversationBean, isLianmai)
                ChatType.CHAT_ROOM -> SpaceConversation(conversationBean, isMySpace)
                else -> null
            }
            else {
                // With a conversation passed in, only its bean's conversationType is overwritten
                // from the given bean; every other bean field stays as it was.
                this.mConversation?.let { con ->
                    con.mConversationBean.conversationType = conversationBean.conversationType
                }
            }
        }
    }

    override fun onConversationCreate() {
        mConversation?.startConversation()
    }

    override fun watchTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        mConversation?.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    override fun sendTextMessage(text: String) {
        mConversation?.sendTextMessage(text)
    }

    override fun sendImageMessage(imageUrl: String) {
        mConversation?.sendImageMessage(imageUrl)
    }

    override fun sendAudioMessage(audioPath: String, duration: Int) {
        mConversation?.sendAudioMessage(audioPath, duration)
    }

    /**
     * A space runs the callback itself once its quit succeeds; a chat finishes at once and the
     * callback runs right after.
     */
    override fun finishConversation(finishView: Boolean, callback: (() -> Unit)?) {
        // With no conversation, the callback is not invoked at all.
        val conversation = mConversation ?: return
        if (conversation is SpaceConversation) {
            conversation.finishConversation(finishView, callback)
        } else {
            conversation.finishConversation(finishView)
            callback?.invoke()
        }
    }

    override fun onConversationPause() {
        mConversation?.onPause()
    }

    override fun onConversationResume() {
        mConversation?.onResume()
    }

    override fun openMenu() {
        mConversation?.openMenu()
    }

    override fun setViewModel(viewModel: ConversationViewModel) {
        mConversation?.setViewModel(viewModel)
    }

    override fun watchTextSelectionChanged(selStart: Int, selEnd: Int) {
        mConversation?.onSelIndexChanged(selStart, selEnd)
    }

    override fun resendMessage(imMessage: IMMessage) {
        // originalMessage is the io.rong SDK message behind the app's wrapper; its id, as a
        // string, tells the conversation which entry to resend.
        val originalMessage = imMessage.originalMessage
        val originalContent = originalMessage?.content
        when (imMessage) {
            is com.brivarel.project.common.im.message.ImageMessage -> {
                // Resending only happens when the stored content matches the wrapper type; for
                // example, an image wrapper whose SDK content is not an io.rong ImageMessage is
                // skipped.
                if (null != originalMessage && originalContent is ImageMessage) {
                    mConversation?.resendImageMessage(originalMessage.messageId.toString(), originalContent.localUri.toString())
                }
            }
            is com.brivarel.project.common.im.message.TextMessage -> {
                if (null != originalMessage && originalContent is TextMessage) {
                    // Text and audio resends write the message id into the content's extra before
                    // resending; image resends do not.
                    originalContent.setExtra(originalMessage.messageId.toString())
                    mConversation?.resendTextMessage(originalMessage.messageId.toString(), originalContent.content)
                }
            }
            is AudioMessage -> {
                if (null != originalMessage && originalContent is VoiceMessage) {
                    originalContent.setExtra(originalMessage.messageId.toString())
                    // The voice duration comes from the stored SDK content, not from the wrapper.
                    mConversation?.resendAudioMessage(originalMessage.messageId.toString(), originalContent.uri.toString(), originalContent.duration)
                }
            }
            is SpaceLikeMessage -> {
                // A like message rebuilds its payload from its own message and bean and uses its
                // own messageId instead of the stored SDK message. Message types not matched here
                // are not resent.
                mConversation?.resendCustomMessage(
                    imMessage.messageId.toString(),
                    ConversationHelper.obtainLikeSpaceMessage(imMessage.message, imMessage.conversationBean)
                )
            }
        }
    }

    override fun sendCustomMessage(jsonObject: JSONObject) {
        mConversation?.sendCustomMessage(jsonObject)
    }

    /**
     * False when there is no conversation.
     */
    override fun withoutNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean = mConversation?.withoutNotification(unreadMessageEvent) ?: false

    override fun showUsers() {
        mConversation?.showUsers()
    }

    override fun dispatchTouchEventFromRight() {
        // The touch event from the right edge is forwarded to disposeTouchEvent.
        mConversation?.disposeTouchEvent()
    }

    override fun watchScrollState(recyclerView: RecyclerView?, newState: Int) {
        mConversation?.onScrollState(recyclerView, newState)
    }

    override fun getIMTarget(): IMTarget? {
        return mConversation?.imTarget
    }

    override fun sendHi() {
        mConversation?.sendHi()
    }

    override fun startAudioCall(context: Context) {
        mConversation?.startCall(context)
    }

    override fun startAudioCall(context: Context, lianMaiFilterModel: LianMaiFilterModel) {
        mConversation?.startCall(context, lianMaiFilterModel)
    }

    @Throws(JSONException::class)
    override fun dispatchInteraction(type: Int) {
        // For example, type 3 sends {"type":"EmojiEvent","emoji":3} as a custom message.
        mConversation?.sendCustomMessage(JSONObject().apply {
            put("type", "EmojiEvent")
            put("emoji", type)
        })
    }

    override fun showHelloRobot() {
        mConversation?.showHelloRobot()
    }

    override fun updateNotice(introduce: String) {
        mConversation?.updateNotice(introduce)
    }

    /**
     * False when there is no conversation.
     */
    override fun isLastRobotHelloMessage(): Boolean = mConversation?.isLastRobotHelloMessage()
            ?: false

    override fun updateWelcomeNew(hi: String?) {
        mConversation?.updateWelcomeNew(hi)
    }

    override fun notifyConversationChange(bean: ConversationBean) {
        // Only the bean reference is swapped; nothing else is notified here, and with no
        // conversation the bean is dropped.
        mConversation?.mConversationBean = bean
    }
}
