/*
 * Single-method callback with no arguments and no failure path for quitting.
 */
package com.brivarel.audioChatroom.interface_

interface QuitRoomCallback {
    fun onQuitIMSuccess()
}
