/*
 * Declares the Retrofit calls for app-wide data: the IM service token, OSS STS credentials, the
 * version check, home banners, the greeting dictionary, remote settings, a keep-alive ping and
 * report submission.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.im.IMToken
import com.brivarel.project.common.network.bean.BannerHomeBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.common.GlobalDisposeBean
import com.brivarel.project.common.network.bean.common.Hello
import com.brivarel.project.common.network.bean.common.OssSts
import com.brivarel.project.common.network.bean.common.Version
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getHomeBannerData and pullGlobalDispose use paths that start with a slash, so Retrofit resolves
 * them from the host root, while the other calls append to the base URL path. fetchSts and
 * checkVersion type their data as nullable, so a reply may carry no credentials or no version and
 * must be checked. checkVersion sends both the OS type and the version as strings. report needs a
 * HashMap body, so a caller holding a read-only Map must copy it first.
 */
interface CommonService {


    /**
     * 获取融云的服务token
     */
    @GET("api/token/rc")
    fun getRCloudToken(): Observable<BaseResponse<IMToken>>

    /**
     * 获取阿里云OSS令牌
     */
    @GET("api/token/oss/sts")
    fun fetchSts(): Observable<BaseResponse<OssSts?>>


    /**
     * 更新 app 版本
     * @param os  系统类型
     * @param ver   app 当前的版本
     */
    @GET("api/version")
    fun checkVersion(
            @Query("osType") os: String,
            @Query("version") ver: String
    ): Observable<BaseResponse<Version?>>


    /**
     * 首页顶部引导广告信息
     */
    @GET("/api/activities")
    fun getHomeBannerData(): Observable<BaseResponse<List<BannerHomeBean>>>

    /**
     * 获取打招呼字库
     */
    @GET("api/profiles/hello-dict")
    fun getHelloDict(): Observable<BaseResponse<List<Hello>>>

    /**
     * 同步远端设置参数
     */
    @GET("/api/settings")
    fun pullGlobalDispose(@Query("category") appKey: String): Observable<BaseResponse<GlobalDisposeBean>>

    /**
     * 健康保活上报接口
     */
    @GET("api/keepalive/ping")
    fun ping(): Observable<BaseResponse<Any>>

    /**
     * 举报信息
     */
    @POST("api/report")
    fun report(@Body map: HashMap<String, String>): Observable<BaseResponse<Any>>


}
