/*
 * Carries a call's chat type, status, caller role and participants between Android components as a
 * Parcelable. The secondary constructor reads the fields in the same order writeToParcel writes
 * them, so the two must change together.
 */
package com.brivarel.project.common.im

import android.os.Parcel
import android.os.Parcelable
import com.brivarel.project.common.network.bean.user.UserInfo

class AudioCall(val chatType : Int, // GROUP:群组通话 PRIVATE:1对1通话
                val callStatus : Int, // ENGAGED:挂断， CALL_IN:呼入
                val caller : Int, // CALLER:呼叫方 RECEIVER:接听方
                var users : List<UserInfo>): Parcelable {
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.createTypedArrayList(UserInfo.CREATOR)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(chatType)
        dest.writeInt(callStatus)
        dest.writeInt(caller)
        // The list is read back with UserInfo.CREATOR, so UserInfo must remain Parcelable.
        dest.writeTypedList(users)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioCall> = object : Parcelable.Creator<AudioCall> {
            override fun createFromParcel(source: Parcel): AudioCall {
                return AudioCall(source)
            }

            override fun newArray(size: Int): Array<AudioCall?> {
                return arrayOfNulls(size)
            }
        }
    }
}
