/*
 * Drives a group-creation flow: the view passes a list of wrapped users to next, which keeps them
 * only when more than one is marked selected, and createGroup then posts a CreateGroup request for
 * the stored room id. On success the new group goes to sendInviteMessage, which shows a local
 * invite in the chat room and sends a custom message to the chat room's IM target, and the
 * unread-message checker is rebuilt with the group added. The creatingGroup and sendInvitation
 * flags make repeated calls do nothing. sortUserList must run before getUserList or users2Wrapper,
 * because sortedUserList is lateinit.
 */
package com.brivarel.project.viewmodel

import com.brivarel.audioChatroom.board.BoardMessage
import com.brivarel.audioChatroom.driver.ChatRoomDriver
import com.brivarel.audioChatroom.extension.getIMTarget
import com.brivarel.project.bean.GroupItemWrapper
import com.brivarel.project.bean.InviteGroup
import com.brivarel.project.common.im.IMManager
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.message.IMMessage
import com.brivarel.project.common.im.rongcloud.RCloudUnreadMessageChecker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.bean.CreateGroup
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.user.UserManager
import com.brivarel.project.conversation.helper.ConversationHelper
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.GroupView
import io.reactivex.disposables.Disposable

class GroupViewModel : BaseViewModel() {
    private var userItems: List<GroupItemWrapper>? = null
    private var groups: List<Group>? = null
    /**
     * Set only by sortUserList; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sortedUserList: ArrayList<UserInfo>
    private var roomId: String? = null

    /**
     * Guards createGroup and is cleared by the request's error or completion callback, so a second
     * call while a request is pending returns at once.
     */
    private var creatingGroup = false
    /**
     * Set by the first sendInviteMessage and not cleared in this class, so later calls on the same
     * instance return at once.
     */
    private var sendInvitation = false

    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    fun getRoomId(): String? {
        return roomId
    }

    fun getUserList(): ArrayList<UserInfo> {
        return sortedUserList
    }

    /**
     * Returns true only when at least two items are selected: with three items and two selected,
     * those two are stored. A single selection clears the stored list, while a null argument keeps
     * the earlier selection.
     */
    fun next(userItems: List<GroupItemWrapper>?): Boolean {
        if (userItems != null) {
            val selected: MutableList<GroupItemWrapper> = ArrayList<GroupItemWrapper>()
            for (item in userItems) {
                if (item.isUserSelected) {
                    selected.add(item)
                }
            }

            if (selected.size > 1) {
                this.userItems = selected
                return true
            }

            this.userItems = null
        }

        return false
    }

    fun createGroup() {
        if (creatingGroup) {
            return
        }
        creatingGroup = true
        val group = CreateGroup()
        if (roomId != null) {
            group.roomId = roomId
            val users: MutableList<String> = ArrayList<String>()
            if (userItems != null) {
                val userInfo = UserManager.get().userInfo
                val accountId = userInfo?.id
                if (accountId != null) {
                    users.add(accountId)
                    group.userIdList = ArrayList(users)
                    createGroup(group)
                }
            }
        }
    }

    /**
     * Puts a wrapper built with true ahead of one wrapper per fetched group, and returns an empty
     * list until fetchGroups has succeeded.
     */
    fun group2Wrapper(): List<GroupItemWrapper> {
        if (groups != null) {
            val wrappers = mutableListOf<GroupItemWrapper>()
            wrappers.add(GroupItemWrapper(true))
            groups?.forEach {
                wrappers.add(GroupItemWrapper(it))
            }
            return wrappers
        }

        return mutableListOf()
    }

    fun users2Wrapper(): List<GroupItemWrapper> {
        val wrappers = mutableListOf<GroupItemWrapper>()
        sortedUserList.forEach {
            wrappers.add(GroupItemWrapper(it))
        }

        return wrappers
    }

    /**
     * Drops every entry whose id matches the current user and puts the current user at index 0, so
     * [B, A, C] with current user A becomes [A, B, C]. If there is no current user info, nothing
     * is put in front.
     */
    fun sortUserList(userInfoList: List<UserInfo>) {
        val currentUserId = UserManager.get().userInfo?.id
        val sortedList = ArrayList<UserInfo>()
        for (person in userInfoList) {
            if (person.id != currentUserId) {
                sortedList.add(person)
            }
        }
        UserManager.get().userInfo?.let { sortedList.add(0, it) }
        sortedUserList = sortedList
    }

    fun sendInviteMessage(group: Group) {
        if (sendInvitation) {
            return
        }
        sendInvitation = true
        //send local invite message
        val inviteGroup = InviteGroup()
        inviteGroup.group = group
        // firstName and filterSelectUser both skip the current user, so the invite names the first
        // other selected member and carries the ids of all other selected members.
        inviteGroup.toFirstuserInfo = firstName()
        inviteGroup.userIds = filterSelectUser()
        inviteGroup.fromUserInfo = UserManager.get().userInfo
        // The view is closed before sending, and nothing is sent when the driver or its IM target
        // is missing.
        getUserView()?.onBack()
        ChatRoomDriver.instance?.getIMTarget()?.let { target ->
            val message = ConversationHelper.obtainInviteMessage(inviteGroup)
            // The local copy is marked as sending and dispatched to the board so it shows at once,
            // while a separately built message goes to the remote target.
            message.sendStatus = IMMessage.SENDING
            ChatRoomDriver.instance?.dispatchMessage(BoardMessage.MSG_NEW_IM_MESSAGE_ARRIVED, message)

            val remoteMessage = ConversationHelper.obtainSendInviteGroupMessage(inviteGroup)
            ChatRoomDriver.instance?.sendCustomMessage(target, remoteMessage)
        }
    }

    fun fetchGroups() {
        AppLog.d(TAG, "fetchGroups")
        val disposable = GroupApi.fetchGroupList().subscribe(
            {
                AppLog.d(TAG, "fetchGroups success")
                // Kept for group2Wrapper; on error the earlier list stays.
                groups = it
            },
            {
                AppLog.d(TAG, "fetchGroups exception = $it")
            })
        addDisposable(disposable)
    }

    private fun createGroup(group: CreateGroup) {
        AppLog.d(TAG, "createGroup")
        val disposable: Disposable = GroupApi.createGroup(group)
            .subscribe({
                AppLog.d(TAG, "createGroup success")
                // The invite goes out before the view is told of success.
                sendInviteMessage(it)
                // Replaces the checker with a fresh list holding the current groups plus the new
                // one; when getGroupList returns null, the checker stays as it was.
                IMManagerDelegate.get().getGroupList()?.let { groupList ->
                    val rongCloudMessageChecker: IMManager.UnreadMessageChecker =
                        RCloudUnreadMessageChecker(
                            ArrayList<Group>()
                                .apply {
                                    addAll(groupList)
                                    add(it)
                                }
                        )

                    IMManagerDelegate.get().setUnreadMessageChecker(
                        rongCloudMessageChecker
                    )
                }

                getUserView()?.createGroupSuccess(it)
            }, {
                AppLog.d(TAG, "createGroup exception = $it")
                creatingGroup = false
            }, {
                creatingGroup = false
            }
            )
        addDisposable(disposable)

    }

    /**
     * Uses the same selection test as firstName and returns an empty list when next stored no
     * selection.
     */
    private fun filterSelectUser(): ArrayList<String> {
        val users = ArrayList<String>()
        if (userItems != null) {
            for (i in userItems!!) {
                val userInfo = UserManager.get().userInfo
                if (i.userInfo != null &&
                    i.isUserSelected && userInfo?.id != i.userInfo?.id
                ) {
                    users.add(i.userInfo.id)
                }
            }
            return users
        }
        return users
    }

    /**
     * Falls back to an empty UserInfo when no other selected user is found.
     */
    private fun firstName(): UserInfo {
        val item = UserInfo()
        if (userItems != null) {
            for (i in userItems!!) {
                //找到第一个不是当前用户的名字
                val userInfo = UserManager.get().userInfo
                if (i.userInfo != null &&
                    i.isUserSelected && userInfo?.id != i.userInfo?.id
                ) {
                    return i.userInfo
                }
            }
            return item
        }
        return item
    }

    private fun getUserView(): GroupView? {
        // Null when no view is attached or the view is not a GroupView, so every view call is then
        // skipped.
        return baseView as? GroupView
    }
}
