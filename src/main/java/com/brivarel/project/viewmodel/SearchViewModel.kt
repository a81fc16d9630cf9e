/*
 * Runs keyword searches over three kinds of space (normal, music, action) and joins a chosen
 * space, passing results to the attached view. Each kind owns a pagination strategy and an
 * accumulated result list. The search methods reset paging and replace the list, while the
 * load-more methods request the strategy's current page and append to it. All requests use the
 * query stored by setSearchContent, so it has to be set before searching. The view is only
 * notified from the completion callback, so a failed request leaves both the list and the view
 * unchanged.
 */
package com.brivarel.project.viewmodel

import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.RoomApi
import com.brivarel.project.common.network.api.SearchApi
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.SearchView

class SearchViewModel : BaseViewModel(){

    private var searchContent =""
    /**
     * There is one strategy per space kind. Each is told how many items a page returned via
     * callback, and its pageNum and pageSize are read before every request.
     */
    private var mMusicSpacePaginationStrategy=PaginationStrategy()
    private var mNormalSpacePaginationStrategy=PaginationStrategy()
    private var mActionSpacePaginationStrategy=PaginationStrategy()

    /**
     * Results accumulate here across pages, and the same list instance is handed to the view each
     * time.
     */
    private var normalSpaceList =ArrayList<ConversationBean>()
    private var musicSpaceList= ArrayList<MusicBean>()
    private var actionResultList=ArrayList<ActionBean>()


    fun setSearchContent(content:String){
        searchContent=content
    }

    /**
     * 搜索音乐空间，并且更多
     */
    fun loadMoreMusic(){
        AppLog.d(TAG,"loadMoreMusic")
        // The page is read before the request, so it reflects what callback received from the
        // previous response.
        val page=mMusicSpacePaginationStrategy.pageNum
        val size=mMusicSpacePaginationStrategy.pageSize
        addDisposable(SearchApi.searchMusic(searchContent,page,size).subscribe({
            AppLog.d(TAG,"loadMoreMusic success")
            // The strategy is updated before appending, and it gets the size of this page only,
            // not the running total.
            mMusicSpacePaginationStrategy.callback(it.size)
            musicSpaceList.addAll(it)
        },{
            AppLog.d(TAG,"loadMoreMusic exception = $it")
        },{
            // This runs only after a successful completion, because errors skip it, so the view
            // keeps its last list.
            userView?.onMusicSearch(musicSpaceList)
        }))
    }

    /**
     * 加入行动空间
     */
    fun joinsActionSpace(actionBean:ActionBean){
        AppLog.d(TAG,"joinsActionSpace id = ${actionBean.id}")
        // Subscribe callback shows progress, completion hides it. On error completion is skipped,
        // so the error callback hides the progress indicator instead.
        addDisposable(RoomApi.joinActionSpace(actionBean.id).subscribe({
            AppLog.d(TAG,"joinsActionSpace success")
            userView?.onJoinSpace(it)
        },{
            AppLog.d(TAG,"joinsActionSpace exception = $it")
            hideProgress()
        },{
            hideProgress()
        },{
            showProgress()
        }))
    }

    /**
     * 搜索，并且更多
     */
    fun loadMoreNorm(){
        AppLog.d(TAG,"loadMoreNorm")
        val page=mNormalSpacePaginationStrategy.pageNum
        val size=mNormalSpacePaginationStrategy.pageSize
        addDisposable(SearchApi.querySpaceData(searchContent,page,size).subscribe({
            AppLog.d(TAG,"loadMoreNorm success")
            mNormalSpacePaginationStrategy.callback(it.size)
            normalSpaceList.addAll(it)
        },{
            AppLog.d(TAG,"loadMoreNorm exception = $it")
        },{
            userView?.onNormalSearch(normalSpaceList)

        }))
    }

    /**
     * 更多行动空间
     */
    fun loadMoreMovie(){
        AppLog.d(TAG,"loadMoreMovie")
        val page=mActionSpacePaginationStrategy.pageNum
        val size=mActionSpacePaginationStrategy.pageSize
        addDisposable(SearchApi.searchMovies(searchContent,page,size).subscribe({
            AppLog.d(TAG,"loadMoreMovie success")
            mActionSpacePaginationStrategy.callback(it.size)
            actionResultList.addAll(it)
        },{
            AppLog.d(TAG,"loadMoreMovie exception = $it")
        },{
            userView?.onActionSpaceSearched(actionResultList)
        }))
    }

    /**
     * 加入音乐空间
     */
    fun joinMusicSpace(musicId:String){
        AppLog.d(TAG,"joinMusicSpace musicId = $musicId")
        // Progress handling is the same as in joinsActionSpace, but the room is looked up by music
        // id rather than by action space id.
        addDisposable(RoomApi.getRoomMsgByMusicId(musicId).subscribe({
            AppLog.d(TAG,"joinMusicSpace success")
            userView?.onJoinSpace(it)
        },{
            AppLog.d(TAG,"joinMusicSpace exception = $it")
            hideProgress()
        },{
            hideProgress()
        },{
            showProgress()
        }))
    }

    /**
     * 搜索普通空间
     */
    fun searchNormalSpace(){
        AppLog.d(TAG,"searchNormalSpace")
        // The reset comes before pageNum is read so that the first request uses the reset page.
        mNormalSpacePaginationStrategy.resetPage()
        val page=mNormalSpacePaginationStrategy.pageNum
        val size=mNormalSpacePaginationStrategy.pageSize
        addDisposable(SearchApi.querySpaceData(searchContent,page,size).subscribe({
            AppLog.d(TAG,"searchNormalSpace success")
            mNormalSpacePaginationStrategy.callback(it.size)
            // Clearing happens only when the response arrives, so old results stay until then and
            // remain if the request fails.
            normalSpaceList.clear()
            normalSpaceList.addAll(it)
        },{
            AppLog.d(TAG,"searchNormalSpace exception = $it")
        },{
            userView?.onNormalSearch(normalSpaceList)
        }))
    }

    /**
     * 搜索行动空间
     */
    fun searchMovie(){
        AppLog.d(TAG,"searchMovie")
        mActionSpacePaginationStrategy.resetPage()
        val page=mActionSpacePaginationStrategy.pageNum
        val size=mActionSpacePaginationStrategy.pageSize

        addDisposable(SearchApi.searchMovies(searchContent,page,size).subscribe({
            AppLog.d(TAG,"searchMovie success")
            // Unlike the other searches, the list is cleared only when the page read after
            // resetPage equals 1. Otherwise the new results are appended to the existing list.
            if(page==1){
                actionResultList.clear()
            }
            mActionSpacePaginationStrategy.callback(it.size)
            actionResultList.addAll(it)
        },{
            AppLog.d(TAG,"searchMovie exception = $it")
        },{
            userView?.onActionSpaceSearched(actionResultList)
        }))
    }

    /**
     * 搜索音乐空间
     */
    fun searchMusic(){
        AppLog.d(TAG,"searchMusic")
        mMusicSpacePaginationStrategy.resetPage()
        val page=mMusicSpacePaginationStrategy.pageNum
        val size=mMusicSpacePaginationStrategy.pageSize

        addDisposable(SearchApi.searchMusic(searchContent,page,size).subscribe({
            AppLog.d(TAG,"searchMusic success")
            mMusicSpacePaginationStrategy.callback(it.size)
            musicSpaceList.clear()
            musicSpaceList.addAll(it)
        },{
            AppLog.d(TAG,"searchMusic exception = $it")
        },{
            userView?.onMusicSearch(musicSpaceList)
        }))
    }


    /**
     * This is null when no view is attached or when the view is not a SearchView. In that case
     * every view call above is skipped.
     */
    private val userView: SearchView?
        get() = baseView as? SearchView

}
