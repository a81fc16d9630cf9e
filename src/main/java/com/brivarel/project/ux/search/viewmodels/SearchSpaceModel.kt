/*
 * Searches general spaces page by page through SearchApi.querySpaceData and logs each step with
 * AppLog. setSearchContent only records the query, so call it before searchNormalSpace.
 * searchNormalSpace resets the PaginationStrategy and replaces the list with the first page.
 * loadMoreNorm requests the strategy's current page and appends. The view is handed the shared
 * list once a request completes or fails, with true marking a fresh search and false an appended
 * page.
 */
package com.brivarel.project.ux.search.viewmodels

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.search.views.SearchSpaceView

/**
 *  Description : 通用領域 ViewModel
 */

class SearchSpaceModel : BaseViewModel() {

    /**
     * Both searchNormalSpace and loadMoreNorm share this, and only searchNormalSpace resets it.
     */
    private var mNormalSpacePaginationStrategy = PaginationStrategy()
    private var normalSpaceList = ArrayList<ConversationBean>()
    private var searchContent = ""

    fun setSearchContent(content : String){
        searchContent = content
    }

    /**
     * 查詢一般Space
     */
    fun searchNormalSpace(){
        AppLog.d(TAG, "searchNormalSpace")
        mNormalSpacePaginationStrategy.resetPage()
        val pageNum = mNormalSpacePaginationStrategy.pageNum
        val pageSize = mNormalSpacePaginationStrategy.pageSize

        val disposable = SearchApi.querySpaceData(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    AppLog.d(TAG, "searchNormalSpace success")
                    mNormalSpacePaginationStrategy.callback(dataList.size)
                    // Cleared on every emitted batch, so a fresh search never mixes in results
                    // from an earlier query.
                    this.normalSpaceList.clear()
                    this.normalSpaceList.addAll(dataList)
                }, {
                    AppLog.d(TAG, "searchNormalSpace exception = $it")
                    getUserView()?.onNormalSearch(normalSpaceList, true)
                }, {
                    // Only on completion; the error path notifies the view itself.
                    getUserView()?.onNormalSearch(normalSpaceList, true)
                })
        addDisposable(disposable)
    }

    /**
     * 查詢更多一般Space
     */
    fun loadMoreNorm() {
        AppLog.d(TAG, "loadMoreNorm")
        // Depends on a prior searchNormalSpace for searchContent and for the page state that
        // callback() has since been fed.
        val pageNum = mNormalSpacePaginationStrategy.pageNum
        val pageSize = mNormalSpacePaginationStrategy.pageSize

        val disposable = SearchApi.querySpaceData(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    AppLog.d(TAG, "loadMoreNorm success")
                    mNormalSpacePaginationStrategy.callback(dataList.size)
                    this.normalSpaceList.addAll(dataList)
                }, {
                    AppLog.d(TAG, "loadMoreNorm exception = $it")
                    // The view still gets the list, unchanged by this failed request, flagged as
                    // an appended page.
                    getUserView()?.onNormalSearch(normalSpaceList, false)
                }, {
                    getUserView()?.onNormalSearch(normalSpaceList, false)
                })
        addDisposable(disposable)
    }

    private fun getUserView(): SearchSpaceView?{
        // as? gives null for a missing or differently typed baseView, so every view notification
        // here is then dropped.
        return baseView as? SearchSpaceView
    }

}
