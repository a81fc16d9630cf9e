/*
 * Carries a like notice as a message string plus an optional conversation and a clap flag. Only
 * message is written to and read from the Parcel, so after unparceling conversationBean is null
 * and isClap is false.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable
import com.brivarel.project.common.network.bean.ConversationBean

class SpaceLikeMessage(val message: String) : IMMessage(), Parcelable {
    var conversationBean: ConversationBean? = null
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(source: Parcel) : this(
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpaceLikeMessage> = object : Parcelable.Creator<SpaceLikeMessage> {
            override fun createFromParcel(source: Parcel): SpaceLikeMessage = SpaceLikeMessage(source)
            override fun newArray(size: Int): Array<SpaceLikeMessage?> = arrayOfNulls(size)
        }
    }

    fun getContent(): String {
        // Wraps the text in square brackets; for example, message "like" gives "[like]".
        return "[$message]"
    }

    var isClap = false
}
