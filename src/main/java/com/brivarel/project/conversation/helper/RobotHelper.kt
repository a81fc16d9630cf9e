/*
 * Builds requests to the chat robot and returns RobotApi's Observable, which may be null. Each
 * function fills one input slot of a fresh RobotPerception: text, image URL or media URL. It
 * attaches a RobotUserInfo and calls getRobotResponse with the same first argument, 0. Text
 * requests identify the logged-in user by id and name plus the group. Image and media requests use
 * only the caller-supplied userId.
 */
package com.brivarel.project.conversation.helper

import com.brivarel.project.common.network.api.turing.RobotApi
import com.brivarel.project.common.network.bean.turing.RobotPerception
import com.brivarel.project.common.network.bean.turing.RobotResponse
import com.brivarel.project.common.network.bean.turing.RobotUserInfo
import com.brivarel.project.common.user.UserManager
import io.reactivex.Observable

/**
 *  发送消息到聊天机器人帮助类
 */
object RobotHelper {

    /**
     * The identity comes from the current login rather than from a parameter, so the group id is
     * the only conversation context sent.
     */
    fun sendRobotTextMessage(input: String, groupId: String): Observable<RobotResponse>? {
        val perception = RobotPerception()
        val inputTextBean = RobotPerception.InputTextBean()
        inputTextBean.text = input
        perception.inputText = inputTextBean
        val robotUserInfo = getRobotUserInfo(groupId)
        return RobotApi.getRobotResponse(0, perception, robotUserInfo)
    }

    /**
     * Here input is an image URL, not text, and the caller supplies the user id; no nickname or
     * group is attached.
     */
    fun sendRobotImageMessage(input: String, userId: String): Observable<RobotResponse>? {
        val perception = RobotPerception()
        val inputImageBean = RobotPerception.InputImageBean()
        inputImageBean.url = input
        perception.inputImage = inputImageBean
        val robotUserInfo = RobotUserInfo()
        robotUserInfo.apiKey = "YOUR_TURING_API_KEY"
        robotUserInfo.userId = userId
        return RobotApi.getRobotResponse(0, perception, robotUserInfo)

    }

    fun sendRobotMediaMessage(input: String, userId: String): Observable<RobotResponse>? {
        val perception = RobotPerception()
        val inputImageBean = RobotPerception.InputMediaBean()
        inputImageBean.url = input
        perception.inputMedia = inputImageBean
        val robotUserInfo = RobotUserInfo()
        robotUserInfo.apiKey = "YOUR_TURING_API_KEY"
        robotUserInfo.userId = userId
        return RobotApi.getRobotResponse(0, perception, robotUserInfo)

    }

    /**
     * With no logged-in user, the id and nickname are both sent as empty strings. The group id is
     * copied whenever it is non-null, so an empty string passed in is still set.
     */
    private fun getRobotUserInfo(groupId: String? = ""): RobotUserInfo {
        val robotUserInfo = RobotUserInfo()
        robotUserInfo.apiKey = "YOUR_TURING_API_KEY"
        robotUserInfo.userId = UserManager.get().getUserInfo()?.id ?: ""
        // 附加参数，用户昵称
        robotUserInfo.userIdName =  UserManager.get().getUserInfo()?.name ?: ""
        if (groupId != null) {
            robotUserInfo.groupId = groupId
        }
        return robotUserInfo
    }
}
