/*
 * Declares the server's REST endpoints for Retrofit, which generates the implementation. Each
 * method returns an unstarted Call whose body is read as an HttpResult envelope around the payload
 * type, which is the shape NetCallBack unpacks. @Path arguments fill placeholders and @Query
 * arguments become URL parameters. @Body arguments are serialized as the request body by the
 * configured converter. Most paths are relative to the base URL, but the two with a leading slash
 * resolve from the host root. Several paths are shared between methods and told apart only by HTTP
 * verb or query.
 */
package com.brivarel.project.common.network

import com.brivarel.project.common.im.IMToken
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.CreateGroup
import com.brivarel.project.common.network.bean.group.Group
import com.brivarel.project.common.network.bean.group.GroupDetail
import com.brivarel.project.common.network.bean.grid.HomeNewest
import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.SiriBean
import com.brivarel.project.common.network.bean.SiriGroup
import com.brivarel.project.common.network.bean.search.SpaceUserQuery
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.network.bean.common.Version
import com.brivarel.project.common.oss.OssConfig
import com.brivarel.project.common.network.bean.common.OssSts

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitApiService {

    /**
     * The Kotlin parameter groupId fills the {siriId} placeholder, and the body map holds Int
     * values rather than the String values other endpoints send.
     */
    @PUT("api/siri/{siriId}")
    fun modifySiriGroupType(@Path("siriId") groupId: String, @Body params: Map<String, Int>): Call<HttpResult<Any>>

    @POST("api/siri/{siriId}/link")
    fun linkTheWorld(@Path("siriId") groupId: String, @Body params: Map<String, String>): Call<HttpResult<Any>>

    /**
     * leaveSiri and joinSiri post to the sibling out and in paths, and only leaving sends a body.
     */
    @POST("api/siri/{siriId}/out")
    fun leaveSiri(@Path("siriId") siriId: String, @Body params: Map<String, String>): Call<HttpResult<Any>>

    @POST("api/siri/{siriId}/in")
    fun joinSiri(@Path("siriId") groupId: String): Call<HttpResult<Any>>

    @POST("api/siri/msg")
    fun sendSiriMessage(@Body params: Map<String, String>): Call<HttpResult<Any>>

    @GET("api/activity")
    fun fetchActivity(): Call<HttpResult<List<SiriBean>>>

    /**
     * The leading slash makes this resolve from the host root and drops any path in the base URL.
     * The relative api/comments paths below keep it.
     */
    @POST("/api/comments")
    fun comment(@Body param: Map<String, String>): Call<HttpResult<LeaveMsg>>

    @GET("api/media/movies")
    fun searchMovie(@Query("q") q: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<ActionBean>>>

    /**
     * Like every call here, nothing is sent until the returned Call is executed or enqueued.
     */
    @GET("api/token/rc")
    fun getRCloudToken(): Call<HttpResult<IMToken>>

    @POST("api/rooms/{roomId}/out")
    fun quitRoom(@Path("roomId") roomId: String): Call<HttpResult<Any>>

    @POST("api/rooms/{roomId}/in")
    fun inRoom(@Path("roomId") roomId: String): Call<HttpResult<ConversationBean>>

    @GET("api/rooms/{roomId}")
    fun getRoomDetail(@Path("roomId") roomId: String): Call<HttpResult<ConversationBean>>

    @POST("api/logout")
    fun logout(): Call<HttpResult<Any>>

    @GET("api/version")
    fun checkVersion(@Query("osType") os: String, @Query("version") ver: String): Call<HttpResult<Version>>

    /**
     * Doubles are sent through toString, so 31.2 and 121.5 give lat=31.2&lng=121.5; range is sent
     * as the distance parameter.
     */
    @GET("api/media/position")
    fun getNearbyListData(@Query("lat") latitude: Double, @Query("lng") longitude: Double, @Query("distance") range: Int): Call<HttpResult<List<NearbyConversationBean>>>

    @GET("api/grid/home")
    fun fetchHome(): Call<HttpResult<MutableList<ConversationBean>>>

    /**
     * A List query repeats the parameter for each element, as in ids=a&ids=b, and Retrofit skips
     * null elements; since is sent as given.
     */
    @GET("api/grid/newest")
    fun fetchNewestSpaces(@Query("ids") spaceIds: List<String?>, @Query("since") since: String): Call<HttpResult<HomeNewest>>

    @GET("api/grid/refresh")
    fun refreshHome(): Call<HttpResult<MutableList<ConversationBean>>>

    @GET("api/me/collections/room")
    fun homeCollection(): Call<HttpResult<List<ConversationBean>>>

    /**
     * Uses the same repeated ids encoding; an empty list sends no ids parameter at all.
     */
    @GET("api/users")
    fun fetchUserListByIds(@Query("ids") idList: List<String?>): Call<HttpResult<List<UserInfo>>>

    /**
     * Shares the GET path of getRoomDetail, but adds onlyUser, sent as true or false, and expects
     * a SpaceUserQuery payload instead.
     */
    @GET("api/rooms/{roomId}")
    fun getRoomUserList(@Path("roomId")roomId: String, @Query("onlyUser") onlyUser: Boolean): Call<HttpResult<SpaceUserQuery>>

    @GET("api/rooms/{roomId}/record")
    fun fetchJoinUserList(@Path("roomId") roomId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<UserInfo>>>

    @GET("api/favourites/room/{roomId}/users")
    fun fetchLikeList(@Path("roomId") roomId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<UserInfo>>>

    /**
     * The Kotlin parameter desc is sent as the hot flag, and pageNum and pageSize pass through
     * unchanged.
     */
    @GET("api/comments")
    fun getSpaceComments(@Query("roomId") roomId: String, @Query("hot") desc: Boolean, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<LeaveMsg>>>

    @GET("api/users/{uid}")
    fun getUserInfo(@Path("uid") userId: String): Call<HttpResult<UserInfo>>

    @GET("api/token/oss/sts")
    fun fetchSts(): Call<HttpResult<OssSts>>

    @GET("api/token/oss/signature")
    fun fetchSignature(@Query("type") type: Int): Call<HttpResult<OssConfig>>

    /**
     * Both login endpoints post string maps and return the same UserLoginResponse payload.
     */
    @POST("api/login/code")
    fun startLogin(@Body params: Map<String, String>): Call<HttpResult<UserLoginResponse>>

    @POST("api/login/wechat")
    fun startWXLogin(@Body params: Map<String, String>): Call<HttpResult<UserLoginResponse>>

    @POST("api/siri")
    fun createSiriGroup(): Call<HttpResult<SiriGroup>>

    @GET("api/media/musics")
    fun startSearchMusic(@Query("q") q: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<MusicBean>>>

    @POST("api/rooms/music/{mid}/in")
    fun joinMusicSpace(@Path("mid") musicId: String): Call<HttpResult<ConversationBean>>

    /**
     * Leading slash again: this resolves from the host root, while joinMusicSpace above stays
     * relative to the base URL.
     */
    @POST("/api/rooms/movie/{movieId}/in")
    fun joinMovieSpace(@Path("movieId") movieId: String): Call<HttpResult<ConversationBean>>

    @DELETE("api/comments/{commentsId}")
    fun deleteMsg(@Path("commentsId") commentsId: String): Call<HttpResult<Any>>

    @POST("api/collections/room")
    fun spaceCollectOperation(@Body collectOpt: Map<String, String>): Call<HttpResult<Any>>

    @POST("api/favourites/user")
    fun dailyLikeUser(@Body favourite: Map<String, String>): Call<HttpResult<Any>>

    @POST("api/favourites/comments")
    fun commentsLikeOperation(@Body favourite: Map<String, String>): Call<HttpResult<Any>>

    @GET("api/timeline")
    fun fetchTimeLine(@Query("userId") userId: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<UserRecord>>>

    /**
     * Shares api/rooms with the GET search queryNormalSpace below, and the verb decides which
     * endpoint runs.
     */
    @POST("api/rooms")
    fun createRoom(@Body params: Map<String, String>): Call<HttpResult<ConversationBean>>

    /**
     * Declared with HashMap, so callers must pass a HashMap rather than any Map.
     */
    @POST("api/report")
    fun report(@Body param: HashMap<String, String>): Call<HttpResult<Any>>

    @GET("api/groups/{groupId}/users")
    fun fetchGroupUsers(@Path("groupId") groupId: String): Call<HttpResult<List<UserInfo>>>

    @GET("api/groups")
    fun fetchMyGroups(): Call<HttpResult<List<Group>>>

    @GET("api/groups/{groupId}")
    fun getGroupDetail(@Path("groupId") groupId: String): Call<HttpResult<GroupDetail>>

    /**
     * Sends a CreateGroup object instead of a map and returns the created Group.
     */
    @POST("api/groups")
    fun createGroup(@Body params: CreateGroup): Call<HttpResult<Group>>

    /**
     * Shares the users sub-path with fetchGroupUsers, which reads it with GET.
     */
    @PUT("api/groups/{groupId}/users")
    fun operateGroupUsers(@Path("groupId") groupId: String, @Body params: Map<String, String>): Call<HttpResult<Any>>

    @GET("api/reg/code")
    fun sendVerifyCode(@Query("phone") cellphone: String): Call<HttpResult<Any>>

    @POST("api/rooms/position/{pid}/in")
    fun joinNearby(@Path("pid") mapId: String): Call<HttpResult<NearbyConversationBean>>

    @POST("api/groups/{groupId}/leave")
    fun outGroup(@Path("groupId") groupId: String, @Body params: Map<String, String>): Call<HttpResult<Any>>

    /**
     * Joining is a GET with no body; only the group id in the path is sent.
     */
    @GET("api/groups/{groupId}/invite")
    fun joinGroup(@Path("groupId") groupId: String): Call<HttpResult<Any>>

    /**
     * The Boolean payload reaches onSuccess as Boolean?, so a missing data field arrives as null.
     */
    @GET("api/check/room/create")
    fun checkRoomCreateEnable(): Call<HttpResult<Boolean>>

    @GET("api/rooms")
    fun queryNormalSpace(@Query("name") name: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Call<HttpResult<List<ConversationBean>>>

    @GET("api/keepalive/ping")
    fun ping(): Call<HttpResult<Any>>

    @POST("api/favourites/room")
    fun spaceLikeOperation(@Body params: Map<String, String>): Call<HttpResult<Any>>

    /**
     * POST on the same path that getGroupDetail reads with GET, sending a string map.
     */
    @POST("api/groups/{groupId}")
    fun changeName(@Path("groupId")groupId: String, @Body params: Map<String,String>): Call<HttpResult<Any>>
}
