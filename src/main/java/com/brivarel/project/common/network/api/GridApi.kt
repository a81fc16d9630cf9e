/*
 * Fetches ConversationBean lists for the home grid and for spaces of a given roomType, and queries
 * newer items as HomeNewest. fetchHome takes no room type, while the other list methods pass
 * roomType straight through. The two newest queries send an id list and a since string, and both
 * compose BaseTransformer(false) instead of the default constructor.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.grid.HomeNewest
import com.brivarel.project.common.network.service.GridService
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object GridApi {

    private val service = RetrofitHolder.getApiService(GridService::class.java)

    fun fetchHome(): Observable<List<ConversationBean>> {
        return service.fetchHome()
                .compose(BaseTransformer())
    }

    fun fetchSpaceList(roomType: Int): Observable<List<ConversationBean>> {
        return service.fetchSpaceList(roomType)
                .compose(BaseTransformer())
    }

    fun refreshHome(roomType: Int): Observable<List<ConversationBean>> {
        return service.refreshHome(roomType)
                .compose(BaseTransformer())
    }


    fun fetchNextSpace(roomType: Int): Observable<List<ConversationBean>> {
        return service.fetchNextSpace(roomType)
                .compose(BaseTransformer())
    }

    /**
     * This call and fetchNewest go to two overloads of fetchNewestSpaces, and they differ only in
     * whether roomType is sent.
     */
    fun fetchNewestSpace(roomType: Int, ids: List<String>, since: String): Observable<HomeNewest> {
        return service.fetchNewestSpaces(roomType, ids, since)
                .compose(BaseTransformer(false))
    }

    fun fetchNewest(ids: List<String>, since: String): Observable<HomeNewest> {
        return service.fetchNewestSpaces(ids, since)
                .compose(BaseTransformer(false))
    }
}
