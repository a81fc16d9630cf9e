/*
 * Wraps GroupService calls for listing groups, joining, creating, reading detail and members,
 * renaming, leaving and removing a member. Reads and create compose BaseTransformer and return
 * typed data. Membership and rename actions return Observable<Any> through BaseAnyTransformer. The
 * actions that change an existing group pass the group id as a separate argument, next to a small
 * string map that forms the body.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.CreateGroup
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.service.GroupService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable
import java.util.HashMap

/**
 * 群
 */
object GroupApi {

    private val service: GroupService = RetrofitHolder.getApiService(GroupService::class.java)

    /**
     * 我的群列表
     */
    fun fetchGroupList(): Observable<List<Group>> {
        return service.fetchMyGroups()
                .compose(BaseTransformer())
    }

    /**
     *  加入群
     */
    fun joinGroup(groupId: String): Observable<Any> {
        // Joining sends only the group id, with no body map.
        return service.joinGroup(groupId)
                .compose(BaseAnyTransformer())
    }

    /**
     *  创建群
     */
    fun createGroup(createGroup: CreateGroup): Observable<Group> {
        // The CreateGroup object is handed to the service unchanged, and the created Group comes
        // back typed.
        return service.createGroup(createGroup)
                .compose(BaseTransformer())
    }

    /**
     *  群详情
     */
    fun fetchGroupDetail(groupId: String): Observable<GroupDetail> {
        return service.getGroupDetail(groupId)
                .compose(BaseTransformer())
    }

    /**
     * 群成员列表
     */
    fun fetchGroupUsers(groupId: String): Observable<List<UserInfo>> {
        return service.fetchGroupUsers(groupId)
                .compose(BaseTransformer())
    }


    /**
     * 修改群名字
     * @param id 群id
     * @param name 群名称
     */
    fun modifyGroupName(id: String, name: String): Observable<Any> {
        // The map carries only the new name, while the group id is passed separately to
        // changeName.
        val map = HashMap<String, String>(1)
        map["name"] = name
        return service.changeName(id, map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 退群
     * @param groupId 群id
     */
    fun quitGroup(groupId: String): Observable<Any> {
        val map = HashMap<String, String>(1)
        map["groupId"] = groupId
        // The group id is sent twice, once as the call argument and once inside the map under
        // groupId.
        return service.outGroup(groupId, map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 踢人
     */
    fun kickOutUserFromGroup(groupId: String, userId: String): Observable<Any> {
        val map = HashMap<String, String>()
        //操作群成员的类型，1:踢出群成员
        map["type"] = "1"
        // The member to remove goes in the body as userId, while the group is identified by the
        // separate groupId argument.
        map["userId"] = userId
        return service.operateGroupUsers(groupId, map)
                .compose(BaseAnyTransformer())
    }
}
