/*
 * Declares the Retrofit calls for comments on a space: read one, delete one, page through a room's
 * comments and post a new one.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * For getSpaceComments, Retrofit sends each entry of the sort list as its own parameter, so a list
 * of a and b becomes sort=a&sort=b, while pageNum and pageSize pick the page. The comment call's
 * path starts with a slash, so Retrofit resolves it from the host root instead of appending it to
 * the base URL path.
 */
interface CommentService {

    /**
     * 获取单条评论
     */

    @GET("api/comments/{commentsId}")
    fun getSingleLeaveMsg(@Path("commentsId") commentsId: String): Observable<BaseResponse<LeaveMsg>>

    /**
     * 删除留言
     */

    @DELETE("api/comments/{commentsId}")
    fun deleteMsg(@Path("commentsId") id: String): Observable<BaseResponse<Any>>

    /**
     * 按评论顺序，获取留言信息
     */

    @GET("api/comments")
    fun getSpaceComments(
            @Query("userId") userId: String,
            @Query("roomId") roomId: String,
            @Query("hot") hot: Boolean,
            @Query("pageNum") pageNum: Int,
            @Query("pageSize") pageSize: Int,
            @Query("sort") orderBy: List<String>
    ): Observable<BaseResponse<List<LeaveMsg>>>


    /**
     * 驿站评论 接口
     */

    @POST("/api/comments")
    fun comment(@Body hashMap: Map<String, String>): Observable<BaseResponse<LeaveMsg>>

}
