/*
 * Declares the Retrofit calls for friend moments: paging the feed, reading, posting, deleting and
 * sharing a moment, and listing, posting, liking and deleting its discussion entries. Moment and
 * discussion ids are Long values, sent in the path or the query.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.bean.ShareBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getMoments and getMomentDiscuss both page with pageNum and pageSize, and getMoments also narrows
 * the feed with a Long since value. postComment sends a whole MomentBean to api/comments, the same
 * resource that CommentService.comment posts a string map to through a path with a leading slash.
 * discussMoment, likeDiscuss and likeMoment need HashMap bodies. The like and delete calls return
 * only a status typed Any, while discussMoment returns the created DiscussBean.
 */
interface MomentsService {

    /**
     * 获取朋友动态列表
     * @param pageNum 要获取的页数
     * @param pageSize 每页的消息数量
     * @param since 要获取的动态的时间标签
     */
    @GET("api/moments")
    fun getMoments(@Query("pageNum") pageNum: Int,
                   @Query("pageSize") pageSize: Int,
                   @Query("since") since: Long):
            Observable<BaseResponse<List<MomentBean>>>

    /**
     * 获取朋友详情
     * @param momentId 要获取的动态id
     */
    @GET("api/moments/{momentId}")
    fun getMoment(@Path("momentId") momentId: Long):
            Observable<BaseResponse<MomentBean>>

    /**
     * 发布朋友动态
     */
    @POST("api/moments")
    fun postMoment(@Body momentsBean: MomentBean):
            Observable<BaseResponse<MomentBean>>

    /**
     * 删除朋友动态
     */
    @DELETE("api/moments/{momentId}")
    fun deleteMoment(@Path("momentId") momentId: Long):
            Observable<BaseResponse<Any>>

    /**
     * 评论朋友动态
     */
    @POST("api/comments")
    fun postComment(@Body momentsBean: MomentBean):
            Observable<BaseResponse<MomentBean>>

    /**
     * 获取朋友动态的评论列表
     * @param momentId 朋友动态id
     * @param pageNum 要获取的页数
     * @param pageSize 每页消息数
     */
    @GET("api/discuss")
    fun getMomentDiscuss(@Query("momentId") momentId: Long,
                         @Query("pageNum") pageNum: Int,
                         @Query("pageSize") pageSize: Int):
            Observable<BaseResponse<List<DiscussBean>>>

    /**
     * 对某个动态进行评论操作
     */
    @POST("api/discuss")
    fun discussMoment(@Body hashMap: HashMap<String, String>):
            Observable<BaseResponse<DiscussBean>>

    /**
     * 对朋友动态评论进行点赞操作
     */
    @POST("api/favourites/discuss")
    fun likeDiscuss(@Body hashMap: HashMap<String, String>):
            Observable<BaseResponse<Any>>

    /**
     * 对朋友动态进行点赞操作
     */
    @POST("api/favourites/moments")
    fun likeMoment(@Body hashMap: HashMap<String, String>):
            Observable<BaseResponse<Any>>

    /**
     * 删除朋友动态评论
     */
    @DELETE("api/discuss/{discussId}")
    fun deleteMomentDiscuss(@Path("discussId") discussId: Long):
            Observable<BaseResponse<Any>>

    /**
     * 获取朋友动态分享信息
     */
    @GET("api/moments/{momentId}/share")
    fun shareMoment(@Path("momentId") momentId: Long):
            Observable<BaseResponse<ShareBean>>
}
