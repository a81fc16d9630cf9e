/*
 * Shows search results of ActionBean items in a pull-to-refresh list and lets a tap lead into a
 * space. The lazily created model searches when the view is created, on each pull-down and
 * whenever new text arrives, and pull-up asks it for more. Results arrive in onMovieSearch, which
 * sets the adapter data and closes the matching indicator. A tapped row goes through ActionHandler
 * to the model's joinsActionSpace. onJoinSpace, called through SearchSpaceMovieView, opens the
 * conversation screen for the given space.
 */
package com.brivarel.project.ux.search.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.common.network.bean.search.ActionBean
import com.brivarel.project.common.utils.CommonUtil
import com.brivarel.project.common.utils.JumpUtil
import com.brivarel.project.eventhandler.ActionEventHandler
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.adapter.list.SearchActionAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.viewmodels.SearchSpaceMovieModel
import com.brivarel.project.ux.search.views.SearchSpaceMovieView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.lang.ref.WeakReference

class SearchSpaceMovieFragment : SearchDoFragment(), SearchSpaceMovieView {
    private val mViewModelVideo : SearchSpaceMovieModel by lazy {
        SearchSpaceMovieModel()
    }

    /**
     * Nullable, so the safe calls skip updates that arrive before initView, or after initView ran
     * with no attached activity.
     */
    private var searchActionAdapter: SearchActionAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }

    override fun initViewModel(): BaseViewModel {
        return mViewModelVideo
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModelVideo.searchMovie()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModelVideo.loadMoreMovie()
        }

        activity?.let {
            // The handler wraps this fragment rather than the activity, because clicks must reach
            // the fragment's view model.
            searchActionAdapter = SearchActionAdapter(ActionHandler(this))
            // Tells RecyclerView that changes to the items do not change its own size.
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter = searchActionAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModelVideo.searchMovie()
    }

    /**
     * The term goes to the model before the search call, so that call can use the new content.
     */
    override fun setSearchContent(content: String) {
        mViewModelVideo.setSearchContent(content)
        mViewModelVideo.searchMovie()
    }

    /**
     * Skipped when the fragment is not attached to an activity.
     */
    override fun onJoinSpace(conversationBean: ConversationBean) {
        activity?.let {
            JumpUtil.startSpaceConversation(it, conversationBean, true)
        }
    }

    /**
     * isRefresh picks the indicator to close: true ends the pull-down refresh and false ends the
     * load-more footer.
     */
    override fun onMovieSearch(musicSpaceList: ArrayList<ActionBean>, isRefresh: Boolean) {
        searchActionAdapter?.setData(musicSpaceList)
        if(isRefresh){
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishRefresh()
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishLoadMore()
        }
    }

    /**
     * Clicks find the fragment through the weak reference and are dropped once that reference has
     * been cleared.
     */
    class ActionHandler(val fragment: SearchSpaceMovieFragment) : ActionEventHandler {
        private var weakRef: WeakReference<SearchSpaceMovieFragment>
        init {
            weakRef = WeakReference(fragment)
        }

        /**
         * The model is asked to join the tapped item's space, and then the soft keyboard is
         * hidden.
         */
        override fun onItemClick(bean: ActionBean) {
            weakRef.get()?.let { fragment ->
                fragment.mViewModelVideo.joinsActionSpace(bean)
                CommonUtil.hideImm(fragment.activity)
            }
        }
    }
}
