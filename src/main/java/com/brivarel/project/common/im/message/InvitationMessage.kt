/*
 * Group invitation message whose title and content are rebuilt on each read from firstUserName,
 * groupName and the size of userIds.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class InvitationMessage() : IMMessage(), Parcelable {
    var message: String? = null
    var groupId: String? = null
    var groupName: String? = null
    var firstUserName: String? = null
    var userIds: List<String>? = null

    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    val title: String
        get() = if ((userIds?.size ?: 0) > 1) "已邀请" + firstUserName + "等加入组队" else "已邀请" + firstUserName + "加入组队"

    val content: String
        get() = if ((userIds?.size ?: 0) > 1) "已邀请" + firstUserName + "等加入「" + groupName + "」" else "已邀请" + firstUserName + "加入「" + groupName + "」"

    override fun writeToParcel(dest: Parcel, flags: Int) {}
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationMessage?> =
            object : Parcelable.Creator<InvitationMessage?> {
                override fun createFromParcel(source: Parcel): InvitationMessage? {
                    return InvitationMessage(source)
                }

                override fun newArray(size: Int): Array<InvitationMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
