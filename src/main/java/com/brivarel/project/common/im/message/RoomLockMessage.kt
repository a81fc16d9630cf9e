/*
 * A ConversationMessage subtype that holds one message string. It implements Parcelable and
 * supplies the CREATOR that builds instances from a Parcel through the secondary constructor.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class RoomLockMessage : ConversationMessage, Parcelable {
    var message: String? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    constructor()
    constructor(source: Parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomLockMessage> = object : Parcelable.Creator<RoomLockMessage> {
            override fun createFromParcel(source: Parcel): RoomLockMessage = RoomLockMessage(source)
            // newArray returns a typed array of nulls for the caller to fill.
            override fun newArray(size: Int): Array<RoomLockMessage?> = arrayOfNulls(size)
        }
    }
}
