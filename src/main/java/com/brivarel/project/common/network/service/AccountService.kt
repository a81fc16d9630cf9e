/*
 * Declares the Retrofit account calls: several login variants, verification codes, phone binding,
 * logout and account deactivation. Every call returns an RxJava Observable, which sends nothing
 * until it is subscribed, and its payload is wrapped in BaseResponse. The deactivation calls pass
 * values from one to the next: deactivateCheck takes a code and yields an UnsubscribeToken,
 * deactivateAgree takes a token as a query parameter, and deactivate takes the access token in the
 * query string.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.account.UnsubscribeToken
import com.brivarel.project.common.network.bean.account.UserLoginResponse
import com.brivarel.project.common.network.bean.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The four login calls, bindPhone, unbindPhone and deactivate all return
 * BaseResponse<UserLoginResponse?>, so the data field may be null even when the response itself
 * arrives, and callers must check it before use. The code requests differ in nullability:
 * sendVerifyCode and fetchPasswordVCode type their data as Any?, while sendBindPhoneVerifyCode
 * uses non-null Any. deactivate sends the token as a URL query value, not as the accessToken
 * header that HeaderInterceptor adds.
 */
interface AccountService {

    /**
     * 登录（手机验证码登录）
     */
    @POST("api/login/code")
    fun startLogin(@Body params: Map<String, String>): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 微信登录
     */
    @POST("api/login/wechat")
    fun startWXLogin(@Body params: Map<String, String>): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 一键登录
     */
    @POST("api/login/carrier")
    fun startAliLogin(@Body params: Map<String, String>): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 密码登录
     */
    @POST("api/login/password")
    fun loginByPassword(@Body params: Map<String, String>): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 请求验证码
     */
    @GET("api/reg/code")
    fun sendVerifyCode(
            @Query("phone") cellphone: String,
            @Query("countryCode") countryCode: String
    ): Observable<BaseResponse<Any?>>

    /**
     * 获取重置密码验证码
     */
    @GET("api/password/code")
    fun fetchPasswordVCode(): Observable<BaseResponse<Any?>>

    /**
     * 首页设置界面，发送绑定手机号验证码
     */
    @GET("api/phone/code")
    fun sendBindPhoneVerifyCode(
            @Query("phone") cellphone: String,
            @Query("countryCode") countryCode: String
    ): Observable<BaseResponse<Any>>

    /**
     * 首页设置 绑定手机号 (api/phone/bind)
     */
    @POST("api/phone/bind")
    fun bindPhone(@Body params: Map<String, String>): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 首页设置 解除绑定 手机号码，（api/phone/unbind）
     */
    @POST("api/phone/unbind")
    fun unbindPhone(): Observable<BaseResponse<UserLoginResponse?>>

    /**
     * 注销登录 （api/logout）
     */
    @POST("api/logout")
    fun logout(): Observable<BaseResponse<Any?>>

    /**
     * 注销申请 （api/deactivate/apply）
     */
    @POST("api/deactivate/apply")
    fun unsubscribeCode(@Body params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     *
     * 注销回调 （api/deactivate/check）
     * 注销回调 返回 用于认证的token
     */
    @POST("api/deactivate/check")
    fun deactivateCheck(
            @Query("code") code: String,
            @Body params: Map<String, String>
    ): Observable<BaseResponse<UnsubscribeToken?>>

    /**
     * 注销协议 （api/deactivate/agree）
     */
    @POST("api/deactivate/agree")
    fun deactivateAgree(
            @Query("token") token: String,
            @Body params: Map<String, String>
    ): Observable<BaseResponse<Any?>>

    /**
     * 注销账号 (api/deactivate)
     */
    @DELETE("api/deactivate")
    fun deactivate(@Query("accessToken") token: String): Observable<BaseResponse<UserLoginResponse?>>


}
