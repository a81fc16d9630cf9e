/*
 * Groups app-wide calls on CommonService: version check, global settings by category, storage
 * credentials, reporting, ping, the hello dictionary, the IM token and home banners. Most methods
 * pass straight through to one service call and compose a transformer. The report method first
 * flattens its parameter object into a map. The version check and ping pass false to their
 * transformer, while the others use the transformer's default constructor.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.im.IMToken
import com.brivarel.project.common.network.bean.BannerHomeBean
import com.brivarel.project.common.network.bean.ReportParameter
import com.brivarel.project.common.network.bean.common.GlobalDisposeBean
import com.brivarel.project.common.network.bean.common.Hello
import com.brivarel.project.common.network.bean.common.OssSts
import com.brivarel.project.common.network.bean.common.Version
import com.brivarel.project.common.network.service.CommonService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object CommonApi {

    private val service: CommonService = RetrofitHolder.getApiService(CommonService::class.java)

    fun checkVersion(): Observable<Version> {
        // Both arguments are fixed strings rather than caller values, so every call sends the same
        // pair and changing them means editing this line.
        return service.checkVersion("2", "2.2.0")
                .compose(BaseTransformer(false))
    }

    fun pullGlobalDispose(category: String): Observable<GlobalDisposeBean> {
        return service.pullGlobalDispose(category)
                .compose(BaseTransformer())
    }

    fun fetchOssConfig(): Observable<OssSts> {
        return service.fetchSts()
                .compose(BaseTransformer())
    }

    fun report(reportParameter: ReportParameter): Observable<Any> {
        // toMap is invoked on the instance with that same instance as its argument, and the
        // resulting map becomes the request body.
        val map = reportParameter.toMap(reportParameter)
        return service.report(map)
                .compose(BaseAnyTransformer())
    }

    fun ping(): Observable<Any> {
        // Ping has no data result, so it is typed Observable<Any> and goes through
        // BaseAnyTransformer.
        return service.ping().compose(BaseAnyTransformer(false))
    }

    fun fetchHelloDict(): Observable<List<Hello>> {
        return service.getHelloDict()
                .compose(BaseTransformer())
    }

    fun getRCloudToken(): Observable<IMToken> {
        return service.getRCloudToken()
                .compose(BaseTransformer())
    }

    fun getHomeBannerData(): Observable<List<BannerHomeBean>> {
        return service.getHomeBannerData()
                .compose(BaseTransformer())
    }

}
