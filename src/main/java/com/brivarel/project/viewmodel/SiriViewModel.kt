/*
 * Forwards close, share and speech actions to the attached SiriView, and keeps an ordered message
 * list that is reported after every add or clear.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.brivarel.project.conversation.siri.msg.SiriMessage
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.SiriView
import java.util.LinkedList

class SiriViewModel : BaseViewModel() {

    val status = ObservableInt(0)

    val showWave = ObservableBoolean(false)

    /**
     * The view receives this same LinkedList, not a copy, so it holds a live reference that later
     * adds and clears change.
     */
    private val messages = LinkedList<SiriMessage>()

    fun closeSiri() {
        getUserView()?.onSiriDestroy()
    }

    fun shareSiri() {
        getUserView()?.onShareSiri()
    }

    fun dispatchMessage(siriMessage: SiriMessage) {
        messages.add(siriMessage)
        getUserView()?.onDataChanged(messages)
    }

    fun clearMessage() {
        messages.clear()
        getUserView()?.onDataChanged(messages)
    }

    fun startSpeech() {
        getUserView()?.onSpeechStart()
    }

    fun stopSpeech() {
        getUserView()?.onSpeechStop()
    }

    /**
     * Public, and null when no SiriView is attached, which makes every action above do nothing.
     */
    fun getUserView() = baseView as? SiriView


}
