/*
 * Clap notice carrying the clapping user's name, id and message, parceled as three strings and
 * shown as bracketed text.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

import com.brivarel.project.common.network.bean.ConversationBean

class ClapMessage(
    val clapUserName: String,
    val clapUserId: String,
    val clapUserMessage: String
) : IMMessage(), Parcelable {
    /**
     * Fields are read in the order writeToParcel writes them. A null string read here throws on
     * the !! instead of building the message.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clapUserName)
        dest.writeString(clapUserId)
        dest.writeString(clapUserMessage)
    }

    override fun describeContents() = 0

    var conversationBean: ConversationBean? = null

    /**
     * Wraps the message in square brackets, so "hi" becomes "[hi]".
     */
    fun getContent(): String {
        return "[$clapUserMessage]"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClapMessage> = object : Parcelable.Creator<ClapMessage> {
            override fun createFromParcel(source: Parcel): ClapMessage = ClapMessage(source)
            override fun newArray(size: Int): Array<ClapMessage?> = arrayOfNulls(size)
        }
    }
}
