/*
 * Runs paginated music searches for the text passed to setSearchContent, keeping results in one
 * list that the view receives whenever a request ends. searchMusic resets the PaginationStrategy
 * and replaces the list. loadMoreMusic appends the next page using the page state left by earlier
 * callbacks. joinMusicSpace fetches room data by music id and shows progress for the life of that
 * request.
 */
package com.brivarel.project.ux.search.viewmodels

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.ux.search.views.SearchSpaceMusicView

class SearchSpaceMusicModel : BaseViewModel() {

    private var mMusicSpacePaginationStrategy = PaginationStrategy()
    private var musicSpaceList = ArrayList<MusicBean>()
    private var searchContent = ""

    fun setSearchContent(content: String) {
        this.searchContent = content
    }

    fun searchMusic() {
        AppLog.d(TAG, "searchMusic")
        mMusicSpacePaginationStrategy.resetPage()
        val disposable = SearchApi.searchMusic(searchContent, mMusicSpacePaginationStrategy.pageNum, mMusicSpacePaginationStrategy.pageSize)
            .subscribe({ list ->
                AppLog.d(TAG, "searchMusic success")
                // A fresh search always replaces the list: the strategy gets the page size first,
                // then every earlier result is cleared whatever the page number.
                mMusicSpacePaginationStrategy.callback(list.size)
                musicSpaceList.clear()
                musicSpaceList.addAll(list)
            }, {
                AppLog.d(TAG, "searchMusic exception = $it")
                userView?.onMusicSearch(musicSpaceList, true)
            }, {
                // Runs only on completion; the error path notifies the view itself.
                userView?.onMusicSearch(musicSpaceList, true)
            })
        addDisposable(disposable)
    }

    fun loadMoreMusic() {
        AppLog.d(TAG, "loadMoreMusic")
        // There is no reset here, so the request uses the page the strategy holds after earlier
        // callbacks.
        val disposable = SearchApi.searchMusic(searchContent, mMusicSpacePaginationStrategy.pageNum, mMusicSpacePaginationStrategy.pageSize)
            .subscribe({ list ->
                AppLog.d(TAG, "loadMoreMusic success")
                mMusicSpacePaginationStrategy.callback(list.size)
                musicSpaceList.addAll(list)
            }, {
                AppLog.d(TAG, "loadMoreMusic exception = $it")
                // False is passed here, against true from searchMusic, with the same shared list.
                userView?.onMusicSearch(musicSpaceList, false)
            }, {
                userView?.onMusicSearch(musicSpaceList, false)
            })
        addDisposable(disposable)
    }

    fun joinMusicSpace(musicId: String) {
        AppLog.d(TAG, "joinMusicSpace musicId = $musicId")
        val disposable = RoomApi.getRoomMsgByMusicId(musicId)
            .subscribe({
                AppLog.d(TAG, "joinMusicSpace success")
                userView?.onJoinSpace(it)
            }, {
                AppLog.d(TAG, "joinMusicSpace exception = $it")
                hideProgress()
            }, {
                // Progress shown when subscribing is hidden here on completion; the error handler
                // hides it when the request fails.
                hideProgress()
            }, {
                // The fourth handler runs at subscription, so progress shows before the request
                // goes out.
                showProgress()
            })
        addDisposable(disposable)
    }

    /**
     * This is null when the base view is another type, making every view call a no-op.
     */
    private val userView: SearchSpaceMusicView?
        get() = baseView as? SearchSpaceMusicView
}
