/*
 * Holds a room system notice as plain message text, a type string and an optional styled
 * SpannableStringBuilder. It supplies a Parcelable CREATOR backed by the Parcel constructor.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder

class RoomSystemMessage : IMMessage, Parcelable {
    var message: String? = null
    var type: String? = null
    /**
     * SpannableStringBuilder is mutable, so edits through this reference change the text for every
     * holder of the same instance.
     */
    var spannable: SpannableStringBuilder? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    constructor()
    constructor(source: Parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomSystemMessage> = object : Parcelable.Creator<RoomSystemMessage> {
            override fun createFromParcel(source: Parcel): RoomSystemMessage = RoomSystemMessage(source)
            override fun newArray(size: Int): Array<RoomSystemMessage?> = arrayOfNulls(size)
        }
    }
}
