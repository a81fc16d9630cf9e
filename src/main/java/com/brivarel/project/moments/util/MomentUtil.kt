/*
 * Builds the shared MomentBean from two different server records, user activity records and leave
 * messages, so moment views can show either source the same way. Each converter copies ids, room
 * data, content, media, counts, like state and date into a new bean. When a record carries no
 * photo array, its single photo or thumbnail becomes a one-element array. It also maps room type
 * codes to small icon resources for display.
 */
package com.brivarel.project.moments.util

import com.brivarel.project.R
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.model.Constant

class MomentUtil {

    companion object {

        @JvmStatic
        fun convertUserRecordToMoment(data: UserRecord, userInfo: UserInfo?): MomentBean {
            val moment = MomentBean()
            moment.id = data.payload.commentsId
            moment.roomId = data.payload?.roomId?.toLong()
            moment.roomName = data.payload?.roomName
            moment.roomType = data.payload.type
            // Prefers the nested payload content and falls back to the outer payload content when
            // the nested value is null.
            moment.content = data.payload?.payload?.content ?: data.payload.content

            moment.photos = data.payload?.payload?.photos
            moment.audio = data.payload?.payload?.audio

            moment.creatorId = userInfo?.id?.toLong()
            moment.creatorName = userInfo?.name

            // A missing like count becomes 0 and a missing like flag becomes false.
            moment.favouriteCount = data.payload?.likeCount ?: 0

            moment.like = data.payload?.isLike ?: false
            moment.discussCount = data.payload.discussCount
            moment.date = data.time

            // The fallback applies only when there is no photo array, and an empty photo string
            // leaves photos null.
            if (moment.photos == null &&
                data.payload?.photo != null && data.payload.photo.isNotEmpty()
            ) {
                moment.photos = arrayOf(data.payload.photo)
            }

            moment.roomQuality = data.payload?.quality ?: 0

            return moment
        }

        @JvmStatic
        fun convertLeaveMsgToMoment(leaveMsg: LeaveMsg): MomentBean {
            val moment = MomentBean()
            moment.id = leaveMsg.id
            moment.roomId = leaveMsg.roomId?.toLong()
            moment.roomName = leaveMsg.roomName
            moment.content = leaveMsg.content
            moment.photos = leaveMsg.photos
            moment.audio = leaveMsg.audio
            moment.creatorId = leaveMsg.creatorId?.toLong()
            moment.creatorName = leaveMsg.creatorName
            moment.favouriteCount = leaveMsg.favouriteCount
            moment.like = leaveMsg.isLike
            moment.discussCount = leaveMsg.discussCount
            moment.date = leaveMsg.createTime

            // An example: photos null and thumbUrl set gives photos holding just that thumbnail,
            // while a null or empty thumbUrl leaves photos null.
            if (moment.photos == null && !leaveMsg.thumbUrl.isNullOrEmpty()) {
                moment.photos = arrayOf(leaveMsg.thumbUrl)
            }

            moment.roomQuality = leaveMsg.quality

            return moment
        }

        /**
         * Get room icon by [roomType]
         */
        @JvmStatic
        fun getRoomIconByType(roomType: Int): Int {
            // Any type outside the six listed returns -1, so callers must check for it before
            // using the result as a resource id.
            return when (roomType) {
                Constant.TYPE_MUSIC -> R.mipmap.ic_mini_music
                Constant.TYPE_ACTIVITY -> R.drawable.ic_space_activity
                Constant.TYPE_LOCATION -> R.mipmap.ic_mini_location
                Constant.TYPE_CALL -> R.mipmap.ic_mini_call
                Constant.TYPE_BOOK -> R.mipmap.ic_mini_book
                Constant.TYPE_MOVIE -> R.mipmap.ic_mini_movie
                else -> -1
            }
        }
    }
}
