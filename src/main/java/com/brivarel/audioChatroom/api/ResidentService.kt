/*
 * Declares the Retrofit endpoints behind ResidentApi for room residency, under /api/roomvips, plus
 * /api/me/roomvips for the current user's list. Each method returns an Observable of BaseResponse,
 * which ResidentApi unwraps. Invitation and application both use POST /api/roomvips, and the
 * body's type field tells them apart.
 */
package com.brivarel.audioChatroom.api

import com.brivarel.audioChatroom.bean.InteractionBean
import com.brivarel.audioChatroom.bean.resident.ResidentPrivileges
import com.brivarel.audioChatroom.bean.resident.ResidentUserModel
import com.brivarel.project.common.network.bean.base.BaseResponse
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ResidentService {
    //获取房间内入驻用户
    @GET("/api/roomvips")
    fun getRoomResidentList(@Query("roomId") roomId: String, @Query("userId") userId: String?): Observable<BaseResponse<List<ResidentUserModel>>>

    //邀请他人入驻
    @POST("/api/roomvips")
    fun inviteResident(@Query("roomId") roomId: String, @Body params: HashMap<String, Any>): Observable<BaseResponse<Any>>

    //同意、拒绝入驻
    @PUT("/api/roomvips/{recordId}")
    fun handleResidentRecord(@Path("recordId") recordId: Long): Observable<BaseResponse<Boolean>>

    //申请入驻
    @POST("/api/roomvips")
    fun applyResident(@Body params: HashMap<String, Any>): Observable<BaseResponse<Any>>

    //获取入驻管理设置
    @GET("/api/roomvips/{roomId}/settings")
    fun getResidentPrivileges(@Path("roomId") roomId: String): Observable<BaseResponse<ResidentPrivileges>>

    //配置入驻管理设置
    @POST("/api/roomvips/{roomId}/settings")
    fun setResidentPrivileges(@Path("roomId") roomId: String, @Body params: HashMap<String, Boolean>): Observable<BaseResponse<Any>>

    //撤销入驻
    @HTTP(method = "DELETE", path = "/api/roomvips/{roomId}", hasBody = true)
    fun cancelResident(@Path("roomId") roomId: String, @Body params: HashMap<String, Any>): Observable<BaseResponse<Boolean>>

    //点击打卡入驻
    @POST("/api/roomvips/{roomId}/checkin")
    fun residentCheckIn(@Path("roomId") roomId: String): Observable<BaseResponse<Any>>

    //获取入驻打卡信息
    @GET("/api/roomvips/{roomId}/checkin")
    fun getResidentCheckInInfo(@Path("roomId") roomId: String): Observable<BaseResponse<Boolean>>

    //获取入驻邀请列表
    @GET("/api/me/roomvips")
    fun getInteractionList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<List<InteractionBean>>>
}
