/*
 * Callbacks a screen implements for close, share, creation, speech start and stop, and message
 * list changes.
 */
package com.brivarel.project.view

import com.brivarel.project.conversation.siri.msg.SiriMessage

interface SiriView {

    fun onSiriDestroy()

    fun onShareSiri()

    fun onSiriCreated()

    fun onSpeechStart()

    fun onSpeechStop()

    fun onDataChanged(siriMessageList: List<SiriMessage>)
}
