/*
 * Result callback with two outcomes: onSuccess carrying nothing, or onFail carrying an error
 * string.
 */
package com.brivarel.audioChatroom.interface_

interface JoinIMRoomCallback {
    fun onSuccess()
    fun onFail(error:String)
}
