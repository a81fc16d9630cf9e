/*
 * Loads one group's details and member list for a group detail screen, and handles removing a
 * member and quitting the group. setGroupId must run first, since every request reads the lateinit
 * groupId. getGroupDetail then chains into fetchGroupUsers, which builds the item list and hands
 * the detail to the view. The fetched detail is kept so that a later member removal can put the
 * group name into its KickGroupEvent. Every subscription goes through addDisposable, and all view
 * calls go through userView.
 */
package com.brivarel.project.viewmodel

import android.text.TextUtils
import com.brivarel.project.bean.GroupItem
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.rongcloud.RCloudUnreadMessageChecker
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.GroupApi
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.event.KickGroupEvent
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.GroupDetailView
import io.rong.eventbus.EventBus

class GroupDetailViewModel : BaseViewModel() {

    /**
     * Must be set via setGroupId before any request; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var groupId: String
    /**
     * Null until getGroupDetail succeeds; until then removeGroupMember posts its event with a null
     * group name.
     */
    private var groupDetail: GroupDetail? = null

    fun setGroupId(groupId: String) {
        this.groupId = groupId
    }

    fun getGroupDetail() {
        AppLog.d(TAG, "getGroupDetail")
        val disposable = GroupApi.fetchGroupDetail(groupId)
            .subscribe({
                AppLog.d(TAG, "getGroupDetail success")
                groupDetail = it
                // Members are fetched only after the detail arrives, so the view receives both
                // together in one callback.
                fetchGroupUsers(it)
            }, {
                AppLog.d(TAG, "getGroupDetail it = $it")
            })
        addDisposable(disposable)
    }

    private fun fetchGroupUsers(groupDetail: GroupDetail){
        AppLog.d(TAG, "fetchGroupUsers groupDetail = $groupDetail")
        val disposable = GroupApi.fetchGroupUsers(groupId)
            .subscribe({
                AppLog.d(TAG, "fetchGroupUsers success")
                // Members come first, each typed 0, followed by three fixed items typed 1, 2 and
                // 3; with two members the list holds five items, the fixed ones at indices 2 to 4.
                val groupItems = mutableListOf<GroupItem>()
                it.forEach { userInfo ->
                    val groupItem = GroupItem()
                    groupItem.userInfo = userInfo
                    groupItem.type = 0
                    groupItems.add(groupItem)
                }
                val addItem = GroupItem()
                addItem.type = 1
                groupItems.add(addItem)

                val managerItem = GroupItem()
                managerItem.type = 2
                groupItems.add(managerItem)

                val deleteItem = GroupItem()
                deleteItem.type = 3
                groupItems.add(deleteItem)

                // Mutates the passed detail, which is the same object stored in the groupDetail
                // field.
                groupDetail.groupItems = groupItems

                userView?.onGroupDetailResponse(groupDetail)
            }, {
                AppLog.d(TAG, "fetchGroupUsers exception = $it")
            }, {
                hideProgress()
            })
        addDisposable(disposable)
    }

    fun removeGroupMember(userInfo: UserInfo) {
        AppLog.d(TAG, "removeGroupMember userInfo = $userInfo")
        // The last callback shows progress when the request starts, and progress is hidden on
        // either error or completion.
        val disposable = GroupApi.kickOutUserFromGroup(groupId, userInfo.id)
            .subscribe({
                AppLog.d(TAG, "removeGroupMember success")
                val groupName = groupDetail?.name
                // Other listeners are told of the kick before this view is updated.
                EventBus.getDefault().post(KickGroupEvent(userInfo.id, userInfo.name, groupId, groupName))
                userView?.removeGroupMemberSuccess(userInfo)
            }, {
                AppLog.d(TAG, "removeGroupMember exception = $it")
                hideProgress()
            }, {
                hideProgress()
            }, {
                showProgress()
            })
        addDisposable(disposable)
    }

    fun quitGroup() {
        AppLog.d(TAG, "quitGroup")
        val disposable = GroupApi.quitGroup(groupId)
            .subscribe({
                AppLog.d(TAG, "quitGroup success")

                // Rebuilds the unread checker from the cached group list minus the quit group; a
                // null list gives an empty list, and TextUtils.equals tolerates null ids.
                val groupList = mutableListOf< Group>()
                IMManagerDelegate.get().getGroupList()?.forEach {
                    if (!TextUtils.equals(groupId, it.id)) {
                        groupList.add(it)
                    }
                }
                IMManagerDelegate.get().setUnreadMessageChecker(RCloudUnreadMessageChecker(groupList))

                userView?.onGroupQuit()
            }, {
                AppLog.d(TAG, "quitGroup exception = $it")
                hideProgress()
            }, {
                hideProgress()
            }, {
                showProgress()
            })
        addDisposable(disposable)
    }


    /**
     * Null when no view is attached or it is not a GroupDetailView, so every view call above is
     * skipped through the safe call.
     */
    val userView: GroupDetailView?
        get() {
            if (baseView is GroupDetailView) {
                return baseView as GroupDetailView
            }
            return null
        }
}
