/*
 * Conversation entry carrying a list of LeaveMsg comments, which it writes to a Parcel and reads
 * back with LeaveMsg.CREATOR.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable

import com.brivarel.project.common.network.bean.comment.LeaveMsg

import java.util.ArrayList

/**
 * Parcels its commentList itself, and has its own CREATOR, so it reads back as a HotCommentsMessage.
 */
class HotCommentsMessage() : ConversationMessage(), Parcelable {
    /**
     * Starts as an empty list so it is never null. The property initializer runs before the Parcel
     * constructor body fills the list.
     */
    var commentList: ArrayList<LeaveMsg> = ArrayList()

    constructor(parcel: Parcel) : this() {
        parcel.readTypedList(commentList, LeaveMsg.CREATOR)
    }

    /**
     * Must stay in step with readTypedList in the Parcel constructor. describeContents is
     * inherited from ConversationMessage and returns 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(commentList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HotCommentsMessage> = object : Parcelable.Creator<HotCommentsMessage> {
            override fun createFromParcel(parcel: Parcel): HotCommentsMessage {
                return HotCommentsMessage(parcel)
            }

            override fun newArray(size: Int): Array<HotCommentsMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
