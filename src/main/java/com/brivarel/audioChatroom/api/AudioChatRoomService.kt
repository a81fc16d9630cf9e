/*
 * Declares the Retrofit endpoints for room upgrade, blacklist and mic seats, which
 * AudioChatRoomApi calls and then wraps with response transformers. Every method returns an
 * Observable of BaseResponse. All paths start with a slash, so Retrofit resolves them against the
 * host of the base URL set up in RetrofitHolder, not against the base URL's own path.
 */
package com.brivarel.audioChatroom.api

import com.brivarel.audioChatroom.bean.RoomMicCheckResult
import com.brivarel.audioChatroom.bean.RtcTokenModel
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.user.UserInfo
import io.reactivex.Observable
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The seat endpoints share /api/rooms/{roomId}/mic/{position}. POST on .../hold takes a seat and
 * PUT on the same path switches to it, while keep, release and stream are POST sub-paths. kickout
 * puts a user id where the position number normally goes.
 */
interface AudioChatRoomService {
    /**
     * PUT on /live with no body; the reply carries no typed payload.
     */
    @PUT("/api/rooms/{roomId}/live")
    fun upgradeAudioChatRoom(@Path("roomId") roomId: String) : Observable<BaseResponse<Any>>

    /**
     * The same /block resource is used with POST to add, DELETE to remove and GET to list. Add and
     * remove pass the target user as the userId query parameter.
     */
    @POST("/api/rooms/{roomId}/block")
    fun blockUser(@Path("roomId") roomId: String, @Query("userId") userId: String) : Observable<BaseResponse<Any>>

    @DELETE("/api/rooms/{roomId}/block")
    fun unBlock(@Path("roomId") roomId: String, @Query("userId") userId: String) : Observable<BaseResponse<Any>>

    @GET("/api/rooms/{roomId}/block")
    fun getBlockUserList(@Path("roomId") roomId: String) : Observable<BaseResponse<List<UserInfo>>>

    /**
     * 获取Token
     */
    @GET("/api/token/nim")
    fun getRtcToken() : Observable<BaseResponse<RtcTokenModel>>

    /**
     * Takes no room id, unlike the other room calls, and sits under a /v2 path.
     */
    @GET("/api/v2/check/room/mic")
    fun checkRoomMic() : Observable<BaseResponse<RoomMicCheckResult>>


    /**
     * 占用麦位
     */
    @POST("/api/rooms/{roomId}/mic/{position}/hold")
    fun joinChannel(@Path("roomId") roomId: String, @Path("position") position: Int) : Observable<BaseResponse<RtcTokenModel>>

    /**
     * 续坐
     */
    @POST("/api/rooms/{roomId}/mic/{position}/keep")
    fun keepChannel(@Path("roomId") roomId: String, @Path("position") position: Int) : Observable<BaseResponse<Any>>

    /**
     * 离开麦位
     */
    @POST("/api/rooms/{roomId}/mic/{position}/release")
    fun leaveChannel(@Path("roomId") roomId: String, @Path("position") position: Int) : Observable<BaseResponse<Any>>

    /**
     * 开启推流
     */
    @POST("/api/rooms/{roomId}/mic/{position}/stream")
    fun startLiveStream(@Path("roomId") roomId: String, @Path("position") position: Int) : Observable<BaseResponse<Any>>

    /**
     * 切换麦位
     */
    @PUT("/api/rooms/{roomId}/mic/{position}/hold")
    fun switchPosition(@Path("roomId") roomId: String, @Path("position") position: Int) : Observable<BaseResponse<Any>>

    /**
     * 下麦
     */
    @POST("/api/rooms/{roomId}/mic/{userId}/kickout")
    fun kickUserOut(@Path("roomId") roomId: String, @Path("userId") userId: String) : Observable<BaseResponse<Any>>
}
