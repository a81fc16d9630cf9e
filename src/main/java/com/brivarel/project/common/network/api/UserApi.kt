/*
 * Exposes user-related backend calls as RxJava Observables. Each method forwards its arguments to
 * one shared UserService from RetrofitHolder, then composes the resulting stream with a
 * transformer before returning it. Calls with a typed result use BaseTransformer, and setPassword
 * uses BaseAnyTransformer. Nothing here subscribes, so the caller owns the subscription.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.user.UserInfo
import com.brivarel.project.common.network.bean.user.UserRecord
import com.brivarel.project.common.network.service.UserService
import com.brivarel.project.common.network.transformer.BaseAnyTransformer
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder
import io.reactivex.Observable

object UserApi {

    /**
     * Created once, on first access to UserApi, and shared by every method below.
     */
    private val service = RetrofitHolder.getApiService(UserService::class.java)

    fun getUserInfo(userId: String): Observable<UserInfo> {
        return service.getUserInfo(userId).compose(BaseTransformer())
    }

    fun fetchUserListByIds(userIdList: List<String>): Observable<List<UserInfo>> {
        return service.fetchUserListByIds(userIdList).compose(BaseTransformer())
    }

    fun setPassword(password: String, verifyCode: String): Observable<Any> {
        val map: MutableMap<String, String> = HashMap(2)
        map["password"] = password
        map["verifyCode"] = verifyCode
        // BaseAnyTransformer is used here because this call declares Any as its result rather than
        // a typed payload.
        return service.setPassword(map).compose(BaseAnyTransformer())
    }

    fun getHomeCollection(): Observable<List<ConversationBean>> {
        return service.homeCollection().compose(BaseTransformer())
    }

    /**
     * Paged overload; the no-argument version above calls a separate service method that takes no
     * paging values.
     */
    fun getHomeCollection(pageNum:Int,pageSize:Int):Observable<List<ConversationBean>>{
        return service.homeCollection(pageNum,pageSize).compose(BaseTransformer())
    }

    fun fetchTimeLine(userId: String, pageNum: Int, pageSize: Int): Observable<List<UserRecord>> {
        return service.fetchTimeLine(userId, pageNum, pageSize).compose(BaseTransformer())
    }
}
