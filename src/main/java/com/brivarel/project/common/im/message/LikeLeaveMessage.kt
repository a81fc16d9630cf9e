/*
 * Message holding a title, a user image URL and a space name. It also has settable references to a
 * leave message, a conversation, a moment, the liking user and a clap flag. Only the three
 * constructor values are parcelled, and the vars are not written.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg

class LikeLeaveMessage(
    /**
     * 消息标题
     */
    val message: String?,
    /**
     * 消息用户头像
     */
    val imageUrl: String?,
    /**
     * 消息所在空间
     */
    val spaceName: String?
) : IMMessage(), Parcelable {
    var leaveMsg: LeaveMsg? = null
    var conversationBean: ConversationBean? = null
    var moment: MomentBean? = null
    var likeUserId: String? = null
    var likeUserName: String? = null
    var isClap = false

    constructor(source: Parcel) : this(source.readString(), source.readString(), source.readString())

    /**
     * Field order here must match the Parcel constructor, which reads message, imageUrl and
     * spaceName in that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(imageUrl)
        dest.writeString(spaceName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeLeaveMessage?> =
            object : Parcelable.Creator<LikeLeaveMessage?> {
                // Returns a non-null instance even though the Creator type allows null.
                override fun createFromParcel(source: Parcel): LikeLeaveMessage {
                    return LikeLeaveMessage(source)
                }

                override fun newArray(size: Int): Array<LikeLeaveMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
