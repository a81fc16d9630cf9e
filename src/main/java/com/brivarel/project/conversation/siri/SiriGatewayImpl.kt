/*
 * Drives the Siri chat: init creates a server group, subscribes to its IM messages and asks for
 * the first system message, and close undoes this. Role and connect actions send requests whose
 * success triggers the next server message or a 10 s matching countdown. Incoming IM messages
 * become SiriMessages. Every message reaching the view model goes through dispatchMessage, which
 * uses dispatchTime to space deliveries at least 400 ms apart.
 */
package com.brivarel.project.conversation.siri

import android.os.CountDownTimer
import android.os.Handler
import android.os.SystemClock

import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.message.TextMessage
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.StatusCode
import com.brivarel.project.common.network.bean.SiriGroup
import com.brivarel.project.conversation.siri.msg.ConnectTheWoldIMMessage
import com.brivarel.project.conversation.siri.msg.SiriMessage
import com.brivarel.project.conversation.siri.msg.SiriPlaySelectMessage
import com.brivarel.project.conversation.siri.msg.SiriRightMessage
import com.brivarel.project.conversation.siri.msg.SiriSelectMessage
import com.brivarel.project.conversation.siri.msg.SiriSystemIMMessage
import com.brivarel.project.conversation.siri.msg.SiriSystemMessage
import com.brivarel.project.viewmodel.SiriViewModel

class SiriGatewayImpl(private val viewModel: SiriViewModel) : SiriGateWay, IMManager.Callback {

    companion object {
        private const val SIRI = 0 // 我是Siri
        private const val MANKIND = 1 // 我是人
    }

    private var siriGroup: SiriGroup? = null
    /**
     * Sent to modifyTypeOfSiri and leaveSiri and passed into SiriPlaySelectMessage. close leaves
     * the server group only while this is SIRI.
     */
    private var role = SIRI
    private var countTimer: CountDownTimer? = null

    /**
     * elapsedRealtime in ms at which the latest message was or will be handed to the view model.
     * It lies in the future while delayed messages are queued.
     */
    private var dispatchTime: Long = 0L

    /**
     * Registers for IM callbacks and stores the group before requesting the init message, because
     * sendSiriInitMsg does nothing while siriGroup is null. A null group or a network error closes
     * the screen.
     */
    override fun init() {
        RetrofitApi.get().createSiriGroup(object : ResponseListener<SiriGroup?> {
            override fun onSuccess(response: SiriGroup?) {
                if (response != null) {
                    registerIMService(response)
                    siriGroup = response
                    sendSiriInitMsg(1)
                } else {
                    close()
                }
            }

            override fun onError(networkError: StatusCode) {
                close()
            }
        })

    }

    /**
     * A Siri also leaves the group on the server; a Mankind sends no leave request. Either role
     * closes the view and unregisters from IM messages.
     */
    override fun close() {
        // Cancels first so the matching timeout cannot request a message after closing.
        countTimer?.cancel()
        if (role == SIRI) {
            siriGroup?.let {
                leaveSiri(it.id)
            }
        }
        viewModel.closeSiri()
        siriGroup?.let {
            unregisterIMService(it)
        }
    }

    /**
     * Does nothing until init has stored a group, and the group id must be non-null. The role
     * field changes at once, while the follow-up server message is requested only after the type
     * change succeeds.
     */
    override fun becomeSiri() {
        role = SIRI
        siriGroup?.let {
            dispatchMessage(SiriRightMessage("我是Siri"))
            RetrofitApi.get().modifyTypeOfSiri(it.id!!, SIRI, object : ResponseListener<Any?> {
                override fun onSuccess(response: Any?) {
                    sendSiriInitMsg(2)
                }
            })
        }
    }

    override fun becomeMankind() {
        role = MANKIND
        siriGroup?.let {
            dispatchMessage(SiriRightMessage("我是人类"))
            RetrofitApi.get().modifyTypeOfSiri(it.id!!, MANKIND, object : ResponseListener<Any?> {
                override fun onSuccess(response: Any?) {
                    sendSiriInitMsg(3)
                }
            })
        }
    }

    /**
     * Clears earlier messages, then starts the matching countdown only when the link request
     * succeeds.
     */
    override fun connectTheWorld(type: Int) {
        siriGroup?.let {
            viewModel.clearMessage()
            dispatchMessage(SiriSystemMessage("正在连接中..."))
            RetrofitApi.get().linkTheWrold(it.id!!, type, object : ResponseListener<Any?> {
                override fun onSuccess(response: Any?) {
                    matching()
                }
            })
        }
    }

    override fun inviteFriends() {
        dispatchMessage(SiriRightMessage("邀请好友玩"))
        viewModel.shareSiri()
    }

    override fun startSpeech() {
        viewModel.startSpeech()
    }

    override fun stopSpeech() {
        viewModel.stopSpeech()
    }

    /**
     * Each text line of a system IM message becomes a SiriSystemMessage. The three role-related
     * types then add a role choice prompt, and SiriInit adds a first selection prompt. Unknown
     * types are ignored.
     */
    override fun onReceive(msg: IMMessage?) {
        if (msg is SiriSystemIMMessage) {
            when (msg.type) {
                "NoConnect" -> {
                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }
                    dispatchMessage(SiriPlaySelectMessage(role))
                }
                "BeMankind" -> {
                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }
                    dispatchMessage(SiriPlaySelectMessage(role))
                }
                "BeSiri" -> {
                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }
                    dispatchMessage(SiriPlaySelectMessage(role))
                }
                "SiriInit" -> {
                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }
                    dispatchMessage(SiriSelectMessage())
                }
            }

        }
        // Both connect types cancel the matching countdown so its timeout message is not sent.
        // Only a Siri connection also joins the group named in the message.
        if (msg is ConnectTheWoldIMMessage) {
            when (msg.type) {
                "SiriConnect" -> { // Siri与人连接

                    viewModel.status.set(1)
                    joinSiri(msg.groupId)

                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }
                    dispatchMessage(SiriSystemMessage("告诉Siri你想问ta的事..."))

                    countTimer?.cancel()
                }
                "MankindConnect" -> { // 人与人连接
                    viewModel.status.set(1)

                    for (message in msg.messages) {
                        dispatchMessage(SiriSystemMessage(message))
                    }

                    countTimer?.cancel()
                }
            }
        }

        if (msg is TextMessage) {
        }
    }

    private fun joinSiri(imGroupId: String) {
        RetrofitApi.get().joinSiri(imGroupId, null)
    }

    private fun leaveSiri(imGroupId: String) {
        RetrofitApi.get().leaveSiri(role, imGroupId, null)
    }

    // 两条消息之间至少间隔400ms，过快的消息延后分发
    private fun dispatchMessage(msg: SiriMessage) {
        // Example: with the last delivery at 1000, a call at 1100 gives diff 100 and delay 300, so
        // delivery is at 1400. A further call at 1150 gives diff -250 and delay 650, so delivery
        // is at 1800. Queued messages thus keep their order and 400 ms spacing.
        val currentTime = SystemClock.elapsedRealtime()

        val diff = currentTime - dispatchTime
        AppLog.e("diff:$diff")
        if (diff > 400) {
            dispatchTime = currentTime
            viewModel.dispatchMessage(msg)
        } else {
            val delay = 400 - diff
            AppLog.e("delay:$delay")
            dispatchTime = currentTime + delay

            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one, and delivery happens on that thread.
            Handler().postDelayed({
                viewModel.dispatchMessage(msg)
            }, delay)
        }
    }


    override fun onReceive(msg: List<IMMessage>?) {

    }

    private fun registerIMService(siriGroup: SiriGroup) {
        AppLog.e("GroupConversation registerIMService")
        IMManagerDelegate.get().addCallback(siriGroup.id, this)
    }

    private fun unregisterIMService(siriGroup: SiriGroup) {
        AppLog.e("GroupConversation unregisterIMService")
        IMManagerDelegate.get().removeCallback(siriGroup.id)
    }

    /**
     * Restarts a 10 s countdown. If no connect message cancels it first, onFinish asks the server
     * for message 6. Ticks are ignored.
     */
    private fun matching() {
        countTimer?.cancel()
        countTimer = object : CountDownTimer(10000, 1000) {
            override fun onFinish() {
                sendSiriInitMsg(6)
            }

            override fun onTick(millisUntilFinished: Long) {

            }
        }
        countTimer?.start()
    }

    private fun sendMessage(msgStr: String) {
        siriGroup?.let {
            val siriTarget = IMTarget(it.id, it.name, IMTarget.TYPE_GROUP)
            IMManagerDelegate.get().sendTextMessage(siriTarget, msgStr)
        }
    }


    /**
     * Asks the server to send the numbered message to the group. Does nothing before init stores a
     * group.
     */
    private fun sendSiriInitMsg(index: Int) {
        siriGroup?.let {
            RetrofitApi.get().sendSiriMsg(it.id!!, index, null)
        }
    }
}
