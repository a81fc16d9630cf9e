/*
 * Holds a type tag and content for a robot message and writes both to a Parcel. The companion's
 * CREATOR and the Parcel constructor read them back.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class RobotMessage(
        val type: String?,
        val content: String?
) : IMMessage(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Type is written before content, and the Parcel constructor reads in that same order.
        // Reordering either side swaps the two values, and a null value comes back as an empty
        // string.
        dest.writeString(type ?: "")
        dest.writeString(content ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RobotMessage> = object : Parcelable.Creator<RobotMessage> {
            override fun createFromParcel(source: Parcel): RobotMessage = RobotMessage(source)
            override fun newArray(size: Int): Array<RobotMessage?> = arrayOfNulls(size)
        }

        const val TYPE_START = "type_start"
        const val TYPE_ERROR = "type_error"
        const val TYPE_RESPONSE = "type_response"
        const val TYPE_HELLO = "type_hello"
    }
}
