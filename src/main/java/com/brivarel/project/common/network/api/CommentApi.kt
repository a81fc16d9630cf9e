/*
 * Wraps the comment endpoints of CommentService in Observables. RetrofitHolder builds that service
 * once, when the object is first used. Each method maps its arguments onto one service call. Calls
 * that return comments compose BaseTransformer, and the delete, typed Observable<Any>, composes
 * BaseAnyTransformer. The board list and the hottest list share getSpaceComments and differ only
 * in the boolean flag, the paging and the sort list.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.comment.LeaveMsg
import com.brivarel.project.common.network.service.CommentService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable
import java.util.HashMap

/**
 * 留言相关的处理
 */
object CommentApi {

    private val service: CommentService = RetrofitHolder.getApiService(CommentService::class.java)

    /**
     * 留言列表
     */
    fun fetchMessageBoardMessageList(userId: String?, roomId: String, pageNum: Int, pageSize: Int, sort: String): Observable<List<LeaveMsg>> {
        // A null userId is sent as an empty string, the flag is false, and the single sort key is
        // wrapped in a one-element list.
        return service.getSpaceComments(userId ?: "", roomId, false, pageNum, pageSize, arrayListOf(sort))
                .compose(BaseTransformer())
    }

    fun getHottestMessageList(roomId: String, pageSize: Int = 20): Observable<List<LeaveMsg>> {
        // Sends an empty userId, flag true, page 1 and a sort list holding one empty string, so
        // only roomId and pageSize (default 20) vary.
        return service.getSpaceComments("", roomId, true, 1, pageSize, arrayListOf(""))
                .compose(BaseTransformer())
    }

    fun deleteSpaceMessage(msgId: String): Observable<Any> {
        return service.deleteMsg(msgId)
                .compose(BaseAnyTransformer())
    }

    /**
     * 留言
     */
    fun addSpaceMsg(roomId: String, content: String?, imageUrl: String?): Observable<LeaveMsg> {
        // Null content or imageUrl become empty strings so the body never holds nulls, and the
        // image URL travels under the key thumbUrl.
        val map = HashMap<String, String>()
        map["content"] = content ?: ""
        map["thumbUrl"] = imageUrl ?: ""
        map["roomId"] = roomId
        return service.comment(map)
                .compose(BaseTransformer())
    }

    fun getSingleLeaveMsg(commentsId: String): Observable<LeaveMsg> {
        return service.getSingleLeaveMsg(commentsId)
                .compose(BaseTransformer())
    }

}
