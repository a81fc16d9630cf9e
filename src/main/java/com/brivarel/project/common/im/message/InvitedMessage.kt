/*
 * Message shown to a user invited to a group. The title is fixed text, and the content embeds
 * groupName on each call.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class InvitedMessage() : IMMessage(), Parcelable {
    var message: String? = null
    var groupId: String? = null
    var groupName: String? = null
    var userIds: List<String>? = null

    /**
     * Reads nothing from the parcel, matching writeToParcel, which writes nothing. A recreated
     * instance therefore starts with all fields null.
     */
    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    fun getTitle(): String? {
        return "邀请你加入组队"
    }

    fun getContent(): String? {
        return "邀请你加入「$groupName」"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitedMessage?> =
            object : Parcelable.Creator<InvitedMessage?> {
                override fun createFromParcel(source: Parcel): InvitedMessage? {
                    return InvitedMessage(source)
                }

                override fun newArray(size: Int): Array<InvitedMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
