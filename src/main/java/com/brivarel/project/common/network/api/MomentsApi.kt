/*
 * Wraps the moments endpoints of MomentsService as RxJava Observables, with one method per call.
 * Each method forwards its arguments to the service. Where the endpoint takes a form body, it
 * first builds a string map. Calls with a typed payload compose BaseTransformer, and calls
 * answering with Any compose BaseAnyTransformer. The service instance is created once, when the
 * object is first used, and every method shares it.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.bean.DiscussBean
import com.brivarel.project.bean.MomentBean
import com.brivarel.project.bean.ShareBean
import com.brivarel.project.common.network.service.MomentsService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder

import io.reactivex.Observable

object MomentsApi {
    private val service = RetrofitHolder.getApiService(MomentsService::class.java)

    /**
     * Passes since straight through to the service; callers that omit it send 0.
     */
    fun getMoments(pageNum: Int, pageSize: Int, since: Long = 0): Observable<List<MomentBean>> {
        return service.getMoments(pageNum, pageSize, since).compose(BaseTransformer())
    }

    fun getMoment(momentId: Long): Observable<MomentBean> {
        return service.getMoment(momentId).compose(BaseTransformer())
    }

    fun postMoment(momentsBean: MomentBean): Observable<MomentBean> {
        return service.postMoment(momentsBean).compose(BaseTransformer())
    }

    fun postComment(momentsBean: MomentBean): Observable<MomentBean> {
        return service.postComment(momentsBean).compose(BaseTransformer())
    }

    fun deleteMoment(momentId: Long): Observable<Any> {
        return service.deleteMoment(momentId).compose(BaseAnyTransformer())
    }

    /**
     * Liking and unliking share one endpoint and one map shape. Only the type string differs: "0"
     * here and "1" in unLikeMoment.
     */
    fun likeMoment(momentId: Long): Observable<Any> {
        val params = HashMap<String, String>()
        params["id"] = momentId.toString()
        params["type"] = "0"
        return service.likeMoment(params).compose(BaseAnyTransformer())
    }

    fun unLikeMoment(momentId: Long): Observable<Any> {
        val params = HashMap<String, String>()
        params["id"] = momentId.toString()
        params["type"] = "1"
        return service.likeMoment(params).compose(BaseAnyTransformer())
    }

    /**
     * The discuss likes mirror the moment pair above on likeDiscuss, with the same "0"/"1" split
     * and the id taken from discussId.
     */
    fun likeDiscuss(discussId: Long): Observable<Any> {
        val params = HashMap<String, String>()
        params["id"] = discussId.toString()
        params["type"] = "0"
        return service.likeDiscuss(params).compose(BaseAnyTransformer())
    }

    fun unLikeDiscuss(discussId: Long): Observable<Any> {
        val params = HashMap<String, String>()
        params["id"] = discussId.toString()
        params["type"] = "1"
        return service.likeDiscuss(params).compose(BaseAnyTransformer())
    }

    fun getMomentDiscuss(momentId: Long, pageNum: Int, pageSize: Int): Observable<List<DiscussBean>> {
        return service.getMomentDiscuss(momentId, pageNum, pageSize).compose(BaseTransformer())
    }

    /**
     * The moment id is sent as a decimal string under momentId, and the content is sent unchanged;
     * for example momentId 42 becomes "42".
     */
    fun discussMoment(momentId: Long, content: String): Observable<DiscussBean> {
        val params = HashMap<String, String>()
        params["momentId"] = momentId.toString()
        params["content"] = content
        return service.discussMoment(params).compose(BaseTransformer())
    }

    fun deleteMomentDiscuss(discussId: Long): Observable<Any> {
        return service.deleteMomentDiscuss(discussId).compose(BaseAnyTransformer())
    }

    fun shareMoment(momentId: Long): Observable<ShareBean> {
        return service.shareMoment(momentId).compose(BaseTransformer())
    }
}
