/*
 * Hug message holding its text and a reply flag, both parceled. isHugged is set after construction
 * and starts false.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class HugMessage(val message: String, val isReplay: Boolean) : IMMessage(), Parcelable {
    /**
     * The flag travels as an Int: 1 reads as true and any other value as false, matching the 1 or
     * 0 that writeToParcel writes.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        1 == source.readInt()
    )

    var isHugged: Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeInt(if (isReplay) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HugMessage> = object : Parcelable.Creator<HugMessage> {
            override fun createFromParcel(source: Parcel): HugMessage = HugMessage(source)
            override fun newArray(size: Int): Array<HugMessage?> = arrayOfNulls(size)
        }
    }
}
