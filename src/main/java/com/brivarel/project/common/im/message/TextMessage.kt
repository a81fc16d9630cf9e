/*
 * Holds chat text with showClap and clap flags. It offers a Parcelable CREATOR that builds
 * instances through the Parcel constructor.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class TextMessage : IMMessage, Parcelable {
    /**
     * Starts as an empty string rather than null, so readers need no null check.
     */
    var content = ""
    var showClap = false
    var clap = false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    constructor()
    constructor(source: Parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextMessage> = object : Parcelable.Creator<TextMessage> {
            override fun createFromParcel(source: Parcel): TextMessage = TextMessage(source)
            override fun newArray(size: Int): Array<TextMessage?> = arrayOfNulls(size)
        }
    }
}
