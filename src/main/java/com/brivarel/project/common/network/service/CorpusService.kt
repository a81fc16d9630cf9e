/*
 * Fetches random corpus entries as an array, with the integer type placed in the path: type 3
 * requests api/corpus/3.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.bean.CorpusBean
import com.brivarel.project.common.network.bean.base.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface CorpusService {

    /**
     * 请求随机语料信息
     */
    @GET("api/corpus/{type}")
    fun getRandomCorpus(@Path("type") type: Int): Observable<BaseResponse<Array<CorpusBean>>>

}
