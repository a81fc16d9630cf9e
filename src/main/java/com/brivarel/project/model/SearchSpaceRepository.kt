package com.brivarel.project.model

import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean

class SearchSpaceRepository {

    /**
     * 搜索空间
     *
     * @param content 关键词
     * @param pageIndex 页码
     * @param pageSize 每页大小
     * @param listener  回调监听
     */
    fun searchMovie(
        content: String,
        pageIndex: Int,
        pageSize: Int,
        listener: ResponseListener<List<ActionBean>>
    ) {
        // Although named searchMovie, the results arrive as a list of ActionBean through the
        // listener.
        RetrofitApi.get().searchMovie(content, pageIndex, pageSize, listener)
    }


    /**
     * 加入空间
     *
     * @param movieId 空间id
     * @param listener  回调监听
     */
    fun joinActionSpace(movieId: String, listener: ResponseListener<ConversationBean>) {
        // The movieId is passed on as the space id, and the joined space arrives as a
        // ConversationBean.
        RetrofitApi.get().joinActionSpace(movieId, listener)
    }

}
