/*
 * Runs paginated movie searches for the text passed to setSearchContent and collects the pages in
 * one list, which the view receives each time a request ends. searchMovie resets the
 * PaginationStrategy before fetching. loadMoreMovie instead fetches with the page state left by
 * earlier callbacks, so it relies on a prior searchMovie. Every subscription is handed to
 * addDisposable.
 */
package com.brivarel.project.ux.search.viewmodels

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.search.views.SearchSpaceMovieView

/**
 * Holds paginated movie search results for one query and reports them to the view when each
 * request completes or fails.
 */
class SearchSpaceMovieModel : BaseViewModel() {

    private var paginationStrategy = PaginationStrategy()
    private var movieSpaceList = ArrayList<ActionBean>()
    private var searchContent = ""

    fun setSearchContent(content: String) {
        this.searchContent = content
    }

    fun searchMovie() {
        AppLog.d(TAG, "searchMovie")
        // The reset comes before the request is built, so the pageNum and pageSize sent are the
        // values after the reset.
        paginationStrategy.resetPage()
        val disposable = SearchApi.searchMovies(searchContent, paginationStrategy.pageNum, paginationStrategy.pageSize)
            .subscribe({ list ->
                AppLog.d(TAG, "searchMovie success")
                // This test runs before callback(list.size), so it reads the page number this
                // request was sent with; earlier results are dropped only for page one.
                if (paginationStrategy.pageNum == 1) {
                    movieSpaceList.clear()
                }
                paginationStrategy.callback(list.size)
                movieSpaceList.addAll(list)
            }, {
                // An error skips the completion callback, so the view is told here, with the list
                // keeping its earlier contents.
                AppLog.d(TAG, "searchMovie exception = $it")
                userView?.onMovieSearch(movieSpaceList, true)
            }, {
                // The model's own list object is passed, with true here and false from
                // loadMoreMovie.
                userView?.onMovieSearch(movieSpaceList, true)
            })
        addDisposable(disposable)
    }

    fun loadMoreMovie() {
        AppLog.d(TAG, "loadMoreMovie")
        val disposable = SearchApi.searchMovies(searchContent, paginationStrategy.pageNum, paginationStrategy.pageSize)
            .subscribe({ list ->
                AppLog.d(TAG, "loadMoreMovie success")
                paginationStrategy.callback(list.size)
                // Pages are appended after the strategy is told their size, so the list keeps
                // growing across loads.
                movieSpaceList.addAll(list)
            }, {
                AppLog.d(TAG, "loadMoreMovie exception = $it")
                userView?.onMovieSearch(movieSpaceList, false)
            }, {
                userView?.onMovieSearch(movieSpaceList, false)
            })
        addDisposable(disposable)
    }

    fun joinsActionSpace(actionBean: ActionBean) {
        AppLog.d(TAG, "joinsActionSpace id = ${actionBean.id}")
        val disposable = RoomApi.joinActionSpace(actionBean.id)
            .subscribe({
                AppLog.d(TAG, "joinsActionSpace success")
                userView?.onJoinSpace(it)
            }, {
                AppLog.d(TAG, "joinsActionSpace exception = $it")
            }, {
                hideProgress()
            })
        addDisposable(disposable)
    }

    /**
     * A base view of any other type yields null, so each view call becomes a no-op.
     */
    private val userView: SearchSpaceMovieView?
        get() = baseView as? SearchSpaceMovieView
}
