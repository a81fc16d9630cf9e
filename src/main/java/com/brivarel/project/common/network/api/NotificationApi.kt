/*
 * Fetches notifications through NotificationService with a fixed first argument of 2 and the
 * caller's since value, and unwraps the reply with BaseTransformer. Its service field is public,
 * unlike the other API objects.
 */
package com.brivarel.project.common.network.api

import com.brivarel.project.common.network.bean.notification.NotificationBean
import com.brivarel.project.common.network.service.NotificationService
import com.brivarel.project.common.network.transformer.BaseTransformer
import com.brivarel.project.common.network.utils.RetrofitHolder

import io.reactivex.Observable

object NotificationApi {
    val service = RetrofitHolder.getApiService(NotificationService::class.java)

    fun getNotificationList(since: Long): Observable<List<NotificationBean>> {
        return service.getNotifications(2, since).compose(BaseTransformer())
    }
}
