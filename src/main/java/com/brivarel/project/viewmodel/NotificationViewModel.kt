/*
 * Pages through notifications using a since cursor and publishes each page to notificationList as
 * LiveData.
 */
package com.brivarel.project.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.NotificationApi
import com.brivarel.project.common.network.bean.notification.NotificationBean
import com.brivarel.project.framework.vm.BaseViewModel

class NotificationViewModel : BaseViewModel() {

    var notificationList: MutableLiveData<ArrayList<NotificationBean>> = MutableLiveData()
    /**
     * 0 means start from the beginning; otherwise it holds the id of the last item received.
     */
    private var since: Long = 0

    fun fetchNotificationList(isRefresh: Boolean) {
        if (isRefresh) {
            since = 0
        }
        // Each page replaces the LiveData value instead of appending to it, so the observer must
        // merge pages itself.
        val disposable = NotificationApi.getNotificationList(since).subscribe({t->
            AppLog.d(TAG, "fetchNotificationList success")
            if (t.isNotEmpty()) {
                // An empty page leaves since unchanged, so the next call asks for the same
                // position again.
                since = t[t.size - 1].id
            }
            notificationList.value = ArrayList(t)

        }, {
            AppLog.d(TAG, "fetchNotificationList error " + it.message)
            // On error an empty list is published and since is kept, so a retry resumes from the
            // same cursor.
            notificationList.value = ArrayList()
        })

        addDisposable(disposable)
    }
}
