/*
 * Abstract model of one chat conversation: it keeps the displayed messages in order, deduplicated
 * by message id, and passes every send, resend and mention to IMManagerDelegate with a target
 * built from the conversation bean. The two add methods keep conversationList and dataSource in
 * step, so each id points at the instance currently shown in the list. onResume and onPause flip
 * isBackground for subclasses to read. Subclasses supply the UI hooks: starting the conversation,
 * menus, text and scroll callbacks, and the view model.
 */
package com.brivarel.project.conversation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.cache.file.FileManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.ConversationMessage
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.conversation.helper.PlayVoiceHelper
import com.brivarel.project.event.UnreadMessageEvent
import com.brivarel.project.viewmodel.ConversationViewModel
import com.brivarel.project.viewmodel.LianMaiFilterModel
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

abstract class Conversation(conversation: ConversationBean) {

    val conversationList = ArrayList<ConversationMessage>()
    /**
     * Built once from the constructor bean, with a null id or name becoming an empty string, so
     * later reassigning mConversationBean does not change where messages are sent.
     */
    val imTarget: IMTarget = IMTarget(conversation.id ?: "", conversation.name ?: "", conversation.conversationType)
    var mConversationBean: ConversationBean = conversation
    var mainWorker = Handler(Looper.getMainLooper())

    /**
     * Maps messageId to the exact instance stored in conversationList, so indexOf can find the
     * entry to overwrite when a newer copy of that message arrives.
     */
    private var dataSource: ConcurrentHashMap<Int, IMMessage> = ConcurrentHashMap()

    var isBackground: Boolean = true

    /**
     * A new id is appended at the end; a known id replaces the stored instance at its current
     * index, so list order is kept.
     */
    fun addMessageWithoutDuplication(imMessage: IMMessage) {
        val message = dataSource[imMessage.messageId]
        if (message == null) {
            conversationList.add(imMessage)
        } else {
            conversationList[conversationList.indexOf(message)] = imMessage
        }
        // The map is updated to the new instance so the next replacement of this id finds it by
        // indexOf.
        dataSource[imMessage.messageId] = imMessage
    }

    // Walks the batch from its end; known messages are replaced in place, new ones are prepended.
    fun addMessageWithoutDuplication(messageList: List<IMMessage>) {
        val listNew = ArrayList<IMMessage>()
        // Example: a batch [A, B, C] with all ids new is visited as C, B, A, so listNew becomes
        // [C, B, A] and the list then starts with C, B, A.
        for (index in messageList.indices.reversed()) {
            val message = messageList[index]
            val imMessage = dataSource[message.messageId]
            if (imMessage != null) {
                val position = conversationList.indexOf(imMessage)
                if (position >= 0) {
                    conversationList[position] = message
                } else {
                    // The id was already seen earlier in this same batch, so its copy is still in
                    // listNew and is overwritten there rather than added twice.
                    listNew[listNew.indexOf(imMessage)] = message
                }
            } else {
                listNew.add(message)
            }
            // Updated on each step so that a later duplicate in the batch resolves to this
            // instance and not to an older one.
            dataSource[message.messageId] = message
        }
        // New messages are inserted at the front, ahead of everything already listed.
        conversationList.addAll(0, listNew)
    }

    open fun startCall(context: Context) {

    }

    open fun startCall(context: Context, lianMaiFilterModel: LianMaiFilterModel) {

    }

    fun withoutNotification(unreadMessageEvent: UnreadMessageEvent?): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null event with a null conversation id
        // returns true, while a null event against a non-null id returns false.
        return TextUtils.equals(mConversationBean.id, unreadMessageEvent?.targetId)
    }

    open fun resendTextMessage(messageId: String, text: String) {
        // Resends pass the existing messageId along with the target, unlike the send methods
        // below, which take no id.
        IMManagerDelegate.get().sendTextMessage(messageId, imTarget, text)
    }

    open fun resendAudioMessage(messageId: String, path: String, duration: Int) {
        IMManagerDelegate.get().sendAudioMessage(messageId, imTarget, path, duration)
    }

    open fun resendImageMessage(messageId: String, path: String) {
        IMManagerDelegate.get().sendImageMessage(messageId, imTarget, path)
    }

    open fun sendTextMessage(text: String) {
        IMManagerDelegate.get().sendTextMessage(imTarget, text)
    }

    open fun mention(messageId: String, text: String, userList: List<String>) {
        IMManagerDelegate.get().mention(messageId, imTarget, text, userList)
    }

    open fun mention(text: String, userList: List<String>) {
        IMManagerDelegate.get().mention(imTarget, text, userList)
    }

    open fun sendAudioMessage(path: String, duration: Int) {
        IMManagerDelegate.get().sendAudioMessage(imTarget, path, duration)
    }

    open fun updateNotice(introduce: String) {
    }

    open fun updateWelcomeNew(hi: String?) {
    }

    open fun finishConversation(finishView: Boolean = true, callback: (() -> Unit)? = null) {
        // The base version only stops voice playback; overrides receive finishView and the
        // callback.
        PlayVoiceHelper.stopVoice()
    }

    open fun onResume() {
        // isBackground starts true and stays so until the first onResume.
        isBackground = false
    }

    open fun onPause() {
        isBackground = true
    }

    abstract fun startConversation()

    abstract fun showUsers()

    abstract fun openMenu()

    open fun showHelloRobot() {

    }

    open fun sendHi() {

    }

    abstract fun onSelIndexChanged(selStart: Int, selEnd: Int)

    abstract fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int)

    abstract fun onScrollState(recyclerView: RecyclerView?, newState: Int)

    abstract fun setViewModel(viewModel: ConversationViewModel)

    abstract fun disposeTouchEvent()

    open fun isLastRobotHelloMessage() = false

    open fun sendCustomMessage(jsonObject: JSONObject) {
        // Any throwable from the send is logged and not rethrown, so a failed custom message is
        // dropped after being logged.
        try {
            IMManagerDelegate.get().sendCustomMessage(imTarget, jsonObject)
        } catch (ex: Throwable) {
            AppLog.e(ex.toString())
        }
    }

    open fun resendCustomMessage(messageId: String, jsonObject: JSONObject) {
        try {
            IMManagerDelegate.get().sendCustomMessage(messageId, imTarget, jsonObject)
        } catch (ex: Throwable) {
            AppLog.e(ex.toString())
        }
    }

    // GIFs are sent as they are; other images are compressed first.
    open fun sendImageMessage(path: String) {
        // The path is lowercased before the check, so ".GIF" is also sent without compression.
        if (path.lowercase(Locale.getDefault()).endsWith(".gif")) {
            IMManagerDelegate.get().sendImageMessage(imTarget, "file://$path")
        } else {
            Luban.with(Boss7Application.getAppContext())
                    .load(path)
                    .ignoreBy(100)
                    .setTargetDir(FileManager.getImageDir(Boss7Application.getAppContext()))
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {}
                        // On error the original image is sent uncompressed.
                        override fun onError(e: Throwable) {
                            AppLog.e(e.toString())
                            IMManagerDelegate.get().sendImageMessage(imTarget, "file://$path")
                        }

                        override fun onSuccess(file: File?) {
                            AppLog.e(file!!.absolutePath)
                            val url = "file://" + file.absolutePath
                            IMManagerDelegate.get().sendImageMessage(imTarget, url)
                        }
                    }).launch()
        }
    }

}
