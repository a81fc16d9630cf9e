/*
 * Conversation entry that holds a list of LeaveMsg items on top of ConversationMessage's type,
 * unread and send-time display fields.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

import com.brivarel.project.common.network.bean.comment.LeaveMsg

class ChatLonelyMessage() : ConversationMessage(), Parcelable {
    var messageList: List<LeaveMsg>? = null

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Its own CREATOR makes unparceling return a ChatLonelyMessage rather than the base type, and
     * the Parcel constructor just delegates to the no-argument one.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatLonelyMessage> = object : Parcelable.Creator<ChatLonelyMessage> {
            override fun createFromParcel(parcel: Parcel): ChatLonelyMessage {
                return ChatLonelyMessage(parcel)
            }

            override fun newArray(size: Int): Array<ChatLonelyMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
