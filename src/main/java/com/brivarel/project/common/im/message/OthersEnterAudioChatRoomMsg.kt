package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

/**
 * Tells the space's owner that another user (userId) entered, so the owner may invite them to a seat.
 */
class OthersEnterAudioChatRoomMsg : IMMessage, Parcelable {
    var type: String? = null
    var message: String? = null
    var userId: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)
        dest.writeString(userId)
    }

    constructor()

    constructor(source: Parcel) {
        type = source.readString()
        message = source.readString()
        userId = source.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OthersEnterAudioChatRoomMsg> = object : Parcelable.Creator<OthersEnterAudioChatRoomMsg> {
            override fun createFromParcel(source: Parcel): OthersEnterAudioChatRoomMsg = OthersEnterAudioChatRoomMsg(source)
            override fun newArray(size: Int): Array<OthersEnterAudioChatRoomMsg?> = arrayOfNulls(size)
        }
    }
}
