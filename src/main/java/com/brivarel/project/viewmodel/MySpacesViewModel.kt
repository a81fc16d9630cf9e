/*
 * Loads the user's collected conversations over the network, keeps a sorted copy, and sends the
 * attached view either that list or an empty-state message. Cancelling a collection calls the
 * cancel endpoint with progress shown, and on success drops the item from the cached copy and
 * tells the view. loadData should run first: before it, the cache is null, so a cancel only shows
 * the empty message and the cancel callback.
 */
package com.brivarel.project.viewmodel

import android.os.SystemClock
import com.brivarel.project.Boss7Application
import com.brivarel.project.R
import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.view.MySpacesView

class MySpacesViewModel : BaseViewModel() {

    /**
     * Set from SystemClock.elapsedRealtime() on each successful non-null load; that clock keeps
     * counting through deep sleep.
     */
    private var markTime: Long = 0
    /**
     * Null until the first successful load, then replaced by a fresh list on every load, so
     * removals edit this copy and not the response.
     */
    private var mySpaces: ArrayList<ConversationBean>? = null

    fun loadData() {
        RetrofitApi.get().getHomeCollection(object : ResponseListener<List<ConversationBean>> {
            override fun onSuccess(t: List<ConversationBean>?) {
                t?.let {
                    markTime = SystemClock.elapsedRealtime()
                    mySpaces = ArrayList()
                    mySpaces?.addAll(it)
                    // sort() with no comparator uses ConversationBean's own ordering.
                    mySpaces?.sort()
                    hideProgress()
                    // Checked on the response, whose size equals the copy's at this point.
                    if (it.isEmpty()) {
                        getUserView()?.showEmpty(Boss7Application.getAppContext().getString(R.string.no_favorite_txt))
                    } else {
                        getUserView()?.onResponse(mySpaces)
                    }
                }
            }
        })
    }

    fun cancelCollectRoom(homeItem: ConversationBean) {
        RetrofitApi.get().cancelCollectSpace(homeItem.id, object : ResponseListener<Any> {
            override fun onStart() {
                showProgress()
            }

            override fun onSuccess(t: Any?) {
                // Removal uses ConversationBean equality; if the item is absent the list is
                // unchanged, yet the view is still told it was cancelled.
                mySpaces?.remove(homeItem)
                // Covers both "nothing loaded yet" and "this removal emptied the list"; it runs
                // before cancelCollect, so the view receives both calls.
                if (mySpaces == null || mySpaces?.size == 0) {
                    getUserView()?.showEmpty(Boss7Application.getAppContext().getString(R.string.no_favorite_txt))
                }
                getUserView()?.cancelCollect(homeItem)
            }

            override fun onComplete() {
                hideProgress()
            }
        })
    }

    /**
     * Null when no view is attached or it is not a MySpacesView, so every view call above does
     * nothing.
     */
    private fun getUserView(): MySpacesView? {
        return baseView as? MySpacesView

    }

}
