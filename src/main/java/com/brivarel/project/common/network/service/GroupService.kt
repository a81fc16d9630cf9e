/*
 * Declares the Retrofit calls for groups: list the user's groups, create one from a CreateGroup
 * body, invite, read the details and members, rename, leave, and add or remove members. Every call
 * except fetchMyGroups and createGroup puts groupId in the URL path.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.CreateGroup
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.user.UserInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * getGroupDetail and changeName share the path api/groups/{groupId} and differ only in GET versus
 * POST, so changing either path moves both. The detail and member list are typed nullable, and so
 * are the status results of joinGroup, changeName and outGroup, so a reply with empty data is
 * allowed and must be checked. operateGroupUsers is the only PUT here, and it takes its changes in
 * a HashMap body.
 */
interface GroupService {
    /**
     * 获取我的群组(api/groups)
     */
    @GET("api/groups")
    fun fetchMyGroups(): Observable<BaseResponse<List<Group>>>

    /**
     * 创建群组api/groups
     */
    @POST("api/groups")
    fun createGroup(@Body createGroup: CreateGroup): Observable<BaseResponse<Group>>

    /**
     * 邀请加入群组
     */
    @GET("api/groups/{groupId}/invite")
    fun joinGroup(@Path("groupId") groupId: String): Observable<BaseResponse<Any?>>

    /**
     * 获取群组详情api/groups/{groupId}
     */
    @GET("api/groups/{groupId}")
    fun getGroupDetail(@Path("groupId") groupId: String): Observable<BaseResponse<GroupDetail?>>

    /**
     * 修改群组名称 (api/groups/{groupId})
     */
    @POST("api/groups/{groupId}")
    fun changeName(@Path("groupId") groupId: String, @Body body: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 获取群组成员列表(api/groups/{groupId}/users)
     */
    @GET("api/groups/{groupId}/users")
    fun fetchGroupUsers(@Path("groupId") groupId: String): Observable<BaseResponse<List<UserInfo>?>>

    /**
     * 退出群组
     */
    @POST("api/groups/{groupId}/leave")
    fun outGroup(@Path("groupId") groupId: String, @Body body: Map<String, String>): Observable<BaseResponse<Any?>>


    /**
     * 群组管理(添加删除用户)
     * api/groups/{groupId}/users
     */
    @PUT("api/groups/{groupId}/users")
    fun operateGroupUsers(@Path("groupId") groupId: String, @Body map: HashMap<String, String>): Observable<BaseResponse<Any>>

}
