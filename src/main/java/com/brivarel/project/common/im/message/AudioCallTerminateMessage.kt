/*
 * Turns an ended audio call's reason code and duration into a one-line tip, using the CANCEL to
 * REMOTE_HANGUP constants and, for unknown codes, the sender check isMe() from IMMessage.
 */
package com.brivarel.project.common.im.message

class AudioCallTerminateMessage : IMMessage {
    val terminateReason: Int

    //通话时长
    val time: Long

    constructor(terminateReason: Int, time: Long) {
        this.terminateReason = terminateReason
        this.time = time
    }

    fun getContent(): String {
        var tip = "对方已取消"
        when (terminateReason) {
            CANCEL -> tip = "已取消"
            REJECT -> tip = "已拒绝"
            // Hangups treat time as seconds: 3725 takes the hour branch and gives 1:02:05, while
            // 125 gives 02:05. Unknown codes show the busy tip only when isMe() holds; otherwise
            // the initial tip stays.
            HANGUP -> if (time >= 3600) {
                tip = "通话时长" + String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
            } else {
                tip = "通话时长" + String.format("%02d:%02d", time % 3600 / 60, time % 60)
            }
            REMOTE_CANCEL -> tip = "对方已取消"
            REMOTE_REJECT -> tip = "对方已拒绝"
            REMOTE_HANGUP -> if (time >= 3600) {
                tip = "通话时长" + String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60)
            } else {
                tip = "通话时长" + String.format("%02d:%02d", time % 3600 / 60, time % 60)
            }
            else -> {
                if (isMe()) {
                    tip = "对方忙线中"
                }
            }
        }
        return tip
    }
}
