/*
 * Wraps two location calls on the service returned by RetrofitHolder.getBaiduApiService.
 * getGeoCoder looks up a location string, and getSuggestions looks up address suggestions for a
 * query within a region near that location. Each call builds a fresh parameter map and returns the
 * service stream unchanged.
 */
package com.brivarel.project.common.network.api.baidu

import com.brivarel.project.common.network.bean.baidu.BaiduBaseResponse
import com.brivarel.project.common.network.bean.baidu.LocationResponse
import com.brivarel.project.common.network.bean.baidu.Suggestion
import com.brivarel.project.common.network.service.baidu.LocationService
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object LocationApi {

    private val service = RetrofitHolder.getBaiduApiService(LocationService::class.java)

    fun getGeoCoder(code: String): Observable<BaiduBaseResponse<LocationResponse>> {
        // The values are typed Any so that the integer pois and the boolean city_limit can sit
        // beside the string values.
        val map: HashMap<String, Any> = HashMap()
        map["location"] = code
        map["output"] = "json"
        map["pois"] = 1
        map["ak"] = "YOUR_BAIDU_AK"
        // No transformer is composed here, so callers receive the whole BaiduBaseResponse wrapper.
        return service.getGeoCoder(map)
    }

    fun getSuggestions(
        address: String,
        region: String,
        code: String
    ): Observable<BaiduBaseResponse<List<Suggestion>>> {
        val map: HashMap<String, Any> = HashMap()
        map["query"] = address
        map["region"] = region
        map["location"] = code
        map["city_limit"] =true
        map["output"] = "json"
        map["ak"] = "YOUR_BAIDU_AK"
        return service.getSuggestions(map)
    }
}
