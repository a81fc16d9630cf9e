/*
 * Sends like and unlike requests for users, space messages and spaces, fetches the users who liked
 * a space, and deletes timeline entries and comments through FavouriteService. Like requests build
 * a map of id and type, where type "0" is the like and "1" its cancellation. That lets one
 * endpoint serve both directions for messages and for spaces. Every call except the liked-user
 * list returns Observable<Any> through BaseAnyTransformer.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.service.FavouriteService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable
import java.util.HashMap

/**
 * 点赞
 */
object FavouriteApi {


    private val service: FavouriteService = RetrofitHolder.getApiService(FavouriteService::class.java)

    /**
     * 点赞用户
     */
    fun dailyLikeUser(userId: String): Observable<Any> {
        // Only type "0" is ever sent here, and this request goes to its own endpoint rather than
        // the shared message or space ones.
        val map = HashMap<String, String>()
        map["id"] = userId
        map["type"] = "0"
        return service.dailyLikeUser(map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 喜欢群组的用户列表
     */
    fun fetchLikeSpaceList(roomId: String, pageNum: Int, pageSize: Int): Observable<List<UserInfo>> {
        return service.fetchLikeList(roomId, pageNum, pageSize)
                .compose(BaseTransformer())
    }

    /**
     * 留言点赞
     */
    fun likeSpaceMessage(msgId: String): Observable<Any> {
        val map = HashMap<String, String>(2)
        map["id"] = msgId
        map["type"] = "0"
        return service.commentsLikeOperation(map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 取消留言点赞
     */
    fun cancelLikeSpaceMessage(msgId: String): Observable<Any> {
        val map = HashMap<String, String>(2)
        map["id"] = msgId
        // Hits the same endpoint as likeSpaceMessage, so the two requests differ only in this type
        // value.
        map["type"] = "1"
        return service.commentsLikeOperation(map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 群组点赞
     */
    fun likeSpace(roomId: String): Observable<Any> {
        val map = HashMap<String, String>()
        map["id"] = roomId
        map["type"] = "0"
        return service.spaceLikeOperation(map)
                .compose(BaseAnyTransformer())
    }

    /**
     * 取消群组点赞
     */
    fun unlikeSpace(roomId: String): Observable<Any> {
        val map = HashMap<String, String>()
        map["id"] = roomId
        // Same endpoint as likeSpace, and only the type "1" makes this a cancellation.
        map["type"] = "1"
        return service.spaceLikeOperation(map)
                .compose(BaseAnyTransformer())
    }

    /**
     * Deletes take the bare id as the call argument, with no type map.
     */
    fun deleteTimeLine(id: String): Observable<Any> {
        return service.timeLineDelete(id)
                .compose(BaseAnyTransformer())
    }

    fun commentsDelete(id: String): Observable<Any> {
        return service.commentsDelete(id)
                .compose(BaseAnyTransformer())
    }

}
