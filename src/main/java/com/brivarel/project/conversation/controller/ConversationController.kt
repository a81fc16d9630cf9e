/*
 * Defines what the conversation screen can ask of a conversation: lifecycle hooks, watching text
 * input and scrolling, sending and resending messages, audio calls, menus, notices and greetings.
 * The screen talks only to this contract. The implementation shown forwards nearly every call to
 * one Conversation object, so a missing conversation turns these calls into no-ops or into false
 * or null results.
 */
package com.brivarel.project.conversation.controller

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel

import org.json.JSONException
import org.json.JSONObject

interface ConversationController {
    fun onConversationCreate()
    fun setViewModel(viewModel: ConversationViewModel)
    fun watchTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int)
    fun watchTextSelectionChanged(selStart: Int, selEnd: Int)
    fun watchScrollState(recyclerView: RecyclerView?, newState: Int)
    /**
     * A true result means the unread event should not raise a notification.
     */
    fun withoutNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean
    fun sendTextMessage(text: String)
    fun sendImageMessage(imageUrl: String)

    fun sendAudioMessage(audioPath: String, duration: Int)
    /**
     * By default the view is finished too, and there is no callback; the callback runs once
     * finishing is done.
     */
    fun finishConversation(finishView: Boolean = true, callback: (() -> Unit)? = null)
    fun sendCustomMessage(jsonObject: JSONObject)
    fun startAudioCall(context: Context)
    fun startAudioCall(context: Context, lianMaiFilterModel: LianMaiFilterModel)
    /**
     * The interaction type is packed into a JSON payload, and building that payload may throw
     * JSONException.
     */
    @Throws(JSONException::class)
    fun dispatchInteraction(type: Int)
    /**
     * Null when there is no conversation to target.
     */
    fun getIMTarget(): IMTarget?
    fun onConversationResume()
    fun onConversationPause()
    fun sendHi()
    fun openMenu()
    fun showUsers()
    fun dispatchTouchEventFromRight()
    fun showHelloRobot()
    fun updateNotice(introduce: String)
    fun isLastRobotHelloMessage(): Boolean
    fun updateWelcomeNew(hi: String?)
    /**
     * Resends a message that is already in the list rather than sending a new one.
     */
    fun resendMessage(imMessage: IMMessage)
    fun notifyConversationChange(bean: ConversationBean)
}
