package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

/**
 * The space's keeper invites this user (userId) to take a seat and open the mic.
 */
class InviteUserOpenMicMsg : IMMessage, Parcelable {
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
        val CREATOR: Parcelable.Creator<InviteUserOpenMicMsg> = object : Parcelable.Creator<InviteUserOpenMicMsg> {
            override fun createFromParcel(source: Parcel): InviteUserOpenMicMsg = InviteUserOpenMicMsg(source)
            override fun newArray(size: Int): Array<InviteUserOpenMicMsg?> = arrayOfNulls(size)
        }
    }
}
