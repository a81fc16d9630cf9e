/*
 * Shows mic-space search results in a pull-to-refresh list. The layout, view model and view setup
 * are supplied to SearchDoFragment through its hook methods. A search runs once the view is
 * created, again on each pull-down and whenever new text arrives, and pull-up asks the model for
 * more rows. Results come back through onNormalSearch, which replaces the adapter data and closes
 * whichever indicator was running.
 */
package com.brivarel.project.ux.search.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brivarel.project.R
import com.brivarel.project.common.network.bean.ConversationBean
import com.brivarel.project.framework.vm.BaseViewModel
import com.brivarel.project.ux.activity.CreateSpaceActivity
import com.brivarel.project.ux.adapter.list.NormalSearchAdapter
import com.brivarel.project.ux.recyclerview.fixed.LinearLayoutManagerCompat
import com.brivarel.project.ux.search.viewmodels.SearchSpaceMicModel
import com.brivarel.project.ux.search.views.SearchSpaceView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchSpaceMicFragment : SearchDoFragment(), SearchSpaceView {
    private val mViewModel : SearchSpaceMicModel by lazy {
        SearchSpaceMicModel()
    }

    /**
     * Assigned in initView, and only when the fragment is attached to an activity at that point.
     */
    private lateinit var normalSearchAdapter: NormalSearchAdapter

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }

    override fun initViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.searchMicSpace()
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModel.searchMicSpace()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModel.loadMoreNorm()
        }

        activity?.let {
            // Item events go to a handler built from the hosting activity, not from this fragment.
            normalSearchAdapter = NormalSearchAdapter(CreateSpaceActivity.EventHandler(it))
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView>(R.id.recycler_view)?.adapter = normalSearchAdapter
        }
    }

    /**
     * The term goes to the model before the search call, so that call can use the new content.
     */
    override fun setSearchContent(content: String) {
        mViewModel.setSearchContent(content)
        mViewModel.searchMicSpace()
    }

    /**
     * Redraws the whole list, then uses isRefresh to pick the indicator to close: true ends the
     * pull-down refresh and false ends the load-more footer.
     */
    override fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>, isRefresh: Boolean) {
        normalSearchAdapter.setDatas(normalSpaceList)
        normalSearchAdapter.notifyDataSetChanged()
        if(isRefresh){
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishRefresh()
        }else{
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_layout)?.finishLoadMore()
        }
    }
}
