/*
 * Declares the Retrofit endpoints for rooms: checking whether a room may be created, creating,
 * editing and collecting rooms, random and phone matching, entering and leaving, member lists, and
 * joining rooms tied to a book, movie, music item or position. Each method returns a cold RxJava
 * Observable, so no request is sent until something subscribes. Each result is wrapped in
 * BaseResponse, the input type BaseTransformer unwraps into its payload. Matching works as a
 * start, poll and cancel cycle against a single path.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.room.CreateSpaceEnableBean
import com.brivarel.project.common.network.bean.room.RandomSpaceBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.search.SpaceUserQuery
import com.brivarel.project.common.network.bean.user.UserInfo

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RoomService {

    @GET("api/v2/check/room/create")
    fun checkRoomCreateEnable(): Observable<BaseResponse<CreateSpaceEnableBean>>

    @POST("api/rooms")
    fun createRoom(@Body body: HashMap<String, String>): Observable<BaseResponse<ConversationBean>>

    /**
     * Starts random matching. pollFriend GETs the same resource to read its state, and cancel
     * DELETEs it, each keyed by the same type value.
     */
    @POST("api/v2/rooms/random")
    fun fetchFriend(@Query("type") type: Int): Observable<BaseResponse<RandomSpaceBean>>

    @GET("api/v2/rooms/random")
    fun pollFriend(@Query("type") type: Int): Observable<BaseResponse<RandomSpaceBean>>

    @DELETE("api/v2/rooms/random")
    fun cancel(@Query("type") type: Int): Observable<BaseResponse<Any>>

    @GET("api/rooms/{roomId}")
    fun getRoomDetail(@Path("roomId") roomId: String): Observable<BaseResponse<ConversationBean>>

    @POST("api/rooms/{roomId}/in")
    fun inRoom(@Path("roomId") roomId: String): Observable<BaseResponse<ConversationBean>>

    @POST("api/rooms/{roomId}/out")
    fun quitRoom(@Path("roomId") roomId: String): Observable<BaseResponse<Any>>

    /**
     * cancelLianmai, fetchLianmai and pollLianmai share one path and differ only in HTTP method.
     * POST starts with a body map, GET polls with no arguments, and DELETE cancels by a roomId
     * query.
     */
    @DELETE("api/rooms/phone/match")
    fun cancelLianmai(@Query("roomId") roomId: String): Observable<BaseResponse<Any>>

    @POST("api/rooms/phone/match")
    fun fetchLianmai(@Body requestBody: Map<String, String>): Observable<BaseResponse<RandomSpaceBean>>

    @GET("api/rooms/phone/match")
    fun pollLianmai(): Observable<BaseResponse<RandomSpaceBean>>

    /**
     * Hits the same GET path as getRoomDetail, but adds the onlyUser query and reads the body as
     * SpaceUserQuery rather than ConversationBean.
     */
    @GET("api/rooms/{roomId}")
    fun getRoomUserList(@Path("roomId") roomId: String, @Query("onlyUser") onlyUser: Boolean): Observable<BaseResponse<SpaceUserQuery>>

    /**
     * pageNum and pageSize go straight into the query string, so paging rules are the server's.
     */
    @GET("api/rooms/{roomId}/record")
    fun fetchJoinUserList(@Path("roomId") roomId: String, @Query("pageNum") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<UserInfo>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment in the base URL, unlike the relative paths around it. joinMovieSpace does the same.
     */
    @POST("/api/rooms/book/{bookId}/in")
    fun joinBookSpace(@Path("bookId")bookIc:String):Observable<BaseResponse<ConversationBean>>


    @POST("/api/rooms/movie/{movieId}/in")
    fun joinMovieSpace(@Path("movieId")movieId:String):Observable<BaseResponse<ConversationBean>>


    @POST("api/rooms/music/{mid}/in")
    fun joinMusicSpace(@Path("mid")musicId:String):Observable<BaseResponse<ConversationBean>>

    @POST("api/rooms/position/{pid}/in")
    fun joinNearby(@Path("pid")mapId:String):Observable<BaseResponse<NearbyConversationBean>>

    /**
     * PUTs to the resource getRoomDetail reads; any response payload is typed only as Any.
     */
    @PUT("api/rooms/{roomId}")
    fun updateRoomInfo(@Path("roomId") roomId: String, @Body body: HashMap<String, String>): Observable<BaseResponse<Any>>


    @POST("api/collections/room")
    fun spaceCollectOperation(@Body requestBody:Map<String,String>):Observable<BaseResponse<Any>>
}
