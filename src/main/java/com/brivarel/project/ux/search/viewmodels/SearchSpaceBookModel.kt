/*
 * Runs a paged book search and joins a chosen book. setSearchContent stores the query and starts
 * page one right away, and loadMoreBooks then fetches later pages with the same query. Both read
 * page number and size from one PaginationStrategy and report each batch size back to it. Results
 * go into one list that reaches the view only when the request completes or fails, flagged true
 * for a fresh search and false for an extra page.
 */
package com.brivarel.project.ux.search.viewmodels

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.search.BookBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.search.views.SearchSpaceBookView

/**
 *  Description : 搜尋-書籍 ViewModel
 */

class SearchSpaceBookModel : BaseViewModel() {

    /**
     * Both search paths share this: searchBooks resets it, while loadMoreBooks continues from
     * whatever page it holds.
     */
    private var paginationStrategy = PaginationStrategy()
    /**
     * The same instance is passed to the view on every notification and is cleared or appended to
     * in place afterwards.
     */
    private var bookSpaceList = ArrayList<BookBean>()
    private var searchContent = ""

    fun setSearchContent(content: String){
        searchContent = content
        searchBooks()
    }

    /**
     * 查詢書籍
     */
    fun searchBooks(){
        AppLog.d(TAG, "searchBooks")
        paginationStrategy.resetPage()
        val pageNum = paginationStrategy.pageNum
        val pageSize = paginationStrategy.pageSize

        val disposable = SearchApi.searchBooks(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    AppLog.d(TAG, "searchBooks success")
                    // Checked before callback() sees the batch size, so only a first-page response
                    // wipes old results; any other page is appended.
                    if (paginationStrategy.pageNum == 1) bookSpaceList.clear()
                    paginationStrategy.callback(dataList.size)
                    bookSpaceList.addAll(dataList)
                }, {
                    AppLog.d(TAG, "searchBooks exception = $it")
                    getUserView()?.onBookSearch(bookSpaceList, true)
                }, {
                    // Runs only on completion; the error path notifies the view itself. true
                    // marks the list as a fresh search.
                    getUserView()?.onBookSearch(bookSpaceList, true)
                })
        addDisposable(disposable)
    }

    /**
     * 查詢更多書籍
     */
    fun loadMoreBooks() {
        AppLog.d(TAG, "loadMoreBooks")
        // There is no reset here, so this relies on an earlier searchBooks having set
        // searchContent and the page state.
        val pageNum = paginationStrategy.pageNum
        val pageSize = paginationStrategy.pageSize

        val disposable = SearchApi.searchBooks(searchContent, pageNum, pageSize)
                .subscribe({ dataList ->
                    AppLog.d(TAG, "loadMoreBooks success")
                    paginationStrategy.callback(dataList.size)
                    bookSpaceList.addAll(dataList)
                }, {
                    AppLog.d(TAG, "loadMoreBooks exception = $it")
                    getUserView()?.onBookSearch(bookSpaceList, false)
                }, {
                    getUserView()?.onBookSearch(bookSpaceList, false)
                })
        addDisposable(disposable)
    }

    /**
     *  加入書單
     */
    fun joinsBookSpace(book : BookBean){
        AppLog.d(TAG, "joinsBookSpace id = ${book.id}")
        val disposable = RoomApi.joinBookSpace(book.id)
                .subscribe({
                    AppLog.d(TAG, "joinsBookSpace success")
                    // The value emitted by joinBookSpace goes straight to the view.
                    getUserView()?.onJoinSpace(it)
                }, {
                    AppLog.d(TAG, "joinsBookSpace exception = $it")
                }, {
                    hideProgress()
                })
        addDisposable(disposable)
    }

    private fun getUserView(): SearchSpaceBookView?{
        // as? yields null when baseView is missing or not a SearchSpaceBookView, and then every
        // view callback in this model is skipped.
        return baseView as? SearchSpaceBookView
    }

}
