/*
 * Declares Retrofit search endpoints for movies, books, music, rooms by name, nearby rooms by
 * coordinates, and recommendations. Every call returns a cold Observable of a BaseResponse-wrapped
 * list, ready for BaseTransformer to unwrap. All the paged searches pass their page number and
 * size straight through as query parameters.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface SearchService {

    /**
     * searchBooks and searchMusic follow the same q, pageNum, pageSize shape against their own
     * media paths.
     */
    @GET("api/media/movies")
    fun searchMovie(@Query("q") q: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<ActionBean>>>

    @GET("api/media/books")
    fun searchBooks(@Query("q") q: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<BookBean>>>

    @GET("api/media/musics")
    fun searchMusic(@Query("q") q: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<MusicBean>>>

    /**
     * Same endpoint as queryChatSpace. This variant sends no type parameter, leaving that filter
     * to the server default.
     */
    @GET("api/rooms")
    fun queryNormalSpace(@Query("name") name: String,
                         @Query("pageNum") page: Int,
                         @Query("pageSize") pageSize: Int
                         ): Observable<BaseResponse<MutableList<ConversationBean>>>

    @GET("api/rooms")
    fun queryChatSpace(@Query("name") name: String,
                       @Query("pageNum") page: Int,
                       @Query("pageSize") pageSize: Int,
                       @Query("type") type: Int): Observable<BaseResponse<MutableList<ConversationBean>>>

    /**
     * lat and lng are sent as decimal degrees from Double, and distance as a whole number. Their
     * units and limits are set by the server.
     */
    @GET("api/media/position")
    fun getNearbyListData(@Query("lat") lat:Double,
                          @Query("lng") lng:Double,
                          @Query("distance") distance:Int):Observable<BaseResponse<List<NearbyConversationBean>>>


    /**
     * The leading slash resolves from the host root, ignoring any path in the base URL.
     */
    @GET("/api/recommends")
    fun recommendSpace():Observable<BaseResponse<List<RecommendSpaceBean>>>

}
