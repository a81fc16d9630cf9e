/*
 * Runs a search screen with two result kinds: type 1 queries music through RetrofitApi, and type 3
 * queries action spaces through SearchSpaceRepository. Both share one PaginationStrategy. The
 * caller sets the query text first. Then search resets paging and requests a first page, while
 * loadMore requests whatever page the strategy holds. Each type collects results in its own list,
 * cleared only when a page-1 response arrives, and on completion the whole list plus an empty flag
 * go to the view. Joining a result fetches its ConversationBean and passes it to onJoinSpace.
 */
package com.brivarel.project.viewmodel

import androidx.databinding.ObservableField
import com.brivarel.project.common.network.ResponseListener
import com.brivarel.project.common.network.RetrofitApi
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.MusicBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.model.SearchSpaceRepository
import com.brivarel.project.strategy.PaginationStrategy
import com.brivarel.project.view.SearchSpaceView

class SearchSpaceViewModel : BaseViewModel() {

    /**
     * Null until setSearchContent is called; while null, search and loadMore send no request and
     * the view gets nothing.
     */
    private var searchContent: String? = null
    val searchHint: ObservableField<String> = ObservableField()
    /**
     * Recomputed after each music or movie request completes, from that type's list only.
     */
    var emptyShown: ObservableField<Boolean> = ObservableField(false)
    /**
     * Shared by both types, so calling loadMore on one type after searching the other continues
     * from the other type's page state.
     */
    private var paginationStrategy = PaginationStrategy()
    private var musicResultList = ArrayList<MusicBean>()
    private var actionResultList = ArrayList<ActionBean>()
    private var searchRepository: SearchSpaceRepository = SearchSpaceRepository()

    // type 1 is the music tab; any other type shows the movie hint
    fun searchHint(type: Int) {
        when (type) {
            1 -> searchHint.set("搜索歌曲")
            else -> searchHint.set("搜索电影名，书名，电视名等...")
        }
    }

    fun setSearchContent(content: String) {
        searchContent = content
    }

    // type 1 searches music, type 3 searches movies
    fun search(type: Int) {
        // Any type other than 1 or 3 is ignored without touching paging.
        when (type) {
            1 -> {
                paginationStrategy.resetPage()
                searchMusic()
            }
            3 -> {
                paginationStrategy.resetPage()
                searchMovie()
            }
        }
    }

    /**
     * No reset here, so the request uses the page state left by the last callback.
     */
    fun loadMore(type: Int) {
        when (type) {
            1 -> searchMusic()
            3 -> searchMovie()
        }
    }

    /**
     * Progress is shown at start and hidden on completion; a null body skips onJoinSpace.
     */
    fun joinMusicSpace(musicId: String) {
        RetrofitApi.get().getRoomMsgByMusicId(musicId, object : ResponseListener<ConversationBean> {
            override fun onStart() {
                showProgress()
            }

            override fun onSuccess(t: ConversationBean?) {
                t?.let {
                    getUserView()?.onJoinSpace(it)
                }
            }

            override fun onComplete() {
                hideProgress()
            }
        })
    }

    /**
     * Goes through SearchSpaceRepository instead of RetrofitApi, and only hides progress on
     * completion.
     */
    fun joinsActionSpace(actionBean: ActionBean) {
        searchRepository.joinActionSpace(actionBean.id, object : ResponseListener<ConversationBean> {
            override fun onSuccess(t: ConversationBean?) {
                t?.let {
                    getUserView()?.onJoinSpace(it)
                }
            }

            override fun onComplete() {
                hideProgress()
            }
        })
    }


    private fun searchMovie() {
        // it is the query here; inside onSuccess, it refers to the received page instead.
        searchContent?.let {
            searchRepository.searchMovie(it, paginationStrategy.pageNum, paginationStrategy.pageSize, object : ResponseListener<List<ActionBean>> {
                override fun onSuccess(t: List<ActionBean>?) {
                    t?.let {
                        // Clearing only when a page-1 response arrives keeps old results until the
                        // new first page lands; any later page is appended.
                        if (paginationStrategy.pageNum == 1) {
                            actionResultList.clear()
                        }
                        // The strategy is told how many items arrived before they are appended;
                        // the pageNum read by the next request comes from it.
                        paginationStrategy.callback(it.size)
                        actionResultList.addAll(it)
                    }
                }

                override fun onComplete() {
                    emptyShown.set(actionResultList.isEmpty())
                    // The view gets the accumulated list, the same ArrayList instance each time,
                    // not just this page.
                    getUserView()?.onActionSpaceSearched(actionResultList)
                }
            })
        }
    }

    /**
     * Same flow as searchMovie, but for music results, using RetrofitApi and musicResultList.
     */
    private fun searchMusic() {
        searchContent?.let {
            RetrofitApi.get().startMusicSearch(it, paginationStrategy.pageNum, paginationStrategy.pageSize, object : ResponseListener<List<MusicBean>> {

                override fun onSuccess(t: List<MusicBean>?) {
                    t?.let {
                        if (paginationStrategy.pageNum == 1) {
                            musicResultList.clear()
                        }
                        paginationStrategy.callback(it.size)
                        musicResultList.addAll(it)
                    }

                }

                override fun onComplete() {
                    emptyShown.set(musicResultList.isEmpty())
                    getUserView()?.onMusicSpaceSearched(musicResultList)
                }
            })
        }
    }


    private fun getUserView(): SearchSpaceView? {
        val view = baseView
        return view as? SearchSpaceView
    }

}
