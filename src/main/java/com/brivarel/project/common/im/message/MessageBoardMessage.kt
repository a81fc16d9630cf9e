/*
 * Message whose userPostContent is stored already wrapped in the app's leaveMessage string
 * resource. The setter formats the given value into it, and the getter lazily formats an empty
 * value when nothing was set. content and imageUrl are plain fields, and nothing is parcelled.
 */
package com.brivarel.project.common.im.message

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.brivarel.project.Boss7Application
import com.brivarel.project.R

class MessageBoardMessage() : IMMessage(), Parcelable {
    var userPostContent: String? = null
        set(value) {
            val context: Context = Boss7Application.getAppContext()
            val content = context.getString(R.string.leaveMessage)
            field = String.format(content, value)
        }
        get() {
            if (field == null) {
                val context: Context = Boss7Application.getAppContext()
                val content = context.getString(R.string.leaveMessage)
                field = String.format(content, "")
            }
            return field
        }
    var content: String? = null
    var imageUrl: String? = null

    constructor(source: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBoardMessage?> = object : Parcelable.Creator<MessageBoardMessage?> {
            override fun createFromParcel(source: Parcel): MessageBoardMessage? {
                return MessageBoardMessage(source)
            }

            override fun newArray(size: Int): Array<MessageBoardMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
