/*
 * Exposes one call that fetches random corpus entries of the given type from CorpusService and
 * passes them through BaseTransformer as an array of CorpusBean.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.bean.CorpusBean
import com.brivarel.project.common.network.service.CorpusService
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object CorpusApi {

    private val service: CorpusService = RetrofitHolder.getApiService(CorpusService::class.java)


    fun getRandomCorpus(type: Int): Observable<Array<CorpusBean>> {
        return service.getRandomCorpus(type)
                .compose(BaseTransformer())
    }
}
