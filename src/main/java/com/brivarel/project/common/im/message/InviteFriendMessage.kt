/*
 * Conversation message whose invite text is stored already formatted. The setter fills the app's
 * chat_invite_friend string resource with the given value, and the getter returns an empty string
 * until a value is set.
 */
package com.brivarel.project.common.im.message

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brivarel.project.Boss7Application
import com.brivarel.project.R

class InviteFriendMessage() : ConversationMessage(), Parcelable {
    var invite: String? = null
        set(value) {
            val context: Context = Boss7Application.getAppContext()
            val content = context.getString(R.string.chat_invite_friend)
            field = String.format(content, value)
        }
        get() = if (field == null) {
            ""
        } else {
            field
        }

    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InviteFriendMessage?> =
            object : Parcelable.Creator<InviteFriendMessage?> {
                override fun createFromParcel(source: Parcel): InviteFriendMessage? {
                    return InviteFriendMessage(source)
                }

                override fun newArray(size: Int): Array<InviteFriendMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
