/*
 * Exposes the search endpoints of SearchService as RxJava Observables of lists. BaseTransformer
 * unwraps each one, and all of them share one service created on first use. Most searches page
 * with pageNum and pageSize. The nearby search is bounded by coordinates and a radius, and
 * recommendSpace takes no arguments.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.common.network.bean.search.NearbyConversationBean
import com.brivarel.project.common.network.bean.search.RecommendSpaceBean
import com.brivarel.project.common.network.service.SearchService
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder

import io.reactivex.Observable

object SearchApi {
    private val service = RetrofitHolder.getApiService(SearchService::class.java)

    fun searchMovies(query: String, pageNum: Int, pageSize: Int): Observable<List<ActionBean>> {
        return service.searchMovie(query, pageNum, pageSize).compose(BaseTransformer())
    }

    fun searchBooks(query: String, pageNum: Int, pageSize: Int): Observable<List<BookBean>> {
        return service.searchBooks(query, pageNum, pageSize).compose(BaseTransformer())
    }

    fun searchMusic(searchContent: String, pageNum: Int, pageSize: Int): Observable<List<MusicBean>> {
        return service.searchMusic(searchContent, pageNum, pageSize).compose(BaseTransformer())
    }

    /**
     * showToast defaults to true and is passed to BaseTransformer's constructor; this is the only
     * search here that sets it.
     */
    fun getNearbyListData(lat: Double, lng: Double, radius: Int, showToast: Boolean = true): Observable<List<NearbyConversationBean>> {
        return service.getNearbyListData(lat, lng, radius).compose(BaseTransformer(showToast))
    }

    fun recommendSpace(): Observable<List<RecommendSpaceBean>> {
        return service.recommendSpace().compose(BaseTransformer())
    }

    /**
     * Unlike the two methods below, this calls queryNormalSpace and passes no type argument.
     */
    fun querySpaceData(name: String, pageNum: Int, pageSize: Int): Observable<List<ConversationBean>> {
        return service.queryNormalSpace(name, pageNum, pageSize).compose(BaseTransformer())
    }

    /**
     * queryChatSpace and queryMicSpace call the same endpoint and differ only in the last
     * argument, 0 here and 7 below. These are the same numbers createSpace in RoomApi sends for
     * TYPE_NORMAL and TYPE_CALL.
     */
    fun queryChatSpace(name: String, pageNum: Int, pageSize: Int): Observable<List<ConversationBean>> {
        return service.queryChatSpace(name, pageNum, pageSize, 0).compose(BaseTransformer())
    }

    fun queryMicSpace(name: String, pageNum: Int, pageSize: Int): Observable<List<ConversationBean>> {
        return service.queryChatSpace(name, pageNum, pageSize, 7).compose(BaseTransformer())
    }
}
