/*
 * Declares the Retrofit calls that load and refresh the home grid of spaces. The original paths
 * take no filter, while the v2 paths filter by an integer room type.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.grid.HomeNewest
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * fetchNewestSpaces is overloaded: the form with roomType goes to the v2 path, the other to the
 * original one. Both send each id as a repeated ids parameter, so three shown spaces give
 * ids=a&ids=b&ids=c. fetchNextSpace uses the same v2 refresh path as refreshHome but also sends
 * single, which Kotlin callers may omit to send 1.
 */
interface GridService {

    /**
     * 获取原始的首页数据
     */
    @GET("api/grid/home")
    fun fetchHome(): Observable<BaseResponse<List<ConversationBean>>>

    /**
     * 首页刷新接口
     */
    @GET("api/v2/grid/refresh")
    fun refreshHome(@Query("type") roomType: Int): Observable<BaseResponse<List<ConversationBean>>>

    /**
     * 获取首页最新的空间
     *
     * @param ids  为当前已经刷新展示的所有空间Id的集合；
     * @param since 为当前起始读取的时间标签；
     */

    @GET("api/grid/newest")
    fun fetchNewestSpaces(
            @Query("ids") ids: List<String>,
            @Query("since") since: String
    ): Observable<BaseResponse<HomeNewest>>


    /**
     * 当前增加首页选择空间，参数分类
     */
    @GET("api/v2/grid/newest")
    fun fetchNewestSpaces(
            @Query("type") roomType: Int,
            @Query("ids") ids: List<String>,
            @Query("since") since: String
    ): Observable<BaseResponse<HomeNewest>>

    /**
     * 首页左右滑动，刷新空间信息
     */
    @GET("api/v2/grid/refresh")
     fun fetchNextSpace(@Query("type") roomType: Int, @Query("single") isSingle: Int = 1): Observable<BaseResponse<List<ConversationBean>>>


    /**
     * This is the type-filtered counterpart of fetchHome, on the v2 path.
     */
    @GET("api/v2/grid/home")
    fun fetchSpaceList(@Query("type") roomType: Int): Observable<BaseResponse<List<ConversationBean>>>

}
