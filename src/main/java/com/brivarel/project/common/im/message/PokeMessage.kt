/*
 * Holds a poke's text and two flags, isPokeBackEvent and poked. It exposes a Parcelable CREATOR
 * that builds instances through the Parcel constructor.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

class PokeMessage : IMMessage, Parcelable {
    var content: String? = null
    var isPokeBackEvent = false
    var poked = false

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    constructor()
    constructor(source: Parcel)

    companion object {
        // @JvmField makes CREATOR a static Java field, which is the name the Android Parcelable
        // runtime looks up.
        @JvmField
        val CREATOR: Parcelable.Creator<PokeMessage> = object : Parcelable.Creator<PokeMessage> {
            override fun createFromParcel(source: Parcel): PokeMessage = PokeMessage(source)
            override fun newArray(size: Int): Array<PokeMessage?> = arrayOfNulls(size)
        }
    }
}
