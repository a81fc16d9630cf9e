package com.brivarel.project.common.im.message

import android.os.Parcelable

import com.brivarel.project.common.network.bean.comment.LeaveMsg

import java.util.ArrayList

/**
 * Relies on ConversationMessage's parcel methods, so commentList is not parcelled.
 */
class HotCommentsMessage() : ConversationMessage(), Parcelable {
    var commentList: ArrayList<LeaveMsg> = ArrayList()
}
