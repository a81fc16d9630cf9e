/*
 * Declares Retrofit endpoints for user profiles, a user's timeline, batch lookup by ids, password
 * change, and the current user's collected rooms. Responses come back as cold Observables of
 * BaseResponse for BaseTransformer to unwrap.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @GET("api/users/{uid}")
    fun getUserInfo(@Path("uid") userId: String): Observable<BaseResponse<UserInfo>>

    @GET("api/timeline")
    fun fetchTimeLine(@Query("userId") userId: String, @Query("pageNum") page: Int, @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<UserRecord>>>

    /**
     * Retrofit repeats a List query once per element, so ids a and b become ids=a&ids=b. An empty
     * list sends no ids parameter at all.
     */
    @GET("api/users")
    fun fetchUserListByIds(@Query("ids") ids: List<String>): Observable<BaseResponse<MutableList<UserInfo>>>

    @PUT("api/user/password")
    fun setPassword(@Body request: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * The no-argument overload hits the unversioned path. The paged overload below uses the v2
     * path.
     */
    @GET("api/me/collections/room")
    fun homeCollection(): Observable<BaseResponse<MutableList<ConversationBean>>>

    @GET("api/v2/me/collections/room")
    fun homeCollection(@Query("pageNum") page: Int,
                       @Query("pageSize") pageSize: Int): Observable<BaseResponse<MutableList<ConversationBean>>>

}
