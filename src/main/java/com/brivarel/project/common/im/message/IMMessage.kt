/*
 * Base for IM chat messages. It adds sender, target, timing, send status and error fields to
 * ConversationMessage and derives ownership and blacklist wording from them. isMe() compares the
 * sender id with the current user from UserManager.
 */
package com.brivarel.project.common.im.message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.brivarel.project.common.user.UserManager

import io.rong.imlib.model.Message

open class IMMessage() : ConversationMessage(), Parcelable {
    open var targetId: String? = null
    open var messageId: Int = 0
    open var senderUserId: String? = null
    open var sendStatus: Int = 0
    open var receivedTime: Long = 0
    open var sentTime: Long = 0
    open var userName: String? = null
    open var errorCode: Int = 0
    open var originalMessage: Message? = null
    open var extra: String? = null
    open var identity: String? = null
    open var sprout: String? = null
    open var residentIndex = -1

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 是否自己
     */
    open fun isMe(): Boolean {
        // With no user info or a null id, the id falls back to an empty string, so a null
        // senderUserId never matches.
        val mySelfId = UserManager.get().userInfo?.id ?: ""
        return TextUtils.equals(mySelfId, senderUserId)
    }

    constructor(parcel: Parcel) : this()

    /**
     * 文案
     */
    fun blackText(): String {
        // Maps errorCode 1 (you blocked them), 2 (they blocked you) and 3 (not in the squad) to
        // failure text; 0 and any other code give an empty string.
        return when (errorCode) {
            1 -> "发送失败，你已将对方拉入黑名单"
            2 -> "发送失败，对方已将你拉入黑名单"
            3 -> "不在小分队"
            else -> ""
        }
    }

    override fun toString(): String {
        return "IMMessage(targetId=$targetId, messageId=$messageId, senderUserId=$senderUserId, sendStatus=$sendStatus, receivedTime=$receivedTime, sentTime=$sentTime, userName=$userName, errorCode=$errorCode, originalMessage=$originalMessage, extra=$extra, identity=$identity, sprout=$sprout)"
    }

    /**
     * Status scale from 10 to 70 in steps of 10, separate from the SENDING, SEND_SUCCESS and
     * SEND_FAILED constants of 1 to 3 below.
     */
    enum class SentStatus(val value: Int) {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70)
    }

    companion object {
        //发送中
        const val SENDING = 1

        //发送成功
        const val SEND_SUCCESS = 2

        //发送失败
        const val SEND_FAILED = 3

        //拉黑对方
        const val BLOCK = 100

        //被对方拉黑
        const val BLOCKED = 101

        /**
         * createFromParcel returns a plain IMMessage through the Parcel constructor, which reads
         * nothing.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IMMessage> = object : Parcelable.Creator<IMMessage> {
            override fun createFromParcel(parcel: Parcel): IMMessage {
                return IMMessage(parcel)
            }

            override fun newArray(size: Int): Array<IMMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
