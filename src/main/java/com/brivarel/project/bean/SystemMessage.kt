/*
 * Builds a system IM message from a JSON extra string. parseExtra fills the title, titleId,
 * imageUrl and msgScene fields. When msgScene is 1, it also builds an ExamineMessage with room id,
 * room name, remark, status and ready-made content text. CREATOR builds instances through the
 * Parcel constructor, which delegates to the no-argument one.
 */
package com.brivarel.project.bean

import android.os.Parcel
import android.os.Parcelable

import com.brivarel.project.common.im.message.IMMessage

import org.json.JSONObject

class SystemMessage() : IMMessage(), Parcelable {

    var title: String? = null
    var content: String? = null
    var titleId: String? = null
    var imageUrl: String? = null
    var msgScene: Int? = null
    var refContent: String? = null
    var refContentType: Int? = null
    var refType: Int? = null
    var refId: String? = null
    var time: String? = null

    /**
     * Set only by parseExtra when msgScene is 1; otherwise it stays null.
     */
    var examineMessage: ExamineMessage? = null
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    constructor(source: Parcel) : this()

    /**
     * A null extra leaves every field untouched; text that is not valid JSON makes the JSONObject
     * constructor throw an uncaught JSONException.
     */
    fun parseExtra(extra: String?) {
        extra?.let { parseExtra(JSONObject(it)) }
    }

    private fun parseExtra(msgJSONObject: JSONObject) {
        // optInt yields 0 for a missing or non-numeric key, so msgScene is never null after this
        // line.
        this.msgScene = msgJSONObject.optInt(JSON_KEY_MSG_SCENE)
        this.title = msgJSONObject.optString(JSON_KEY_TITLE)
        this.titleId = msgJSONObject.optString(JSON_KEY_TITLE_ID)
        this.imageUrl = msgJSONObject.optString(JSON_KEY_IMAGE_URL)
        if (msgScene != null && msgScene == 1) {
            // Example: {"msgScene":1,"status":false,"roomName":"R","remark":"X"} gives the
            // rejection text containing R and X; a missing status also counts as false.
            examineMessage = ExamineMessage().also {
                val status = msgJSONObject.optBoolean("status")
                val roomName = msgJSONObject.optString(JSON_KEY_ROOM_NAME)
                val remark = msgJSONObject.optString(JSON_KEY_REMARK)
                val roomId = msgJSONObject.optString(JSON_KEY_ROOM_ID)
                it.roomId = roomId
                it.status = status
                it.roomName = roomName
                it.msgScene = msgScene!!
                it.remark = remark
                it.content =
                    if (status) "YO！你创建的时空【${roomName}】已审核通过。" else "嘤嘤嘤，你创建的时空【${roomName}】审核未通过，原因是${remark}"
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemMessage> = object : Parcelable.Creator<SystemMessage> {
            override fun createFromParcel(source: Parcel): SystemMessage {
                return SystemMessage(source)
            }

            override fun newArray(size: Int): Array<SystemMessage?> {
                return arrayOfNulls(size)
            }
        }

        private const val JSON_KEY_TITLE: String = "title"
        private const val JSON_KEY_REMARK: String = "remark"
        private const val JSON_KEY_ROOM_ID: String = "roomId"
        private const val JSON_KEY_TITLE_ID: String = "titleId"
        private const val JSON_KEY_IMAGE_URL: String = "imageUrl"
        private const val JSON_KEY_MSG_SCENE: String = "msgScene"
        private const val JSON_KEY_ROOM_NAME: String = "roomName"
    }
}
