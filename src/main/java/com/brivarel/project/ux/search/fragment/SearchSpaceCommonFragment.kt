/*
 * Shows general space search results in a pull-to-refresh list backed by SearchSpaceModel. A
 * search runs when the view is created, on pull-to-refresh and on every setSearchContent call, and
 * load-more calls loadMoreNorm. The model answers through onNormalSearch, which puts the list into
 * the adapter, redraws it and ends the refresh or load-more animation. The adapter gets a
 * CreateSpaceActivity.EventHandler built from the host activity.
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
import com.brivarel.project.ux.search.viewmodels.SearchSpaceModel
import com.brivarel.project.ux.search.views.SearchSpaceView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SearchSpaceCommonFragment : SearchDoFragment(), SearchSpaceView {
    private val mViewModel: SearchSpaceModel by lazy { SearchSpaceModel() }

    override fun initViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel.searchNormalSpace()
    }

    override fun initView() {
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnRefreshListener {
            mViewModel.searchNormalSpace()
        }
        requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.setOnLoadMoreListener {
            mViewModel.loadMoreNorm()
        }

        activity?.let {
            val handler = CreateSpaceActivity.EventHandler(it)
            normalSearchAdapter = NormalSearchAdapter(handler)

            // setHasFixedSize lets RecyclerView skip re-measuring itself when adapter contents
            // change. This holds only while the list's own size does not depend on how many items
            // it has.
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.setHasFixedSize(true)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.layoutManager = LinearLayoutManagerCompat(it)
            requireView().findViewById<RecyclerView?>(R.id.recycler_view)?.adapter = normalSearchAdapter
        }
    }

    /**
     * Set only in initView when an activity exists. Calling onNormalSearch before that makes this
     * lateinit access throw.
     */
    private lateinit var normalSearchAdapter: NormalSearchAdapter

    /**
     * Saves the new query and searches immediately, so the list follows every query change without
     * a manual refresh.
     */
    override fun setSearchContent(content: String) {
        mViewModel.setSearchContent(content)
        mViewModel.searchNormalSpace()
    }

    /**
     * setDatas is followed by notifyDataSetChanged so all rows redraw. isRefresh chooses which
     * spinner to stop, and requireView() throws if results come back after the view is destroyed.
     */
    override fun onNormalSearch(normalSpaceList: ArrayList<ConversationBean>, isRefresh: Boolean) {
        normalSearchAdapter.setDatas(normalSpaceList)
        normalSearchAdapter.notifyDataSetChanged()
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishRefresh()
        } else {
            requireView().findViewById<SmartRefreshLayout?>(R.id.srl_layout)?.finishLoadMore()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.simple_refresh_list
    }
}
