/*
 * Wraps one introduce string as an IM message that can travel in a Parcel. writeToParcel and the
 * Parcel constructor form a matched write/read pair, and CREATOR drives the read side.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class NoticeMessage(val introduce: String?) : IMMessage(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null is written as an empty string, so a notice with no introduce comes back holding an
        // empty string rather than null.
        dest.writeString(introduce ?: "")
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(source: Parcel) : this(
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NoticeMessage> = object : Parcelable.Creator<NoticeMessage> {
            override fun createFromParcel(source: Parcel): NoticeMessage = NoticeMessage(source)
            override fun newArray(size: Int): Array<NoticeMessage?> = arrayOfNulls(size)
        }
    }
}
