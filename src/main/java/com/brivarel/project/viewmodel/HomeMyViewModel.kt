/*
 * Loads the home collection page by page and pushes it to a RecommendView. refreshSpaceData resets
 * pagination and reloads, and loadMore asks for the next page. Each page drops items with status
 * 2. Page one then replaces spaceList and the id set, while later pages add to both. After the
 * request completes, the view is told whether more pages exist and gets the list.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableInt
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.UserApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.utils.TimeUtil
import com.brivarel.project.common.work.Worker
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.RecommendView

class HomeMyViewModel : BaseViewModel() {

    // 空间数据
    private var spaceList: ArrayList<ConversationBean>? = null
    // 新空间数据
    private var additionalSpaceList: ArrayList<ConversationBean>? = null

    private var isDataInit = false

    private val paginationStrategy: PaginationStrategy = PaginationStrategy()

    val newSpaceCount = ObservableInt(0)

    private var worker: Worker? = null

    /**
     * Ids of all loaded items: cleared when page one loads and added to as later pages arrive.
     */
    private var ids : HashSet<String> = HashSet()

    private var since : String = ""

    fun refreshSpaceData() {
        paginationStrategy.resetPage()
        getMySpace(true)
    }

    fun loadMore() {
        getMySpace(false)
    }

    private var isInBackground: Boolean = false

    fun onUserVisible(isUserVisibleHint: Boolean) {
    }

    fun getMySpace(isRefresh: Boolean) {
        // The page size is set to 100 on every call, whatever the strategy held before.
        paginationStrategy.pageSize = 100
        val disposable = UserApi.getHomeCollection(
            paginationStrategy.pageNum,
            paginationStrategy.pageSize
        ).subscribe({
            val t = it.filter { it.status != 2 }
            AppLog.d(TAG, "fetchData success")
            // Page number 1 rebuilds the list from scratch; any other page adds to it.
            if (paginationStrategy.pageNum == 1) {
                isDataInit = true
                assembleData(t)
            } else {
                appendSpaceData(t)
            }

            // The filtered count is reported: a page of 100 with 3 items of status 2 reports 97.
            paginationStrategy.callback(t.size)
        }, {
            AppLog.d(TAG, "fetchData exception = $it")
        }, {
            // Runs only on completion and not on error, so a failed load sends nothing to the
            // view.
            getUserView()?.hasMore(paginationStrategy.hasMore())
            notifySpaceListChanged(isRefresh)
        })
        addDisposable(disposable)
    }

    private fun checkNewSpace(spaceList: List<ConversationBean>?) {
        val newItems = ArrayList<ConversationBean>()

        if (spaceList.isNullOrEmpty().not()) {
            for (item in spaceList!!) {
                if (!ids.contains(item.id)) {
                    newItems.add(item)
                }
            }
        }
        newSpaceCount.set(newItems.size)
        additionalSpaceList = newItems
    }

    private fun assembleData(t: List<ConversationBean>?) {
        spaceList = ArrayList()
        val sList = ArrayList<ConversationBean>()
        since = TimeUtil.getCurrentDate()

        //apply space data
        if (t != null) {
            sList.addAll(t)

            ids.clear()

            t.forEach { ids.add(it.id) }
        }
        spaceList = sList
    }

    private fun appendSpaceData(t: List<ConversationBean>?) {
        if (t != null) {
            // If no first page has loaded yet, spaceList is null and only the id set grows.
            spaceList?.addAll(t)
            t.forEach { ids.add(it.id) }
        }
    }


    private fun notifySpaceListChanged(isRefresh: Boolean) {
        // The list is sent only once it exists, but onDataChanged is called in every case.
        spaceList?.let {
            getUserView()?.onSpaceDataResponse(
                it,
                isRefresh)
        }
        getUserView()?.onDataChanged()
    }

    private fun getUserView(): RecommendView? {
        return baseView as? RecommendView
    }
}
