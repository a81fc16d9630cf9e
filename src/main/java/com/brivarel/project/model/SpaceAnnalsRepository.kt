/*
 * Forwards room record, like-list and join-list requests to RetrofitApi.get() with arguments
 * unchanged; results come back only through the supplied ResponseListener.
 */
package com.brivarel.project.model

import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo

class SpaceAnnalsRepository {

    /**
     * 获取记录信息
     * @param responseListener 请求响应回调
     */
    fun fetchAnnals(roomId:String,responseListener: ResponseListener<ConversationBean?>) {
        // Annals are fetched via the space detail call, typed as nullable ConversationBean.
        RetrofitApi.get().fetchSpaceDetail(
           roomId, responseListener)
    }

    /**
     * 获取点赞列表信息
     * @param responseListener 请求响应回调
     */
    fun fetchLikeList(roomId: String, pageNum: Int, pageSize: Int, responseListener: ResponseListener<MutableList<UserInfo>?>) {
        // pageNum and pageSize pass through without defaults or checks.
        RetrofitApi.get().fetchLikeSpaceList(
            roomId, pageNum,pageSize, responseListener)
    }

    /**
     * 获取加入列表信息
     * @param responseListener 请求响应回调
     */
    fun fetchJoinList(roomId: String, pageNum: Int,pageSize: Int, responseListener: ResponseListener<MutableList<UserInfo>?>) {
        // Arguments follow fetchLikeList's order: room id, page number, page size, listener.
        RetrofitApi.get().fetchSpaceJoinedUserList(
            roomId, pageNum,pageSize, responseListener)
    }

}
