/*
 * Declares the Retrofit calls for likes on users, spaces and comments, for the paged list of users
 * who liked a space, and for deleting timeline and comment entries.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.user.UserInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The like calls take their parameters as string maps in the body and return only a status typed
 * Any. fetchLikeList puts roomId in the path and pages with pageNum and pageSize. commentsDelete
 * targets the same path as CommentService.deleteMsg, but it starts with a slash, like
 * timeLineDelete, so Retrofit resolves both from the host root.
 */
interface FavouriteService {

    /**
     * 喜欢用户
     */
    @POST("api/favourites/user")
    fun dailyLikeUser(@Body likeUserMap: HashMap<String, String>): Observable<BaseResponse<Any>>

    /**
     * 获取喜欢当前空间的全部人
     */
    @GET("api/favourites/room/{roomId}/users")
    fun fetchLikeList(
            @Path("roomId") roomId: String,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int
    ): Observable<BaseResponse<List<UserInfo>>>

    /**
     * 空间喜欢的处理接口
     */
    @POST("api/favourites/room")
    fun spaceLikeOperation(@Body map: HashMap<String, String>): Observable<BaseResponse<Any>>

    /**
     * 留言评论，喜欢的处理接口
     */
    @POST("api/favourites/comments")
    fun commentsLikeOperation(@Body map: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * 删除时间线
     */
    @DELETE("/api/timeline/{id}")
    fun timeLineDelete(@Path("id") id: String): Observable<BaseResponse<Any>>

    /**
     * 删除抱怨区，留言信息
     */
    @DELETE("/api/comments/{id}")
    fun commentsDelete(@Path("id") id: String): Observable<BaseResponse<Any>>
}
