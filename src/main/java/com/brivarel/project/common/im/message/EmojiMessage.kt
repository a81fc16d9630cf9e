/*
 * Emoji message identified by a single Int, which is the only value it writes to and reads from a
 * Parcel.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class EmojiMessage(val emoji: Int) : IMMessage(), Parcelable {
    /**
     * CREATOR rebuilds the message through this constructor, so this read must match the single
     * writeInt in writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(emoji)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiMessage> = object : Parcelable.Creator<EmojiMessage> {
            override fun createFromParcel(source: Parcel): EmojiMessage = EmojiMessage(source)
            override fun newArray(size: Int): Array<EmojiMessage?> = arrayOfNulls(size)
        }
    }
}
