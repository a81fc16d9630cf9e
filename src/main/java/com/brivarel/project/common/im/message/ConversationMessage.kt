/*
 * Base for chat list items, holding the message type plus flags for unread state and a send-time
 * label.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

open class ConversationMessage() : Parcelable {
    constructor(parcel: Parcel) : this()

    /**
     * A never-set type reads as -1, which the getter also stores, and setting null keeps the
     * previous value.
     */
    var msgType: Int? = null
        get() {
            if (field == null) {
                field = -1
            }
            return field
        }

        set(msgType) {
            if (msgType != null) {
                field = msgType
            }
        }
    var isUnReadMessage: Boolean = false
    var showSendTime: Boolean = false
    var timeStr: String? = null

    /**
     * Writes nothing, which matches the Parcel constructor that reads nothing. A subclass that
     * writes fields must read them in its own constructor in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationMessage> = object : Parcelable.Creator<ConversationMessage> {
            override fun createFromParcel(parcel: Parcel): ConversationMessage {
                return ConversationMessage(parcel)
            }

            override fun newArray(size: Int): Array<ConversationMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
