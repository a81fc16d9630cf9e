/*
 * Pages through mic-space search results from SearchApi.queryMicSpace. The query is only stored by
 * setSearchContent and must be set before searchMicSpace. searchMicSpace resets the
 * PaginationStrategy and swaps in page one. loadMoreNorm asks for the strategy's current page and
 * appends. On completion or error the view gets the same list instance, flagged true after a fresh
 * search and false after loading more.
 */
package com.brivarel.project.ux.search.viewmodels

import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.search.views.SearchSpaceView

class SearchSpaceMicModel : BaseViewModel() {

    private var mNormalSpacePaginationStrategy = PaginationStrategy()
    private var normalSpaceList = ArrayList<ConversationBean>()
    private var searchContent = ""

    fun setSearchContent(content : String){
        searchContent = content
    }

    /**
     * 查詢Mic-Space
     */
    fun searchMicSpace(){
        mNormalSpacePaginationStrategy.resetPage()
        val pageNum = mNormalSpacePaginationStrategy.pageNum
        val pageSize = mNormalSpacePaginationStrategy.pageSize

        val disposable = SearchApi.queryMicSpace(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    mNormalSpacePaginationStrategy.callback(dataList.size)
                    // Each emitted batch clears first, so the list ends up holding only the latest
                    // page-one results.
                    this.normalSpaceList.clear()
                    this.normalSpaceList.addAll(dataList)
                }, {
                    // On error the view is still told, with the previous results.
                    getUserView()?.onNormalSearch(normalSpaceList, true)
                }, {
                    getUserView()?.onNormalSearch(normalSpaceList, true)
                })
        addDisposable(disposable)
    }

    /**
     * 查詢更多Mic-Space
     */
    fun loadMoreNorm() {
        // No resetPage here; the page number comes from whatever state earlier callback() calls
        // left in the strategy.
        val pageNum = mNormalSpacePaginationStrategy.pageNum
        val pageSize = mNormalSpacePaginationStrategy.pageSize

        val disposable = SearchApi.queryMicSpace(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    mNormalSpacePaginationStrategy.callback(dataList.size)
                    this.normalSpaceList.addAll(dataList)
                }, {
                    getUserView()?.onNormalSearch(normalSpaceList, false)
                }, {
                    getUserView()?.onNormalSearch(normalSpaceList, false)
                })
        addDisposable(disposable)
    }

    private fun getUserView(): SearchSpaceView?{
        // Returns null when baseView is missing or is another view type, which silently skips
        // every onNormalSearch call.
        return baseView as? SearchSpaceView
    }

}
