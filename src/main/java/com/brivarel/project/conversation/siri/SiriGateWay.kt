/*
 * Actions the Siri conversation screen can trigger, implemented by SiriGatewayImpl.
 */
package com.brivarel.project.conversation.siri

interface SiriGateWay {
    fun init()
    fun close()
    fun becomeSiri()
    fun becomeMankind()
    fun connectTheWorld(type: Int)
    fun inviteFriends()
    fun startSpeech()
    fun stopSpeech()
}
