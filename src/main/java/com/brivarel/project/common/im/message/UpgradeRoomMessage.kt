/*
 * Carries a room-upgrade notice's type and message text across a Parcel, writing and reading both
 * strings in one fixed order so that the Parcelable CREATOR can rebuild the object.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

/**
 * The space was upgraded to an audio chat room: shown as a notice in the room chat.
 */
class UpgradeRoomMessage : IMMessage, Parcelable {
    var type: String? = null
    var message: String? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(message)

    }

    constructor()

    /**
     * Reads must mirror writeToParcel, type first and then message; swapping them would put each
     * value in the other field.
     */
    constructor(source: Parcel) {
        type = source.readString()
        message = source.readString()

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpgradeRoomMessage> = object : Parcelable.Creator<UpgradeRoomMessage> {
            override fun createFromParcel(source: Parcel): UpgradeRoomMessage = UpgradeRoomMessage(source)
            override fun newArray(size: Int): Array<UpgradeRoomMessage?> = arrayOfNulls(size)
        }
    }
}
