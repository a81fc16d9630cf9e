/*
 * Declares two GET endpoints on an external location service, place suggestions and geocoding.
 * Each takes its whole query string from a map whose entries Retrofit turns into query parameters.
 */
package com.brivarel.project.common.network.service.baidu

import com.brivarel.project.common.network.bean.baidu.BaiduBaseResponse
import com.brivarel.project.common.network.bean.baidu.LocationResponse
import com.brivarel.project.common.network.bean.baidu.Suggestion

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface LocationService {

    @GET("place/v2/suggestion")
    fun getSuggestions(@QueryMap map: HashMap<String, Any>): Observable<BaiduBaseResponse<List<Suggestion>>>


    /**
     * The results use their own response wrapper, not BaseResponse, so BaseTransformer does not
     * fit them.
     */
    @GET("geocoder/v2/")
    fun getGeoCoder(@QueryMap map:HashMap<String,Any>):Observable<BaiduBaseResponse<LocationResponse>>

}
