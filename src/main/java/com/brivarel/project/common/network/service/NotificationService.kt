/*
 * Fetches the notifications for an integer OS type created since a Long time value. There are no
 * page parameters, so the whole list comes back in one response.
 */
package com.brivarel.project.common.network.service

import com.brivarel.project.common.network.bean.base.BaseResponse
import com.brivarel.project.common.network.bean.notification.NotificationBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationService {

    /**
     * 获取通知
     * @param osType 请求消息的操作系统类型
     * @param since 要获取的notification生产的最早时间
     */
    @GET("api/notifications")
    fun getNotifications(@Query("osType") osType: Int,
                         @Query("since") since: Long)
            : Observable<BaseResponse<List<NotificationBean>>>

}
